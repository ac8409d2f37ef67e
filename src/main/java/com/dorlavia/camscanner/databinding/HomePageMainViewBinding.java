/*
 * Abstract data-binding base for the home_page_main_view layout. It gives the main screen's bottom
 * navigation, drawer icon, Lottie animation view, toolbar and ViewPager2 as typed fields, which a
 * concrete subclass fills through the protected constructor. The static inflate and bind methods
 * pass the layout ID to ViewDataBinding and cast what comes back. Each overload without a
 * component forwards DataBindingUtil.getDefaultComponent() to its deprecated counterpart.
 */
package com.dorlavia.camscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.dorlavia.camscanner.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class HomePageMainViewBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final ImageView drawerIcon;

  @NonNull
  public final LottieAnimationView premium;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The views come after the three ViewDataBinding values in the same order as the fields, and the
   * subclass must supply them in that order.
   */
  protected HomePageMainViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavView, ImageView drawerIcon, LottieAnimationView premium,
      RelativeLayout toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavView = bottomNavView;
    this.drawerIcon = drawerIcon;
    this.premium = premium;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static HomePageMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePageMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the layout is added to root, yet the binding
    // returned still wraps the inflated layout.
    return ViewDataBinding.<HomePageMainViewBinding>inflateInternal(inflater, R.layout.home_page_main_view, root, attachToRoot, component);
  }

  @NonNull
  public static HomePageMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePageMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no container and not attached, so the caller must add getRoot() to a parent
    // itself.
    return ViewDataBinding.<HomePageMainViewBinding>inflateInternal(inflater, R.layout.home_page_main_view, null, false, component);
  }

  @NonNull
  public static HomePageMainViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePageMainViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an inflated home_page_main_view layout.
    return (HomePageMainViewBinding)bind(component, view, R.layout.home_page_main_view);
  }
}
