/*
 * Binds the back_pressed_diloge layout: a RelativeLayout root plus seven child views, including a
 * Lottie animation view, which bind looks up by id and keeps in final public fields. Both inflate
 * overloads end in bind. The lookups run in a fixed order inside a labeled block. The first one
 * that finds nothing leaves the block and becomes a NullPointerException naming that id, so a
 * binding is built only when all seven views are present.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dorlavia.camscanner.R;

public final class BackPressedDilogeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelDialougeiV;

  @NonNull
  public final TextView changeTextView;

  @NonNull
  public final TextView exit;

  @NonNull
  public final LinearLayout linarlayoutvertical;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView rateUs;

  @NonNull
  public final RelativeLayout rllll;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private BackPressedDilogeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelDialougeiV, @NonNull TextView changeTextView,
      @NonNull TextView exit, @NonNull LinearLayout linarlayoutvertical,
      @NonNull LottieAnimationView lottie, @NonNull TextView rateUs,
      @NonNull RelativeLayout rllll) {
    this.rootView = rootView;
    this.cancelDialougeiV = cancelDialougeiV;
    this.changeTextView = changeTextView;
    this.exit = exit;
    this.linarlayoutvertical = linarlayoutvertical;
    this.lottie = lottie;
    this.rateUs = rateUs;
    this.rllll = rllll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackPressedDilogeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackPressedDilogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view here. The manual addView that follows needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.back_pressed_diloge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackPressedDilogeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id still holds the id that was not
    // found. For example, if the layout lacks exit, the cancelDialougeiV and changeTextView
    // lookups succeed, the break happens at exit, and the message names exit.
    missingId: {
      id = R.id.cancelDialougeiV;
      ImageView cancelDialougeiV = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialougeiV == null) {
        break missingId;
      }

      id = R.id.changeTextView;
      TextView changeTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeTextView == null) {
        break missingId;
      }

      id = R.id.exit;
      TextView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.linarlayoutvertical;
      LinearLayout linarlayoutvertical = ViewBindings.findChildViewById(rootView, id);
      if (linarlayoutvertical == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.rateUs;
      TextView rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.rllll;
      RelativeLayout rllll = ViewBindings.findChildViewById(rootView, id);
      if (rllll == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new BackPressedDilogeBinding((RelativeLayout) rootView, cancelDialougeiV,
          changeTextView, exit, linarlayoutvertical, lottie, rateUs, rllll);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
