/*
 * Binds the share_group_doc resource, a LinearLayout root with three ImageView and three
 * RelativeLayout children plus one more ImageView, into typed, non-null fields. inflate creates
 * the tree and optionally attaches it, then calls bind. bind finds each child by id in a fixed
 * order and reuses the root as main. A missing id stops the search and is reported in a
 * NullPointerException; a complete set goes to the private constructor.
 */
package com.dorlavia.camscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavia.camscanner.R;

public final class ShareGroupDocBinding implements ViewBinding {
  /**
   * The inflated root; bind passes the same view again as main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPdf;

  @NonNull
  public final ImageView ivPdfPswrd;

  /**
   * Assigned from the root cast in bind, not from a child search, so it is the view getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout rlShareImg;

  @NonNull
  public final RelativeLayout rlSharePdf;

  @NonNull
  public final RelativeLayout rlSharePdfPswrd;

  /**
   * Private; bind is the only caller and passes it only non-null views.
   */
  private ShareGroupDocBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivImg, @NonNull ImageView ivPdf, @NonNull ImageView ivPdfPswrd,
      @NonNull LinearLayout main, @NonNull RelativeLayout rlShareImg,
      @NonNull RelativeLayout rlSharePdf, @NonNull RelativeLayout rlSharePdfPswrd) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.ivPdf = ivPdf;
    this.ivPdfPswrd = ivPdfPswrd;
    this.main = main;
    this.rlShareImg = rlShareImg;
    this.rlSharePdf = rlSharePdf;
    this.rlSharePdfPswrd = rlSharePdfPswrd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareGroupDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always false at inflation, and the root is added with addView only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ShareGroupDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_group_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is found with ViewBindings.findChildViewById; an id found on a view of the wrong
   * class throws ClassCastException at the assignment, not the missing-view error.
   */
  @NonNull
  public static ShareGroupDocBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_pdf;
      ImageView ivPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivPdf == null) {
        break missingId;
      }

      id = R.id.iv_pdf_pswrd;
      ImageView ivPdfPswrd = ViewBindings.findChildViewById(rootView, id);
      if (ivPdfPswrd == null) {
        break missingId;
      }

      // Cast after iv_pdf_pswrd and before rl_share_img, so a non-LinearLayout root throws
      // ClassCastException here even if a later id is missing.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rl_share_img;
      RelativeLayout rlShareImg = ViewBindings.findChildViewById(rootView, id);
      if (rlShareImg == null) {
        break missingId;
      }

      id = R.id.rl_share_pdf;
      RelativeLayout rlSharePdf = ViewBindings.findChildViewById(rootView, id);
      if (rlSharePdf == null) {
        break missingId;
      }

      id = R.id.rl_share_pdf_pswrd;
      RelativeLayout rlSharePdfPswrd = ViewBindings.findChildViewById(rootView, id);
      if (rlSharePdfPswrd == null) {
        break missingId;
      }

      return new ShareGroupDocBinding((LinearLayout) rootView, ivClose, ivImg, ivPdf, ivPdfPswrd,
          main, rlShareImg, rlSharePdf, rlSharePdfPswrd);
    }
    // id holds the first id whose lookup returned null; with rl_share_img and rl_share_pdf both
    // absent, only rl_share_img is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
