/*
 * Gives typed access to the row_item_language layout through the data binding library. It exposes
 * a selection ImageView, a LinearLayout, two TextViews and a plain View as final fields. The
 * inflate overloads end in ViewDataBinding.inflateInternal with R.layout.row_item_language, and
 * the bind overloads end in ViewDataBinding.bind with that id. Callers that pass no component get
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

public abstract class RowItemLanguageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivSelection;
    @NonNull
    public final android.widget.LinearLayout tabSelection;
    @NonNull
    public final android.widget.TextView tvFlag;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.view.View viewBottomLine;
    protected RowItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivSelection
        , android.widget.LinearLayout tabSelection
        , android.widget.TextView tvFlag
        , android.widget.TextView tvTitle
        , android.view.View viewBottomLine
    ) {
        // The views are stored once; one binding therefore serves exactly one inflated row for its
        // whole life.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelection = ivSelection;
        this.tabSelection = tabSelection;
        this.tvFlag = tvFlag;
        this.tvTitle = tvTitle;
        this.viewBottomLine = viewBottomLine;
    }

    @NonNull
    public static RowItemLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            // In a list, a caller usually passes the parent with attachToRoot false, so the row
            // gets the parent's layout params without being added to it.
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowItemLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RowItemLanguageBinding>inflateInternal(inflater, R.layout.row_item_language, root, attachToRoot, component);
    }
    @NonNull
    public static RowItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowItemLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the row inflates with no container layout params.
        return ViewDataBinding.<RowItemLanguageBinding>inflateInternal(inflater, R.layout.row_item_language, null, false, component);
    }
    public static RowItemLanguageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RowItemLanguageBinding bind(@NonNull View view, @Nullable Object component) {
        // This cast expects a view inflated from row_item_language.
        return (RowItemLanguageBinding)bind(component, view, R.layout.row_item_language);
    }
}
