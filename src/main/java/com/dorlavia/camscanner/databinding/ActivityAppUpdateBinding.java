/*
 * Abstract data-binding type for the activity_app_update layout: it keeps final references to
 * eight views of that layout and offers static factories that inflate the layout or wrap a view
 * already inflated from it. The non-deprecated inflate and bind overloads add DataBindingUtil's
 * default component and forward to the deprecated ones. Those call ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.activity_app_update. The binding library builds the
 * concrete subclass, here ActivityAppUpdateBindingImpl, which finds the views and hands them to
 * the protected constructor.
 */
package com.dorlavia.camscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorlavia.camscanner.R;

public abstract class ActivityAppUpdateBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView proIcon;

  @NonNull
  public final RelativeLayout tabMainUpdateApp;

  @NonNull
  public final RelativeLayout tabUpdateApp;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateApp;

  @NonNull
  public final RelativeLayout updateContainerId;

  /**
   * Views arrive already looked up by the subclass; _localFieldCount tells the base class how many
   * observable fields to track, and ActivityAppUpdateBindingImpl passes 0.
   */
  protected ActivityAppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView proIcon, RelativeLayout tabMainUpdateApp, RelativeLayout tabUpdateApp,
      RelativeLayout toolbar, TextView tvDescription, TextView tvTitle, TextView tvUpdateApp,
      RelativeLayout updateContainerId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.proIcon = proIcon;
    this.tabMainUpdateApp = tabMainUpdateApp;
    this.tabUpdateApp = tabUpdateApp;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvUpdateApp = tvUpdateApp;
    this.updateContainerId = updateContainerId;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters, as with
   * LayoutInflater.inflate; with true the inflated tree is added to root.
   */
  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_app_update, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the binding library which generated class to build; the result is typed
    // by the explicit type argument.
    return ViewDataBinding.<ActivityAppUpdateBinding>inflateInternal(inflater, R.layout.activity_app_update, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot() itself, for
   * example through setContentView.
   */
  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_app_update, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAppUpdateBinding>inflateInternal(inflater, R.layout.activity_app_update, null, false, component);
  }

  /**
   * For a view that was already inflated from activity_app_update; the default component is
   * supplied as in the inflate overloads.
   */
  public static ActivityAppUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAppUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding for the given layout id and returns it as a
    // ViewDataBinding, hence the cast to this type.
    return (ActivityAppUpdateBinding)bind(component, view, R.layout.activity_app_update);
  }
}
