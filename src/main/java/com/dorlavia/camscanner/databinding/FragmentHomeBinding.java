/*
 * Gives typed access to the fragment_home layout through the data binding library. It exposes a
 * camera ImageView, an empty-state LinearLayout, a RecyclerView and a TabLayout as final fields.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_home, and
 * each bind overload ends in ViewDataBinding.bind with that layout id. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.dorlavia.camscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.camscanner.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivGroupCamera;
    @NonNull
    public final android.widget.LinearLayout lyEmpty;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGroup;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tagTabs;
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivGroupCamera
        , android.widget.LinearLayout lyEmpty
        , androidx.recyclerview.widget.RecyclerView rvGroup
        , com.google.android.material.tabs.TabLayout tagTabs
    ) {
        // The four views are fixed for the binding's lifetime; only ViewDataBinding state changes
        // after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGroupCamera = ivGroupCamera;
        this.lyEmpty = lyEmpty;
        this.rvGroup = rvGroup;
        this.tagTabs = tagTabs;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            // Forwards to the deprecated overload with the default component, so both paths
            // inflate the same layout.
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated with no parent and left unattached; the caller must add getRoot()
        // to a container itself.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // This cast expects the view's layout to be fragment_home.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
