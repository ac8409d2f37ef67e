/*
 * Gives typed access to the fragment_tools layout through the data binding library. It exposes
 * eight TextViews, each named for one tool entry, as final fields. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_tools, and the bind overloads end in
 * ViewDataBinding.bind with the same id. The plain overloads supply
 * DataBindingUtil.getDefaultComponent(), while the deprecated ones let a caller pass its own
 * component.
 */
package com.dorlavia.camscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.camscanner.R;

public abstract class FragmentToolsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView addSignature;
    @NonNull
    public final android.widget.TextView bookScan;
    @NonNull
    public final android.widget.TextView businessCardScan;
    @NonNull
    public final android.widget.TextView docScan;
    @NonNull
    public final android.widget.TextView idCardScan;
    @NonNull
    public final android.widget.TextView licenseScan;
    @NonNull
    public final android.widget.TextView passportScan;
    @NonNull
    public final android.widget.TextView pictureScan;
    /**
     * The constructor takes the views in the same alphabetical order as the field declarations,
     * and a caller must keep that order when passing them.
     */
    protected FragmentToolsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView addSignature
        , android.widget.TextView bookScan
        , android.widget.TextView businessCardScan
        , android.widget.TextView docScan
        , android.widget.TextView idCardScan
        , android.widget.TextView licenseScan
        , android.widget.TextView passportScan
        , android.widget.TextView pictureScan
    ) {
        // The leading three arguments are ViewDataBinding's own; the eight views are stored after
        // the base class is set up.
        super(_bindingComponent, _root, _localFieldCount);
        this.addSignature = addSignature;
        this.bookScan = bookScan;
        this.businessCardScan = businessCardScan;
        this.docScan = docScan;
        this.idCardScan = idCardScan;
        this.licenseScan = licenseScan;
        this.passportScan = passportScan;
        this.pictureScan = pictureScan;
    }

    @NonNull
    public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            // With attachToRoot true, root must be a real parent.
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentToolsBinding>inflateInternal(inflater, R.layout.fragment_tools, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the returned binding's root is detached until the caller adds it.
        return ViewDataBinding.<FragmentToolsBinding>inflateInternal(inflater, R.layout.fragment_tools, null, false, component);
    }
    public static FragmentToolsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentToolsBinding bind(@NonNull View view, @Nullable Object component) {
        // This cast expects a view inflated from fragment_tools.
        return (FragmentToolsBinding)bind(component, view, R.layout.fragment_tools);
    }
}
