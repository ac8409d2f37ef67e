/*
 * Binds the views of the scan_idcard_layout resource into one object of typed, non-null fields, so
 * callers reach each child without doing their own id lookups. Both inflate overloads end in bind.
 * The layout is inflated and optionally added to a parent, then bind searches the tree for each
 * required id in a fixed order. The first id it cannot find ends the search, and bind throws a
 * NullPointerException that names that id; otherwise the private constructor stores every view.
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

public final class ScanIdcardLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind also passes this same view as scanIdCard,
   * so both fields refer to one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout card1;

  @NonNull
  public final RelativeLayout card2;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView doubl;

  @NonNull
  public final RelativeLayout doubleBg;

  @NonNull
  public final ImageView doubleCard;

  @NonNull
  public final LinearLayout doubleDiv;

  @NonNull
  public final TextView doubleText;

  @NonNull
  public final TextView makeIt;

  /**
   * Not found by a child lookup: bind fills it by casting the root itself, so it is the view
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout scanIdCard;

  @NonNull
  public final ImageView single;

  @NonNull
  public final RelativeLayout singleBg;

  @NonNull
  public final ImageView singleCard;

  @NonNull
  public final LinearLayout singleDiv;

  @NonNull
  public final TextView singleText;

  @NonNull
  public final TextView txt;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ScanIdcardLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout card1,
      @NonNull RelativeLayout card2, @NonNull TextView desc, @NonNull ImageView doubl,
      @NonNull RelativeLayout doubleBg, @NonNull ImageView doubleCard,
      @NonNull LinearLayout doubleDiv, @NonNull TextView doubleText, @NonNull TextView makeIt,
      @NonNull RelativeLayout scanIdCard, @NonNull ImageView single,
      @NonNull RelativeLayout singleBg, @NonNull ImageView singleCard,
      @NonNull LinearLayout singleDiv, @NonNull TextView singleText, @NonNull TextView txt) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.desc = desc;
    this.doubl = doubl;
    this.doubleBg = doubleBg;
    this.doubleCard = doubleCard;
    this.doubleDiv = doubleDiv;
    this.doubleText = doubleText;
    this.makeIt = makeIt;
    this.scanIdCard = scanIdCard;
    this.single = single;
    this.singleBg = singleBg;
    this.singleCard = singleCard;
    this.singleDiv = singleDiv;
    this.singleText = singleText;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to turn the root's XML layout attributes into
   * layout parameters.
   */
  @NonNull
  public static ScanIdcardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only to build the root's layout parameters; attach is always
   * false there, and attaching is done by hand afterwards. When attachToParent is true, parent
   * must not be null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ScanIdcardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scan_idcard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required view is looked up under rootView with ViewBindings.findChildViewById. A view
   * whose id is found but whose class differs from the local's type fails the implicit cast with a
   * ClassCastException, not the missing-view error.
   */
  @NonNull
  public static ScanIdcardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.card1;
      RelativeLayout card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      RelativeLayout card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.doubl;
      ImageView doubl = ViewBindings.findChildViewById(rootView, id);
      if (doubl == null) {
        break missingId;
      }

      id = R.id.doubleBg;
      RelativeLayout doubleBg = ViewBindings.findChildViewById(rootView, id);
      if (doubleBg == null) {
        break missingId;
      }

      id = R.id.doubleCard;
      ImageView doubleCard = ViewBindings.findChildViewById(rootView, id);
      if (doubleCard == null) {
        break missingId;
      }

      id = R.id.doubleDiv;
      LinearLayout doubleDiv = ViewBindings.findChildViewById(rootView, id);
      if (doubleDiv == null) {
        break missingId;
      }

      id = R.id.doubleText;
      TextView doubleText = ViewBindings.findChildViewById(rootView, id);
      if (doubleText == null) {
        break missingId;
      }

      id = R.id.makeIt;
      TextView makeIt = ViewBindings.findChildViewById(rootView, id);
      if (makeIt == null) {
        break missingId;
      }

      // The cast sits between the makeIt and single lookups. A root that is not a RelativeLayout
      // therefore throws ClassCastException here, even if single or a later id is also absent.
      RelativeLayout scanIdCard = (RelativeLayout) rootView;

      id = R.id.single;
      ImageView single = ViewBindings.findChildViewById(rootView, id);
      if (single == null) {
        break missingId;
      }

      id = R.id.singleBg;
      RelativeLayout singleBg = ViewBindings.findChildViewById(rootView, id);
      if (singleBg == null) {
        break missingId;
      }

      id = R.id.singleCard;
      ImageView singleCard = ViewBindings.findChildViewById(rootView, id);
      if (singleCard == null) {
        break missingId;
      }

      id = R.id.singleDiv;
      LinearLayout singleDiv = ViewBindings.findChildViewById(rootView, id);
      if (singleDiv == null) {
        break missingId;
      }

      id = R.id.singleText;
      TextView singleText = ViewBindings.findChildViewById(rootView, id);
      if (singleText == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new ScanIdcardLayoutBinding((RelativeLayout) rootView, card1, card2, desc, doubl,
          doubleBg, doubleCard, doubleDiv, doubleText, makeIt, scanIdCard, single, singleBg,
          singleCard, singleDiv, singleText, txt);
    }
    // Reached only by a break, so id holds the first missing view's id, and getResourceName turns
    // it into a readable name for the message. Example: if both desc and txt are absent, the
    // search stops at desc, the third lookup, and only desc is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
