/*
 * Wraps the ad_loading_dialog layout, whose RelativeLayout root is the only view it exposes,
 * through both getRoot and adLoadProgress. Both inflate overloads end in bind, and a caller that
 * already has the inflated root can call bind directly.
 */
package com.dorlavia.camscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlavia.camscanner.R;

public final class AdLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: the layout root is the progress container itself, so bind does no
   * child lookup.
   */
  @NonNull
  public final RelativeLayout adLoadProgress;

  private AdLoadingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLoadProgress) {
    this.rootView = rootView;
    this.adLoadProgress = adLoadProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while parent still supplies layout
    // params. The view is added on the next line only when attachToParent is true, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.ad_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdLoadingDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the view passed in is not a RelativeLayout.
    RelativeLayout ad_load_progress = (RelativeLayout) rootView;

    return new AdLoadingDialogBinding((RelativeLayout) rootView, ad_load_progress);
  }
}
