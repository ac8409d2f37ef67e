/*
 * Holds typed references to the views of the group_doc_item_list layout, a LinearLayout root
 * holding a document row and a separate new-scan row. Instances come only from bind, reached
 * either directly or through inflate, which inflates unattached, adds the view to the parent when
 * asked, then binds. bind checks seven child IDs in order and throws with the first missing one;
 * otherwise every field is non-null.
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
import com.dorlavia.camscanner.utils.RoundShapeImageView;

public final class GroupDocItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout docLayout;

  /**
   * Both document images are RoundShapeImageView; if the layout declares another view class under
   * these IDs, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundShapeImageView ivCamDoc;

  @NonNull
  public final RoundShapeImageView ivDoc;

  @NonNull
  public final ImageView ivDocItemMore;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final RelativeLayout newScanLayout;

  @NonNull
  public final TextView tvDocName;

  private GroupDocItemListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout docLayout, @NonNull RoundShapeImageView ivCamDoc,
      @NonNull RoundShapeImageView ivDoc, @NonNull ImageView ivDocItemMore,
      @NonNull ImageView ivNote, @NonNull RelativeLayout newScanLayout,
      @NonNull TextView tvDocName) {
    this.rootView = rootView;
    this.docLayout = docLayout;
    this.ivCamDoc = ivCamDoc;
    this.ivDoc = ivDoc;
    this.ivDocItemMore = ivDocItemMore;
    this.ivNote = ivNote;
    this.newScanLayout = newScanLayout;
    this.tvDocName = tvDocName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupDocItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupDocItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the row, while attach stays false so the inflated row,
    // not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.group_doc_item_list, parent, false);
    // true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupDocItemListBinding bind(@NonNull View rootView) {
    int id;
    // Falling out of this block means one lookup returned null, and id still holds that lookup's
    // ID, for example R.id.iv_note when only the note icon is absent.
    missingId: {
      id = R.id.docLayout;
      RelativeLayout docLayout = ViewBindings.findChildViewById(rootView, id);
      if (docLayout == null) {
        break missingId;
      }

      id = R.id.iv_cam_doc;
      RoundShapeImageView ivCamDoc = ViewBindings.findChildViewById(rootView, id);
      if (ivCamDoc == null) {
        break missingId;
      }

      id = R.id.iv_doc;
      RoundShapeImageView ivDoc = ViewBindings.findChildViewById(rootView, id);
      if (ivDoc == null) {
        break missingId;
      }

      id = R.id.iv_doc_item_more;
      ImageView ivDocItemMore = ViewBindings.findChildViewById(rootView, id);
      if (ivDocItemMore == null) {
        break missingId;
      }

      id = R.id.iv_note;
      ImageView ivNote = ViewBindings.findChildViewById(rootView, id);
      if (ivNote == null) {
        break missingId;
      }

      id = R.id.newScanLayout;
      RelativeLayout newScanLayout = ViewBindings.findChildViewById(rootView, id);
      if (newScanLayout == null) {
        break missingId;
      }

      id = R.id.tv_doc_name;
      TextView tvDocName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocName == null) {
        break missingId;
      }

      // Binding a view whose root is not a LinearLayout throws here even when all seven children
      // exist.
      return new GroupDocItemListBinding((LinearLayout) rootView, docLayout, ivCamDoc, ivDoc,
          ivDocItemMore, ivNote, newScanLayout, tvDocName);
    }
    // The message carries the resource's full name, for example
    // com.dorlavia.camscanner:id/tv_doc_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
