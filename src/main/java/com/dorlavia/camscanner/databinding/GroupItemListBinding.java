/*
 * Abstract data-binding base for the group_item_list layout, exposing the eight views that its
 * concrete subclass passes into the constructor. Its static methods build no instance themselves:
 * inflate gives the layout ID to ViewDataBinding.inflateInternal and bind gives it to
 * ViewDataBinding.bind, which return the concrete binding the data-binding library has for that
 * layout. The overloads without a component pass DataBindingUtil.getDefaultComponent(), so each
 * path ends in a deprecated component-taking form.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.camscanner.R;
import com.dorlavia.camscanner.utils.RoundShapeImageView;

public abstract class GroupItemListBinding extends ViewDataBinding {
  @NonNull
  public final RoundShapeImageView ivGroupFirstImg;

  @NonNull
  public final RoundShapeImageView ivGroupFolderImg;

  @NonNull
  public final ImageView ivGroupMore;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final RelativeLayout rlGroup;

  @NonNull
  public final CardView tabSelection;

  @NonNull
  public final TextView tvGroupDate;

  @NonNull
  public final TextView tvGroupName;

  /**
   * _localFieldCount is how many observable fields the binding tracks and goes to ViewDataBinding
   * unchanged; the views follow in field order, and the subclass must pass them in that order.
   */
  protected GroupItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundShapeImageView ivGroupFirstImg, RoundShapeImageView ivGroupFolderImg,
      ImageView ivGroupMore, RelativeLayout llTop, RelativeLayout rlGroup, CardView tabSelection,
      TextView tvGroupDate, TextView tvGroupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGroupFirstImg = ivGroupFirstImg;
    this.ivGroupFolderImg = ivGroupFolderImg;
    this.ivGroupMore = ivGroupMore;
    this.llTop = llTop;
    this.rlGroup = rlGroup;
    this.tabSelection = tabSelection;
    this.tvGroupDate = tvGroupDate;
    this.tvGroupName = tvGroupName;
  }

  @NonNull
  public static GroupItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set on DataBindingUtil, and null is accepted by
    // the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root, but the binding returned is
    // still for the inflated layout, not for root.
    return ViewDataBinding.<GroupItemListBinding>inflateInternal(inflater, R.layout.group_item_list, root, attachToRoot, component);
  }

  @NonNull
  public static GroupItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container: the inflated root gets no layout params until the caller adds it somewhere.
    return ViewDataBinding.<GroupItemListBinding>inflateInternal(inflater, R.layout.group_item_list, null, false, component);
  }

  @NonNull
  public static GroupItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupItemListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from group_item_list, since the layout ID
    // chooses which binding the library returns.
    return (GroupItemListBinding)bind(component, view, R.layout.group_item_list);
  }
}
