/*
 * Binds the edit_tools_list_item layout: a LinearLayout root holding an icon ImageView and a name
 * TextView, both found by id in bind. Both inflate overloads end in bind. If either child is
 * missing, bind throws NullPointerException naming that id, so a returned binding always has both
 * views.
 */
package com.dorlavia.camscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavia.camscanner.R;

public final class EditToolsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToolIcon;

  @NonNull
  public final TextView txtIconName;

  /**
   * Private; reached only through bind once both children are confirmed non-null.
   */
  private EditToolsListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivToolIcon,
      @NonNull TextView txtIconName) {
    this.rootView = rootView;
    this.ivToolIcon = ivToolIcon;
    this.txtIconName = txtIconName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditToolsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditToolsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false during inflation. When attachToParent is true the view is added right
    // after, which requires a non-null parent.
    View root = inflater.inflate(R.layout.edit_tools_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditToolsListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. A layout with
    // iv_toolIcon but no txtIconName exits at the second lookup, and the message names
    // txtIconName.
    missingId: {
      id = R.id.iv_toolIcon;
      ImageView ivToolIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToolIcon == null) {
        break missingId;
      }

      id = R.id.txtIconName;
      TextView txtIconName = ViewBindings.findChildViewById(rootView, id);
      if (txtIconName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot. A different root type throws
      // ClassCastException.
      return new EditToolsListItemBinding((LinearLayout) rootView, ivToolIcon, txtIconName);
    }
    // Turns the failing int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
