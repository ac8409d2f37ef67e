/*
 * Declares the view references for the activity_idcard_preview layout and the static factories
 * that inflate or bind that layout. Every inflate and bind overload resolves to ViewDataBinding
 * with this layout's resource id, using the default binding component when the caller gives none.
 * The returned binding exposes the eighteen views as public final fields, which are assigned once
 * in the constructor.
 */
package com.dorlavia.camscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.camscanner.R;

public abstract class ActivityIdcardPreviewBinding extends ViewDataBinding {
    /**
     * Field types do not always match the name prefixes: ivBgColor is a RelativeLayout, while
     * lyColor and ivScrap are ImageViews. Check the declared type before casting or changing
     * layout params.
     */
    @NonNull
    public final android.widget.RelativeLayout adRel;
    @NonNull
    public final android.widget.ImageView backSide;
    @NonNull
    public final android.widget.ImageView edit1;
    @NonNull
    public final android.widget.ImageView edit2;
    @NonNull
    public final android.widget.ImageView frontSide;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.RelativeLayout ivBgColor;
    @NonNull
    public final android.widget.ImageView ivDone;
    @NonNull
    public final android.widget.ImageView ivEdit;
    @NonNull
    public final android.widget.ImageView ivScrap;
    @NonNull
    public final android.widget.LinearLayout lColor;
    @NonNull
    public final android.widget.LinearLayout lMain;
    /**
     * Holds the Lottie animation view, so the Lottie library must be on the classpath for this
     * class to load.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottie;
    @NonNull
    public final android.widget.ImageView lyColor;
    @NonNull
    public final android.widget.LinearLayout lyEdit;
    @NonNull
    public final android.widget.LinearLayout lyMain;
    @NonNull
    public final android.widget.LinearLayout lyScrap;
    @NonNull
    public final android.widget.TextView txtScrap;
    /**
     * Subclasses pass the views in this parameter order after looking them up in the inflated
     * tree. _localFieldCount tells ViewDataBinding how many observable fields to track.
     */
    protected ActivityIdcardPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout adRel
        , android.widget.ImageView backSide
        , android.widget.ImageView edit1
        , android.widget.ImageView edit2
        , android.widget.ImageView frontSide
        , android.widget.ImageView ivBack
        , android.widget.RelativeLayout ivBgColor
        , android.widget.ImageView ivDone
        , android.widget.ImageView ivEdit
        , android.widget.ImageView ivScrap
        , android.widget.LinearLayout lColor
        , android.widget.LinearLayout lMain
        , com.airbnb.lottie.LottieAnimationView lottie
        , android.widget.ImageView lyColor
        , android.widget.LinearLayout lyEdit
        , android.widget.LinearLayout lyMain
        , android.widget.LinearLayout lyScrap
        , android.widget.TextView txtScrap
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adRel = adRel;
        this.backSide = backSide;
        this.edit1 = edit1;
        this.edit2 = edit2;
        this.frontSide = frontSide;
        this.ivBack = ivBack;
        this.ivBgColor = ivBgColor;
        this.ivDone = ivDone;
        this.ivEdit = ivEdit;
        this.ivScrap = ivScrap;
        this.lColor = lColor;
        this.lMain = lMain;
        this.lottie = lottie;
        this.lyColor = lyColor;
        this.lyEdit = lyEdit;
        this.lyMain = lyMain;
        this.lyScrap = lyScrap;
        this.txtScrap = txtScrap;
    }

    /**
     * Passes the default component on, so it behaves like the four-argument form below with
     * attachToRoot forwarded as given.
     */
    @NonNull
    public static ActivityIdcardPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_idcard_preview into root and attaches it only when attachToRoot is true; a
     * null root inflates a detached tree.
     */
    @NonNull
    @Deprecated
    public static ActivityIdcardPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityIdcardPreviewBinding>inflateInternal(inflater, R.layout.activity_idcard_preview, root, attachToRoot, component);
    }
    /**
     * Uses the default component and, through the overload below, a null parent.
     */
    @NonNull
    public static ActivityIdcardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a null parent and attachToRoot false, the root's layout_ attributes are not resolved
     * against any container until the caller adds the view.
     */
    @NonNull
    @Deprecated
    public static ActivityIdcardPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityIdcardPreviewBinding>inflateInternal(inflater, R.layout.activity_idcard_preview, null, false, component);
    }
    /**
     * Binds a view that has already been inflated from activity_idcard_preview, using the default
     * component.
     */
    public static ActivityIdcardPreviewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on the layout id passed here matching this binding type.
     */
    @Deprecated
    public static ActivityIdcardPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityIdcardPreviewBinding)bind(component, view, R.layout.activity_idcard_preview);
    }
}
