/*
 * Binds the color_picker_item_list layout: a RelativeLayout root, also exposed as rel, and one
 * child of plain View type found under color_picker_view. bind throws NullPointerException naming
 * that id if the child is missing. Both inflate overloads end in bind.
 */
package com.dorlavia.camscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavia.camscanner.R;

public final class ColorPickerItemListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so callers need a cast to reach any widget-specific methods.
   */
  @NonNull
  public final View colorPickerView;

  @NonNull
  public final RelativeLayout rel;

  private ColorPickerItemListBinding(@NonNull RelativeLayout rootView,
      @NonNull View colorPickerView, @NonNull RelativeLayout rel) {
    this.rootView = rootView;
    this.colorPickerView = colorPickerView;
    this.rel = rel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation. The addView below needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.color_picker_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerItemListBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can fail here, so any exception from this block names color_picker_view.
    missingId: {
      id = R.id.color_picker_view;
      View colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      // rel needs no lookup because it is the root cast again, so rel and getRoot return the same
      // object.
      RelativeLayout rel = (RelativeLayout) rootView;

      return new ColorPickerItemListBinding((RelativeLayout) rootView, colorPickerView, rel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
