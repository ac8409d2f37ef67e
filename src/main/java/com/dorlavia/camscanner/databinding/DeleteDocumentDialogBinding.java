/*
 * Binds the delete_document_dialog layout: a LinearLayout root, also exposed as main, and three
 * children (two text views and an image) found by id. Both inflate overloads finish in bind. bind
 * leaves its labeled block at the first missing view and throws NullPointerException with that
 * view's resource name, so each field of a returned binding is non-null.
 */
package com.dorlavia.camscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavia.camscanner.R;

public final class DeleteDocumentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * TextView bound from R.id.iv_close. It is distinct from ivclose, an ImageView bound from
   * R.id.ivclose; the two field names differ only in letter case.
   */
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final ImageView ivclose;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvDelete;

  private DeleteDocumentDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView ivClose,
      @NonNull ImageView ivclose, @NonNull LinearLayout main, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivclose = ivclose;
    this.main = main;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteDocumentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteDocumentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params during inflation. Attaching happens on the next lines, and
    // only when requested with a non-null parent.
    View root = inflater.inflate(R.layout.delete_document_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteDocumentDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_close, ivclose, then tv_delete. When several are absent, the first in that
    // order is the one reported.
    missingId: {
      id = R.id.iv_close;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivclose;
      ImageView ivclose = ViewBindings.findChildViewById(rootView, id);
      if (ivclose == null) {
        break missingId;
      }

      // main is the root cast, not a lookup, so it can never be missing and does not touch id. If
      // tv_delete is absent, id is set to it just before that lookup and the message names
      // tv_delete.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // Reached once all three lookups pass. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new DeleteDocumentDialogBinding((LinearLayout) rootView, ivClose, ivclose, main,
          tvDelete);
    }
    // Builds the exception text from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
