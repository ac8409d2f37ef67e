/*
 * Gives typed access to the rate_us_with_exit_dialouge layout through the data binding library. It
 * exposes five star ImageViews, a cancel ImageView and two TextViews as final fields. The inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.rate_us_with_exit_dialouge, and
 * the bind overloads end in ViewDataBinding.bind with that id. Overloads lacking a component fill
 * in DataBindingUtil.getDefaultComponent().
 */
package com.dorlavia.camscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.camscanner.R;

public abstract class RateUsWithExitDialougeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView cancelDialougeiV;
    @NonNull
    public final android.widget.ImageView fifthStar;
    @NonNull
    public final android.widget.ImageView firstStar;
    @NonNull
    public final android.widget.ImageView fourthStar;
    @NonNull
    public final android.widget.ImageView secondStar;
    @NonNull
    public final android.widget.ImageView thirdStar;
    @NonNull
    public final android.widget.TextView tvExit;
    @NonNull
    public final android.widget.TextView tvRateUs;
    /**
     * The parameters follow the alphabetical field order, not the star order: fifthStar comes
     * before firstStar, so callers must match this sequence exactly.
     */
    protected RateUsWithExitDialougeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView cancelDialougeiV
        , android.widget.ImageView fifthStar
        , android.widget.ImageView firstStar
        , android.widget.ImageView fourthStar
        , android.widget.ImageView secondStar
        , android.widget.ImageView thirdStar
        , android.widget.TextView tvExit
        , android.widget.TextView tvRateUs
    ) {
        // The views are assigned once and are final, so a new binding is needed for a freshly
        // inflated dialog.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelDialougeiV = cancelDialougeiV;
        this.fifthStar = fifthStar;
        this.firstStar = firstStar;
        this.fourthStar = fourthStar;
        this.secondStar = secondStar;
        this.thirdStar = thirdStar;
        this.tvExit = tvExit;
        this.tvRateUs = tvRateUs;
    }

    @NonNull
    public static RateUsWithExitDialougeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            // The three-argument form is the one to call; it forwards with the default component.
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RateUsWithExitDialougeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RateUsWithExitDialougeBinding>inflateInternal(inflater, R.layout.rate_us_with_exit_dialouge, root, attachToRoot, component);
    }
    @NonNull
    public static RateUsWithExitDialougeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RateUsWithExitDialougeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated view has no layout params from a container until the caller
        // attaches it.
        return ViewDataBinding.<RateUsWithExitDialougeBinding>inflateInternal(inflater, R.layout.rate_us_with_exit_dialouge, null, false, component);
    }
    public static RateUsWithExitDialougeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RateUsWithExitDialougeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is correct only for a view whose layout is rate_us_with_exit_dialouge.
        return (RateUsWithExitDialougeBinding)bind(component, view, R.layout.rate_us_with_exit_dialouge);
    }
}
