/*
 * Binds the rate_us_dialouge layout through the data binding library. No view in it is exposed as
 * a field, so callers reach the views only through getRoot(). The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.rate_us_dialouge, and the bind overloads end in
 * ViewDataBinding.bind with that id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dorlavia.camscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.camscanner.R;

public abstract class RateUsDialougeBinding extends ViewDataBinding {
    protected RateUsDialougeBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Only the base ViewDataBinding state is set; this class holds nothing of its own.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static RateUsDialougeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RateUsDialougeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RateUsDialougeBinding>inflateInternal(inflater, R.layout.rate_us_dialouge, root, attachToRoot, component);
    }
    @NonNull
    public static RateUsDialougeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RateUsDialougeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The dialog layout is inflated detached, ready to be handed to a dialog or container by
        // the caller.
        return ViewDataBinding.<RateUsDialougeBinding>inflateInternal(inflater, R.layout.rate_us_dialouge, null, false, component);
    }
    public static RateUsDialougeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RateUsDialougeBinding bind(@NonNull View view, @Nullable Object component) {
        // This cast expects a view inflated from rate_us_dialouge.
        return (RateUsDialougeBinding)bind(component, view, R.layout.rate_us_dialouge);
    }
}
