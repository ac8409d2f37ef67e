/*
 * Abstract data-binding type for the activity_group_document layout, holding final references to
 * eight of its views. These are the back, create-PDF and more icons, a RecyclerView, a frame for a
 * native view, a toolbar layout, a top view and a title. Static factories either inflate the
 * layout or bind to a view already inflated from it. Each plain overload supplies
 * DataBindingUtil's default component and forwards to a deprecated overload, which passes
 * R.layout.activity_group_document to ViewDataBinding. The concrete binding built by the library
 * locates the views and supplies them to the protected constructor.
 */
package com.dorlavia.camscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlavia.camscanner.R;

public abstract class ActivityGroupDocumentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView createPDF;

  @NonNull
  public final ImageView ivDocMore;

  @NonNull
  public final RecyclerView rvGroupDoc;

  @NonNull
  public final FrameLayout tabNative;

  @NonNull
  public final RelativeLayout toolBar;

  /**
   * Declared as a plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvTitle;

  /**
   * View parameters follow the fields' alphabetical order, back through tvTitle; the concrete
   * binding must supply them in this exact order or each field receives the wrong view.
   */
  protected ActivityGroupDocumentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ImageView createPDF, ImageView ivDocMore,
      RecyclerView rvGroupDoc, FrameLayout tabNative, RelativeLayout toolBar, View topView,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.createPDF = createPDF;
    this.ivDocMore = ivDocMore;
    this.rvGroupDoc = rvGroupDoc;
    this.tabNative = tabNative;
    this.toolBar = toolBar;
    this.topView = topView;
    this.tvTitle = tvTitle;
  }

  /**
   * The parent provides layout parameters; the tree is attached to it only when attachToRoot is
   * true.
   */
  @NonNull
  public static ActivityGroupDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_group_document, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGroupDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id and returns the binding the library created for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityGroupDocumentBinding>inflateInternal(inflater, R.layout.activity_group_document, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the caller to place the root view.
   */
  @NonNull
  public static ActivityGroupDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_group_document, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGroupDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupDocumentBinding>inflateInternal(inflater, R.layout.activity_group_document, null, false, component);
  }

  /**
   * For a view already inflated from activity_group_document; the default component is filled in.
   */
  public static ActivityGroupDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityGroupDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library produce the matching binding, returned as a ViewDataBinding
    // and cast here.
    return (ActivityGroupDocumentBinding)bind(component, view, R.layout.activity_group_document);
  }
}
