/*
 * Binds the bottomsheet_dialog layout: a LinearLayout root and fourteen children (rows, icons, a
 * divider image and two text views) that bind finds by id and keeps in final public fields. Both
 * inflate overloads finish in bind. bind checks each lookup in turn inside a labeled block. On the
 * first null it exits the block and throws NullPointerException with that id's resource name, so
 * no binding exists unless all fourteen views were found. A caller can skip inflation and pass an
 * already inflated root straight to bind.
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

public final class BottomsheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clockLL;

  @NonNull
  public final RelativeLayout delete;

  @NonNull
  public final ImageView deviderLine;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMove;

  @NonNull
  public final ImageView ivRename;

  @NonNull
  public final ImageView ivSendMail;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout rlMoveFolder;

  @NonNull
  public final RelativeLayout rlRename;

  @NonNull
  public final RelativeLayout rlSendToMail;

  @NonNull
  public final RelativeLayout share;

  @NonNull
  public final TextView tvDialogDate;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Parameters follow the same order as the lookups in bind. Only bind calls this, after each view
   * has been checked for null.
   */
  private BottomsheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clockLL, @NonNull RelativeLayout delete,
      @NonNull ImageView deviderLine, @NonNull ImageView ivDelete, @NonNull ImageView ivMove,
      @NonNull ImageView ivRename, @NonNull ImageView ivSendMail, @NonNull ImageView ivShare,
      @NonNull RelativeLayout rlMoveFolder, @NonNull RelativeLayout rlRename,
      @NonNull RelativeLayout rlSendToMail, @NonNull RelativeLayout share,
      @NonNull TextView tvDialogDate, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.clockLL = clockLL;
    this.delete = delete;
    this.deviderLine = deviderLine;
    this.ivDelete = ivDelete;
    this.ivMove = ivMove;
    this.ivRename = ivRename;
    this.ivSendMail = ivSendMail;
    this.ivShare = ivShare;
    this.rlMoveFolder = rlMoveFolder;
    this.rlRename = rlRename;
    this.rlSendToMail = rlSendToMail;
    this.share = share;
    this.tvDialogDate = tvDialogDate;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. When attachToParent is true the view is added
    // right after, which fails on a null parent.
    View root = inflater.inflate(R.layout.bottomsheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the missing one. For
    // example, with no iv_move in the layout, clockLL through iv_delete succeed, the block exits
    // at iv_move, and the message carries that id's name.
    missingId: {
      id = R.id.clockLL;
      LinearLayout clockLL = ViewBindings.findChildViewById(rootView, id);
      if (clockLL == null) {
        break missingId;
      }

      id = R.id.delete;
      RelativeLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.deviderLine;
      ImageView deviderLine = ViewBindings.findChildViewById(rootView, id);
      if (deviderLine == null) {
        break missingId;
      }

      // Layout ids here use underscores while the fields use camel case, so renaming an id in the
      // layout changes the R.id constant this line needs.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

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

      id = R.id.rl_send_to_mail;
      RelativeLayout rlSendToMail = ViewBindings.findChildViewById(rootView, id);
      if (rlSendToMail == null) {
        break missingId;
      }

      // This RelativeLayout is bound from R.id.share and is a separate view from the ImageView
      // kept in ivShare.
      id = R.id.share;
      RelativeLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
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

      // Reached only when all fourteen lookups succeed. The root is cast to LinearLayout to match
      // getRoot, and another root type throws ClassCastException here.
      return new BottomsheetDialogBinding((LinearLayout) rootView, clockLL, delete, deviderLine,
          ivDelete, ivMove, ivRename, ivSendMail, ivShare, rlMoveFolder, rlRename, rlSendToMail,
          share, tvDialogDate, tvDialogTitle);
    }
    // Converts the failing int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
