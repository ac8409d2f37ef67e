/*
 * Binds the discard_layout view: a RelativeLayout root, also exposed as scanIdCard, and three
 * TextView children named cancel, discard and txt, found by id in bind. Both inflate overloads end
 * in bind. The first lookup that returns null exits the labeled block and throws
 * NullPointerException carrying that id's resource name, so a returned binding holds no null
 * field.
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

public final class DiscardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView discard;

  /**
   * Same object as the root. There is no separate child to find for it.
   */
  @NonNull
  public final RelativeLayout scanIdCard;

  @NonNull
  public final TextView txt;

  private DiscardLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull TextView discard, @NonNull RelativeLayout scanIdCard, @NonNull TextView txt) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.discard = discard;
    this.scanIdCard = scanIdCard;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater leaves the view unattached. The addView below runs only when asked and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.discard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cancel is checked first. If both cancel and txt are absent, only cancel is reported.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.discard;
      TextView discard = ViewBindings.findChildViewById(rootView, id);
      if (discard == null) {
        break missingId;
      }

      // This cast sits between the discard and txt lookups and cannot fail for a null child.
      // Because id is set again just before the txt lookup, a missing txt is still reported under
      // its own id.
      RelativeLayout scanIdCard = (RelativeLayout) rootView;

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new DiscardLayoutBinding((RelativeLayout) rootView, cancel, discard, scanIdCard, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
