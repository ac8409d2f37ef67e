/*
 * Gives typed, non-null access to the views of the group_doc_bottomsheet_dailog layout, whose root
 * must be a LinearLayout. Both inflate overloads inflate the layout unattached, add it to the
 * parent only when asked, and pass the root to bind. bind resolves every child ID in a fixed order
 * and builds an instance only when all of them are found; otherwise it throws. The instance holds
 * nothing but these references, fixed at construction, so it stays valid for as long as the
 * inflated view tree lives.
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

public final class GroupDocBottomsheetDailogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMove;

  @NonNull
  public final ImageView ivRename;

  @NonNull
  public final ImageView ivSaveGallery;

  @NonNull
  public final ImageView ivSavePdf;

  @NonNull
  public final ImageView ivSendMail;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlMoveFolder;

  @NonNull
  public final RelativeLayout rlRename;

  @NonNull
  public final RelativeLayout rlSaveAsPdf;

  @NonNull
  public final RelativeLayout rlSaveToGallery;

  @NonNull
  public final RelativeLayout rlSendToMail;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final TextView tvDialogDate;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView txtSavePdf;

  /**
   * Private so bind is the only way to build an instance, which means every field has already
   * passed its null check.
   */
  private GroupDocBottomsheetDailogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivMove, @NonNull ImageView ivRename,
      @NonNull ImageView ivSaveGallery, @NonNull ImageView ivSavePdf,
      @NonNull ImageView ivSendMail, @NonNull ImageView ivShare, @NonNull RelativeLayout rlDelete,
      @NonNull RelativeLayout rlMoveFolder, @NonNull RelativeLayout rlRename,
      @NonNull RelativeLayout rlSaveAsPdf, @NonNull RelativeLayout rlSaveToGallery,
      @NonNull RelativeLayout rlSendToMail, @NonNull RelativeLayout rlShare,
      @NonNull TextView tvDialogDate, @NonNull TextView tvDialogTitle,
      @NonNull TextView txtSavePdf) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivMove = ivMove;
    this.ivRename = ivRename;
    this.ivSaveGallery = ivSaveGallery;
    this.ivSavePdf = ivSavePdf;
    this.ivSendMail = ivSendMail;
    this.ivShare = ivShare;
    this.rlDelete = rlDelete;
    this.rlMoveFolder = rlMoveFolder;
    this.rlRename = rlRename;
    this.rlSaveAsPdf = rlSaveAsPdf;
    this.rlSaveToGallery = rlSaveToGallery;
    this.rlSendToMail = rlSendToMail;
    this.rlShare = rlShare;
    this.tvDialogDate = tvDialogDate;
    this.tvDialogTitle = tvDialogTitle;
    this.txtSavePdf = txtSavePdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupDocBottomsheetDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupDocBottomsheetDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater would then return the parent instead of
    // the inflated view; the parent is still passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.group_doc_bottomsheet_dailog, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and a null parent, addView is
    // called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupDocBottomsheetDailogBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this block to the throw below; reaching the return means
    // all seventeen children were found.
    missingId: {
      id = R.id.iv_delete;
      // findChildViewById searches the views under rootView, not rootView itself; null means no
      // view with this ID is in the tree.
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // Lookup order decides the error: if both iv_move and rl_share are absent, the break happens
      // at iv_move and only that ID is reported.
      id = R.id.iv_move;
      ImageView ivMove = ViewBindings.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.iv_rename;
      ImageView ivRename = ViewBindings.findChildViewById(rootView, id);
      if (ivRename == null) {
        break missingId;
      }

      id = R.id.iv_save_gallery;
      ImageView ivSaveGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveGallery == null) {
        break missingId;
      }

      id = R.id.iv_save_pdf;
      ImageView ivSavePdf = ViewBindings.findChildViewById(rootView, id);
      if (ivSavePdf == null) {
        break missingId;
      }

      id = R.id.iv_send_mail;
      ImageView ivSendMail = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMail == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_move_folder;
      RelativeLayout rlMoveFolder = ViewBindings.findChildViewById(rootView, id);
      if (rlMoveFolder == null) {
        break missingId;
      }

      id = R.id.rl_rename;
      RelativeLayout rlRename = ViewBindings.findChildViewById(rootView, id);
      if (rlRename == null) {
        break missingId;
      }

      id = R.id.rl_save_as_pdf;
      RelativeLayout rlSaveAsPdf = ViewBindings.findChildViewById(rootView, id);
      if (rlSaveAsPdf == null) {
        break missingId;
      }

      id = R.id.rl_save_to_gallery;
      RelativeLayout rlSaveToGallery = ViewBindings.findChildViewById(rootView, id);
      if (rlSaveToGallery == null) {
        break missingId;
      }

      id = R.id.rl_send_to_mail;
      RelativeLayout rlSendToMail = ViewBindings.findChildViewById(rootView, id);
      if (rlSendToMail == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.tv_dialog_date;
      TextView tvDialogDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDate == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.txtSavePdf;
      TextView txtSavePdf = ViewBindings.findChildViewById(rootView, id);
      if (txtSavePdf == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // when every child ID is present.
      return new GroupDocBottomsheetDailogBinding((LinearLayout) rootView, ivDelete, ivMove,
          ivRename, ivSaveGallery, ivSavePdf, ivSendMail, ivShare, rlDelete, rlMoveFolder,
          rlRename, rlSaveAsPdf, rlSaveToGallery, rlSendToMail, rlShare, tvDialogDate,
          tvDialogTitle, txtSavePdf);
    }
    // getResourceName gives the full name, such as com.dorlavia.camscanner:id/iv_delete, instead
    // of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
