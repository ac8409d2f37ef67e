/*
 * Binds the group_item_grid layout: a LinearLayout root whose children are two round images, a
 * more icon, a group row and two text views. inflate inflates the layout unattached, optionally
 * adds it to the parent, then calls bind. bind checks each ID in turn and throws a
 * NullPointerException naming the first one missing; otherwise it returns an instance whose fields
 * are all non-null and never change.
 */
package com.dorlavia.camscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavia.camscanner.R;
import com.dorlavia.camscanner.utils.RoundShapeImageView;

/**
 * Holds only view references, with none of the dirty-flag or rebind work of the data-binding class
 * for group_item_list.
 */
public final class GroupItemGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundShapeImageView ivGroupFirstImg;

  @NonNull
  public final RoundShapeImageView ivGroupFolderImg;

  @NonNull
  public final ImageView ivGroupMore;

  @NonNull
  public final RelativeLayout rlGroup;

  @NonNull
  public final TextView tvGroupDate;

  @NonNull
  public final TextView tvGroupName;

  private GroupItemGridBinding(@NonNull LinearLayout rootView,
      @NonNull RoundShapeImageView ivGroupFirstImg,
      @NonNull RoundShapeImageView ivGroupFolderImg, @NonNull ImageView ivGroupMore,
      @NonNull RelativeLayout rlGroup, @NonNull TextView tvGroupDate,
      @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.ivGroupFirstImg = ivGroupFirstImg;
    this.ivGroupFolderImg = ivGroupFolderImg;
    this.ivGroupMore = ivGroupMore;
    this.rlGroup = rlGroup;
    this.tvGroupDate = tvGroupDate;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are built for the root until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflated root, not the parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.group_item_grid, parent, false);
    // A null parent with attachToParent true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupItemGridBinding bind(@NonNull View rootView) {
    int id;
    // Once the block is left by a break, id names the missing view, so the error matches the first
    // failed lookup, not the last.
    missingId: {
      id = R.id.iv_group_first_img;
      // The result is assigned to RoundShapeImageView, so the layout must declare that class for
      // iv_group_first_img, or a ClassCastException is thrown.
      RoundShapeImageView ivGroupFirstImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupFirstImg == null) {
        break missingId;
      }

      id = R.id.iv_group_folder_img;
      RoundShapeImageView ivGroupFolderImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupFolderImg == null) {
        break missingId;
      }

      id = R.id.iv_group_more;
      ImageView ivGroupMore = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupMore == null) {
        break missingId;
      }

      id = R.id.rl_group;
      RelativeLayout rlGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlGroup == null) {
        break missingId;
      }

      id = R.id.tv_group_date;
      TextView tvGroupDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupDate == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The LinearLayout cast holds only when the view given to bind is the layout's root.
      return new GroupItemGridBinding((LinearLayout) rootView, ivGroupFirstImg, ivGroupFolderImg,
          ivGroupMore, rlGroup, tvGroupDate, tvGroupName);
    }
    // Turns the integer ID into a readable name, for example com.dorlavia.camscanner:id/rl_group,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
