/*
 * Binds the scan_passport_layout resource, a smaller tree than the card layouts, into typed,
 * non-null fields. inflate builds the tree and optionally attaches it, then hands it to bind. bind
 * looks up five children by id and treats the root as the sixth view, throwing a
 * NullPointerException that names the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavia.camscanner.R;

public final class ScanPassportLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout card1;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView makeIt;

  /**
   * Same object as rootView: bind assigns it by casting the root, not by searching children.
   */
  @NonNull
  public final RelativeLayout scPassport;

  @NonNull
  public final ImageView singleCard;

  @NonNull
  public final TextView txt;

  private ScanPassportLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout card1, @NonNull TextView desc, @NonNull TextView makeIt,
      @NonNull RelativeLayout scPassport, @NonNull ImageView singleCard, @NonNull TextView txt) {
    this.rootView = rootView;
    this.card1 = card1;
    this.desc = desc;
    this.makeIt = makeIt;
    this.scPassport = scPassport;
    this.singleCard = singleCard;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanPassportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attach false, and addView then runs only when attachToParent is true,
   * which needs a non-null parent.
   */
  @NonNull
  public static ScanPassportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scan_passport_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanPassportLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.card1;
      RelativeLayout card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.makeIt;
      TextView makeIt = ViewBindings.findChildViewById(rootView, id);
      if (makeIt == null) {
        break missingId;
      }

      // Cast between the makeIt and singleCard lookups, so a root that is not a RelativeLayout
      // throws ClassCastException even if singleCard or txt is also missing.
      RelativeLayout scPassport = (RelativeLayout) rootView;

      id = R.id.singleCard;
      ImageView singleCard = ViewBindings.findChildViewById(rootView, id);
      if (singleCard == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new ScanPassportLayoutBinding((RelativeLayout) rootView, card1, desc, makeIt,
          scPassport, singleCard, txt);
    }
    // id names the first failed lookup; for example, if only txt is absent, card1 through
    // singleCard pass and txt is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
