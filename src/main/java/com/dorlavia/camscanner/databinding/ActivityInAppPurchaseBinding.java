/*
 * Declares the view references for the activity_in_app_purchase layout and the static factories
 * that inflate or bind it. Each factory ends in ViewDataBinding with this layout's resource id,
 * and the overloads without a component substitute DataBindingUtil's default. The binding exposes
 * twenty-nine views as public final fields. They are assigned once in the constructor, in a fixed
 * parameter order that subclasses must follow.
 */
package com.dorlavia.camscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.camscanner.R;

public abstract class ActivityInAppPurchaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backArrow;
    /**
     * Fields are grouped by name, not by position on screen. Their slot positions in the inflated
     * tree are fixed only by the subclass that fills them.
     */
    @NonNull
    public final android.widget.LinearLayout featuresLayout;
    @NonNull
    public final android.widget.LinearLayout highResolution;
    @NonNull
    public final android.widget.ImageView imageView1;
    @NonNull
    public final android.widget.ImageView imageView2;
    @NonNull
    public final android.widget.ImageView ivMonth;
    @NonNull
    public final android.widget.ImageView ivYear;
    @NonNull
    public final android.widget.RelativeLayout monthlyLayout;
    @NonNull
    public final android.widget.TextView monthlyValue;
    @NonNull
    public final android.widget.TextView mostPopular;
    @NonNull
    public final android.widget.RelativeLayout popularLayout;
    @NonNull
    public final android.widget.LinearLayout removeAds;
    @NonNull
    public final android.widget.LinearLayout removeWatermark;
    /**
     * Despite the txt-style name, tabTxtYearly is a LinearLayout, and txtYearly is the separate
     * TextView.
     */
    @NonNull
    public final android.widget.LinearLayout tabTxtYearly;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.TextView textView1;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.TextView textView3;
    /**
     * toolbarPurchase is a RelativeLayout holding the header views. Code that finds its children
     * should use the fields, not child indexes.
     */
    @NonNull
    public final android.widget.RelativeLayout toolbarPurchase;
    @NonNull
    public final android.widget.TextView tvYearlyFreeTrial;
    @NonNull
    public final android.widget.TextView txtMothly;
    @NonNull
    public final android.widget.TextView txtYearly;
    @NonNull
    public final android.widget.LinearLayout unlimitedScan;
    @NonNull
    public final android.widget.TextView upgrade;
    @NonNull
    public final android.widget.TextView upgradeDes;
    /**
     * upgradeToPremium is a MaterialButton, so the Material Components library must be present for
     * this class to load.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton upgradeToPremium;
    @NonNull
    public final android.widget.LinearLayout vipCutomer;
    /**
     * watchAd is a plain TextView rather than a Button, so click handling has to be set on it
     * explicitly.
     */
    @NonNull
    public final android.widget.TextView watchAd;
    @NonNull
    public final android.widget.TextView yearlyValue;
    /**
     * The twenty-nine view parameters must arrive in this exact order, because each one is
     * assigned to the same-named field. Swapping two same-typed arguments, such as textView1 and
     * textView2, would compile but bind the wrong views. _localFieldCount is the number of
     * observable fields ViewDataBinding should track.
     */
    protected ActivityInAppPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backArrow
        , android.widget.LinearLayout featuresLayout
        , android.widget.LinearLayout highResolution
        , android.widget.ImageView imageView1
        , android.widget.ImageView imageView2
        , android.widget.ImageView ivMonth
        , android.widget.ImageView ivYear
        , android.widget.RelativeLayout monthlyLayout
        , android.widget.TextView monthlyValue
        , android.widget.TextView mostPopular
        , android.widget.RelativeLayout popularLayout
        , android.widget.LinearLayout removeAds
        , android.widget.LinearLayout removeWatermark
        , android.widget.LinearLayout tabTxtYearly
        , android.widget.TextView textView
        , android.widget.TextView textView1
        , android.widget.TextView textView2
        , android.widget.TextView textView3
        , android.widget.RelativeLayout toolbarPurchase
        , android.widget.TextView tvYearlyFreeTrial
        , android.widget.TextView txtMothly
        , android.widget.TextView txtYearly
        , android.widget.LinearLayout unlimitedScan
        , android.widget.TextView upgrade
        , android.widget.TextView upgradeDes
        , com.google.android.material.button.MaterialButton upgradeToPremium
        , android.widget.LinearLayout vipCutomer
        , android.widget.TextView watchAd
        , android.widget.TextView yearlyValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrow = backArrow;
        this.featuresLayout = featuresLayout;
        this.highResolution = highResolution;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.ivMonth = ivMonth;
        this.ivYear = ivYear;
        this.monthlyLayout = monthlyLayout;
        this.monthlyValue = monthlyValue;
        this.mostPopular = mostPopular;
        this.popularLayout = popularLayout;
        this.removeAds = removeAds;
        this.removeWatermark = removeWatermark;
        this.tabTxtYearly = tabTxtYearly;
        this.textView = textView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.toolbarPurchase = toolbarPurchase;
        this.tvYearlyFreeTrial = tvYearlyFreeTrial;
        this.txtMothly = txtMothly;
        this.txtYearly = txtYearly;
        this.unlimitedScan = unlimitedScan;
        this.upgrade = upgrade;
        this.upgradeDes = upgradeDes;
        this.upgradeToPremium = upgradeToPremium;
        this.vipCutomer = vipCutomer;
        this.watchAd = watchAd;
        this.yearlyValue = yearlyValue;
    }

    /**
     * Forwards to the four-argument form with the default component, keeping root and attachToRoot
     * as given.
     */
    @NonNull
    public static ActivityInAppPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_in_app_purchase. With attachToRoot true the tree is added to root; with
     * false, root only supplies layout params.
     */
    @NonNull
    @Deprecated
    public static ActivityInAppPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityInAppPurchaseBinding>inflateInternal(inflater, R.layout.activity_in_app_purchase, root, attachToRoot, component);
    }
    /**
     * Forwards to the overload below with the default component.
     */
    @NonNull
    public static ActivityInAppPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false, so the returned tree is detached and its root's layout_
     * attributes are left for whichever container later receives it.
     */
    @NonNull
    @Deprecated
    public static ActivityInAppPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityInAppPurchaseBinding>inflateInternal(inflater, R.layout.activity_in_app_purchase, null, false, component);
    }
    /**
     * Binds an already-inflated activity_in_app_purchase view using the default component.
     */
    public static ActivityInAppPurchaseBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the result to this type, relying on the layout id given here to pick the matching
     * binding.
     */
    @Deprecated
    public static ActivityInAppPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityInAppPurchaseBinding)bind(component, view, R.layout.activity_in_app_purchase);
    }
}
