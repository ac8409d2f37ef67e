/*
 * Binds the set_pdf_pswrd resource, whose root is a LinearLayout, into typed, non-null fields: a
 * container, two EditTexts, four ImageViews and three TextViews. inflate builds the tree,
 * optionally adds it to a parent, and passes it to bind. bind resolves ten child ids in a fixed
 * order and reuses the root as the main field. The first id that cannot be found makes bind throw
 * a NullPointerException naming that id; otherwise the private constructor stores all views.
 */
package com.dorlavia.camscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavia.camscanner.R;

public final class SetPdfPswrdBinding implements ViewBinding {
  /**
   * The inflated LinearLayout root; main is assigned the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout confirmRelative;

  @NonNull
  public final EditText etConfirmPswrd;

  @NonNull
  public final EditText etEnterPswrd;

  @NonNull
  public final ImageView ivConfirmPswrdHide;

  @NonNull
  public final ImageView ivConfirmPswrdShow;

  @NonNull
  public final ImageView ivEnterPswrdHide;

  @NonNull
  public final ImageView ivEnterPswrdShow;

  /**
   * Not a child view: bind sets it from the root cast, so it is identical to getRoot().
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView pdfPassword;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  /**
   * Reachable only through bind, after every lookup has returned a view.
   */
  private SetPdfPswrdBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout confirmRelative, @NonNull EditText etConfirmPswrd,
      @NonNull EditText etEnterPswrd, @NonNull ImageView ivConfirmPswrdHide,
      @NonNull ImageView ivConfirmPswrdShow, @NonNull ImageView ivEnterPswrdHide,
      @NonNull ImageView ivEnterPswrdShow, @NonNull LinearLayout main,
      @NonNull TextView pdfPassword, @NonNull TextView tvCancel, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.confirmRelative = confirmRelative;
    this.etConfirmPswrd = etConfirmPswrd;
    this.etEnterPswrd = etEnterPswrd;
    this.ivConfirmPswrdHide = ivConfirmPswrdHide;
    this.ivConfirmPswrdShow = ivConfirmPswrdShow;
    this.ivEnterPswrdHide = ivEnterPswrdHide;
    this.ivEnterPswrdShow = ivEnterPswrdShow;
    this.main = main;
    this.pdfPassword = pdfPassword;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the root gets no layout parameters from its XML attributes at
   * inflation.
   */
  @NonNull
  public static SetPdfPswrdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and then attaches by hand, so bind always sees this layout's root
   * rather than the parent. When attachToParent is true, parent must be non-null or addView throws
   * a NullPointerException.
   */
  @NonNull
  public static SetPdfPswrdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.set_pdf_pswrd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Child ids are resolved with ViewBindings.findChildViewById in the order below. A found view of
   * another class, for example a plain TextView where an EditText is expected, throws
   * ClassCastException at the assignment instead of the missing-view error.
   */
  @NonNull
  public static SetPdfPswrdBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.confirm_relative;
      RelativeLayout confirmRelative = ViewBindings.findChildViewById(rootView, id);
      if (confirmRelative == null) {
        break missingId;
      }

      id = R.id.et_confirm_pswrd;
      EditText etConfirmPswrd = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPswrd == null) {
        break missingId;
      }

      id = R.id.et_enter_pswrd;
      EditText etEnterPswrd = ViewBindings.findChildViewById(rootView, id);
      if (etEnterPswrd == null) {
        break missingId;
      }

      id = R.id.iv_confirm_pswrd_hide;
      ImageView ivConfirmPswrdHide = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmPswrdHide == null) {
        break missingId;
      }

      id = R.id.iv_confirm_pswrd_show;
      ImageView ivConfirmPswrdShow = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmPswrdShow == null) {
        break missingId;
      }

      id = R.id.iv_enter_pswrd_hide;
      ImageView ivEnterPswrdHide = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterPswrdHide == null) {
        break missingId;
      }

      id = R.id.iv_enter_pswrd_show;
      ImageView ivEnterPswrdShow = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterPswrdShow == null) {
        break missingId;
      }

      // Cast after the seven confirm and enter lookups and before pdf_password, so a root that is
      // not a LinearLayout throws ClassCastException here ahead of any later missing id.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.pdf_password;
      TextView pdfPassword = ViewBindings.findChildViewById(rootView, id);
      if (pdfPassword == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      return new SetPdfPswrdBinding((LinearLayout) rootView, confirmRelative, etConfirmPswrd,
          etEnterPswrd, ivConfirmPswrdHide, ivConfirmPswrdShow, ivEnterPswrdHide, ivEnterPswrdShow,
          main, pdfPassword, tvCancel, tvDone);
    }
    // Reached only by a break, with id set to the lookup that failed. Example: if et_enter_pswrd
    // and tv_done are both absent, the search stops at et_enter_pswrd, the third id, and only it
    // is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
