/*
 * Abstract data-binding type for the activity_from_scan_batch_mode layout, exposing sixteen of its
 * views as final fields. These include a toolbar and back button, a Banner from the
 * com.youth.banner library, a frame for a native view, a bottom bar of text actions, and a filter
 * panel with a RecyclerView, a CheckBox and a done label. Static inflate and bind factories either
 * inflate the layout or wrap a view already built from it. The plain overloads add
 * DataBindingUtil's default component and delegate to the deprecated ones, which pass
 * R.layout.activity_from_scan_batch_mode to ViewDataBinding. The generated
 * ActivityFromScanBatchModeBindingImpl finds the views and passes them to the protected
 * constructor.
 */
package com.dorlavia.camscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlavia.camscanner.R;
import com.youth.banner.Banner;

public abstract class ActivityFromScanBatchModeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final LinearLayout bottomLin;

  @NonNull
  public final TextView crop;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView filter;

  @NonNull
  public final TextView filterDone;

  @NonNull
  public final RecyclerView filterRec;

  @NonNull
  public final RelativeLayout filterRel;

  /**
   * Typed as the Banner class from the com.youth.banner library, so callers reach that library's
   * API directly through this field.
   */
  @NonNull
  public final Banner homRec;

  @NonNull
  public final CheckBox radio;

  @NonNull
  public final TextView retake;

  @NonNull
  public final TextView rotateLeft;

  @NonNull
  public final FrameLayout tabNative;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View topView;

  /**
   * The sixteen view parameters are in alphabetical field order, back first and topView last; the
   * subclass passes its bindings array slots in this same order, so inserting a view here means
   * updating both lists.
   */
  protected ActivityFromScanBatchModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, RelativeLayout bottomBar, LinearLayout bottomLin,
      TextView crop, TextView done, TextView filter, TextView filterDone, RecyclerView filterRec,
      RelativeLayout filterRel, Banner homRec, CheckBox radio, TextView retake, TextView rotateLeft,
      FrameLayout tabNative, Toolbar toolBar, View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottomBar = bottomBar;
    this.bottomLin = bottomLin;
    this.crop = crop;
    this.done = done;
    this.filter = filter;
    this.filterDone = filterDone;
    this.filterRec = filterRec;
    this.filterRel = filterRel;
    this.homRec = homRec;
    this.radio = radio;
    this.retake = retake;
    this.rotateLeft = rotateLeft;
    this.tabNative = tabNative;
    this.toolBar = toolBar;
    this.topView = topView;
  }

  /**
   * The parent supplies layout parameters; the tree is attached to it only when attachToRoot is
   * true.
   */
  @NonNull
  public static ActivityFromScanBatchModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_from_scan_batch_mode, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFromScanBatchModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which generated binding the library creates for the inflated tree.
    return ViewDataBinding.<ActivityFromScanBatchModeBinding>inflateInternal(inflater, R.layout.activity_from_scan_batch_mode, root, attachToRoot, component);
  }

  /**
   * Parentless overload for screens that hand getRoot() to setContentView themselves.
   */
  @NonNull
  public static ActivityFromScanBatchModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_from_scan_batch_mode, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFromScanBatchModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFromScanBatchModeBinding>inflateInternal(inflater, R.layout.activity_from_scan_batch_mode, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_from_scan_batch_mode, using the default
   * component.
   */
  public static ActivityFromScanBatchModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityFromScanBatchModeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding built for the given layout id, cast here to this
    // type.
    return (ActivityFromScanBatchModeBinding)bind(component, view, R.layout.activity_from_scan_batch_mode);
  }
}
