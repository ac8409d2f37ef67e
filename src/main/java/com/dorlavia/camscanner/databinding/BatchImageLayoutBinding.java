/*
 * Binds the batch_image_layout view: a RelativeLayout root and four children, namely an image, a
 * Lottie view, a progress RelativeLayout and a SpinKitView, each found by id in bind. Both inflate
 * overloads route through bind. bind throws NullPointerException naming the first id it cannot
 * find, so a binding it returns holds no null field.
 */
package com.dorlavia.camscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorlavia.camscanner.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class BatchImageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBatch;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final RelativeLayout progressRel;

  @NonNull
  public final SpinKitView spinKit;

  /**
   * Called only from bind, after each lookup has returned non-null.
   */
  private BatchImageLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBatch,
      @NonNull LottieAnimationView lottie, @NonNull RelativeLayout progressRel,
      @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.imgBatch = imgBatch;
    this.lottie = lottie;
    this.progressRel = progressRel;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced false during inflation. Attaching is done by hand below, which
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.batch_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchImageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order imgBatch, lottie, progressRel, spinKit decides which id is reported when
    // several are absent. A layout lacking both lottie and spinKit reports lottie, because the
    // block is left at the first failure.
    missingId: {
      id = R.id.imgBatch;
      ImageView imgBatch = ViewBindings.findChildViewById(rootView, id);
      if (imgBatch == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.progressRel;
      RelativeLayout progressRel = ViewBindings.findChildViewById(rootView, id);
      if (progressRel == null) {
        break missingId;
      }

      id = R.id.spinKit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match getRoot's type. Any other root type fails here
      // with ClassCastException.
      return new BatchImageLayoutBinding((RelativeLayout) rootView, imgBatch, lottie, progressRel,
          spinKit);
    }
    // The resource name of whichever id failed becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
