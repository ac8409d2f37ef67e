/*
 * Abstract data-binding type for the activity_force_closed layout, holding final references to
 * five of its views: an image, a Lottie animation, a scroll container, a share layout and a text
 * view. Static inflate and bind factories let a caller either inflate the layout or wrap an
 * existing view of it. Each plain overload fills in DataBindingUtil's default component and
 * delegates to its deprecated twin, which passes R.layout.activity_force_closed to
 * ViewDataBinding. The generated ActivityForceClosedBindingImpl performs the view lookup and calls
 * the protected constructor.
 */
package com.dorlavia.camscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorlavia.camscanner.R;

public abstract class ActivityForceClosedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView error;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final RelativeLayout share;

  @NonNull
  public final TextView tvSetBoth;

  /**
   * Parameters follow the field names in alphabetical order; the subclass must pass its array
   * slots in exactly this order, or views end up in the wrong fields.
   */
  protected ActivityForceClosedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView error, LottieAnimationView lottie, NestedScrollView scroll, RelativeLayout share,
      TextView tvSetBoth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.error = error;
    this.lottie = lottie;
    this.scroll = scroll;
    this.share = share;
    this.tvSetBoth = tvSetBoth;
  }

  /**
   * Uses the given parent for layout parameters and attaches only when attachToRoot is true.
   */
  @NonNull
  public static ActivityForceClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_force_closed, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityForceClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding the library created for
    // it.
    return ViewDataBinding.<ActivityForceClosedBinding>inflateInternal(inflater, R.layout.activity_force_closed, root, attachToRoot, component);
  }

  /**
   * Parentless inflation; the caller places the root view, for example with setContentView.
   */
  @NonNull
  public static ActivityForceClosedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_force_closed, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityForceClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForceClosedBinding>inflateInternal(inflater, R.layout.activity_force_closed, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_force_closed, using the default component.
   */
  public static ActivityForceClosedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityForceClosedBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library build the matching binding, which is then cast to
    // this type.
    return (ActivityForceClosedBinding)bind(component, view, R.layout.activity_force_closed);
  }
}
