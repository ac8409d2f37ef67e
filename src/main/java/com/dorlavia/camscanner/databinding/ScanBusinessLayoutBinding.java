/*
 * Binds the scan_business_layout views to typed fields. inflate builds the tree and bind finds
 * makeIt by id. The root RelativeLayout serves both as getRoot() and as the scanBusi field, so
 * both refer to one view. The binding is immutable after construction.
 */
package com.dorlavia.camscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavia.camscanner.R;

public final class ScanBusinessLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView makeIt;

  @NonNull
  public final RelativeLayout scanBusi;

  private ScanBusinessLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView makeIt,
      @NonNull RelativeLayout scanBusi) {
    this.rootView = rootView;
    this.makeIt = makeIt;
    this.scanBusi = scanBusi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanBusinessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanBusinessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that root is the inflated layout; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.scan_business_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanBusinessLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // makeIt is the only view looked up by id; a missing one breaks to the exception that names
      // its resource id.
      id = R.id.makeIt;
      TextView makeIt = ViewBindings.findChildViewById(rootView, id);
      if (makeIt == null) {
        break missingId;
      }

      // scanBusi is the root itself rather than a child lookup, so the root must be a
      // RelativeLayout, or this cast throws.
      RelativeLayout scanBusi = (RelativeLayout) rootView;

      return new ScanBusinessLayoutBinding((RelativeLayout) rootView, makeIt, scanBusi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
