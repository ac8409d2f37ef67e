/*
 * Declares the view references for the activity_language layout and the static factories that
 * create this binding. The inflate overloads and the bind overloads all resolve to ViewDataBinding
 * with this layout's resource id, and the default component is used when none is given. The
 * fourteen views, covering search input, list, progress and empty-state widgets, are public final
 * fields assigned once in the constructor.
 */
package com.dorlavia.camscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.camscanner.R;

public abstract class ActivityLanguageBinding extends ViewDataBinding {
    /**
     * etSearch is an EditText, while ivTempSearch, ivCloseSearch and ivCross are separate
     * ImageViews, so search text and the search icons are reached through different fields.
     */
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivCloseSearch;
    @NonNull
    public final android.widget.ImageView ivCross;
    @NonNull
    public final android.widget.ImageView ivDone;
    @NonNull
    public final android.widget.ImageView ivTempSearch;
    /**
     * The list, its progress indicator and the no-data views are separate fields, so showing or
     * hiding one of them leaves the others unchanged.
     */
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout relativeHide;
    /**
     * tabClose is a FrameLayout and tabNoData is a LinearLayout, despite their shared tab prefix.
     */
    @NonNull
    public final android.widget.FrameLayout tabClose;
    @NonNull
    public final android.widget.LinearLayout tabNoData;
    @NonNull
    public final android.widget.RelativeLayout tabSearchView;
    @NonNull
    public final android.widget.RelativeLayout toolbar;
    @NonNull
    public final android.widget.TextView tvNoData;
    /**
     * Views must be supplied in this order, one per same-named field. _localFieldCount tells
     * ViewDataBinding how many observable fields to track.
     */
    protected ActivityLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearch
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivCloseSearch
        , android.widget.ImageView ivCross
        , android.widget.ImageView ivDone
        , android.widget.ImageView ivTempSearch
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.RelativeLayout relativeHide
        , android.widget.FrameLayout tabClose
        , android.widget.LinearLayout tabNoData
        , android.widget.RelativeLayout tabSearchView
        , android.widget.RelativeLayout toolbar
        , android.widget.TextView tvNoData
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivCloseSearch = ivCloseSearch;
        this.ivCross = ivCross;
        this.ivDone = ivDone;
        this.ivTempSearch = ivTempSearch;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.relativeHide = relativeHide;
        this.tabClose = tabClose;
        this.tabNoData = tabNoData;
        this.tabSearchView = tabSearchView;
        this.toolbar = toolbar;
        this.tvNoData = tvNoData;
    }

    /**
     * Delegates with the default component, forwarding root and attachToRoot unchanged.
     */
    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_language, attaching to root only when attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, root, attachToRoot, component);
    }
    /**
     * Uses the default component and a null parent through the overload below.
     */
    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null parent with attachToRoot false returns a detached tree whose root layout params are
     * not yet resolved.
     */
    @NonNull
    @Deprecated
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, null, false, component);
    }
    /**
     * Binds a view already inflated from activity_language using the default component.
     */
    public static ActivityLanguageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast depends on the layout id given here selecting this binding type.
     */
    @Deprecated
    public static ActivityLanguageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLanguageBinding)bind(component, view, R.layout.activity_language);
    }
}
