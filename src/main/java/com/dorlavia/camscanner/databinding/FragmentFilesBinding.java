/*
 * Gives typed access to the fragment_files layout through the data binding library. Every inflate
 * and bind factory ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_files.
 * The resulting object exposes the RecyclerView fileRec and the TextView noPhotos as final fields
 * set once in the constructor. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so callers need only those.
 */
package com.dorlavia.camscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.camscanner.R;

public abstract class FragmentFilesBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView fileRec;
    @NonNull
    public final android.widget.TextView noPhotos;
    protected FragmentFilesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView fileRec
        , android.widget.TextView noPhotos
    ) {
        // The component, root and field count go to ViewDataBinding unchanged; the two views are
        // stored as given and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.fileRec = fileRec;
        this.noPhotos = noPhotos;
    }

    @NonNull
    public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFilesBinding>inflateInternal(inflater, R.layout.fragment_files, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attach inflate the layout detached; the caller adds getRoot()
        // wherever it needs it.
        return ViewDataBinding.<FragmentFilesBinding>inflateInternal(inflater, R.layout.fragment_files, null, false, component);
    }
    public static FragmentFilesBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFilesBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type, so this cast expects a view inflated from
        // fragment_files.
        return (FragmentFilesBinding)bind(component, view, R.layout.fragment_files);
    }
}
