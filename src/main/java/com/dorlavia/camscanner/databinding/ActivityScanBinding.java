/*
 * Holds typed references to every view with an id in the activity_scan layout, and exposes the
 * four included scan layouts as their own nested binding objects. Callers get an instance only
 * through the static inflate and bind factories. Those factories pass R.layout.activity_scan to
 * the data binding library, which picks and fills the concrete subclass. The non-deprecated
 * overloads supply DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads
 * that take an explicit component.
 */
package com.dorlavia.camscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.otaliastudios.cameraview.CameraView;

import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * Abstract with a protected constructor, so only the library's subclass creates instances. Each
 * field is final and set once, so a reference never changes for the life of the binding, though
 * the views it points to stay mutable.
 */
public abstract class ActivityScanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView autoTorch;

  @NonNull
  public final CropImageView batchImage;

  @NonNull
  public final RelativeLayout batchImageDiv;

  @NonNull
  public final RelativeLayout batchThumbnail;

  @NonNull
  public final RelativeLayout batchThumbnailLinear;

  @NonNull
  public final ImageView cameraDiscard;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView captureImg;

  @NonNull
  public final ImageView cardImg;

  @NonNull
  public final TextView cardSide;

  @NonNull
  public final ImageView forwardArrow;

  @NonNull
  public final ImageView frame;

  @NonNull
  public final ImageView galleryImage;

  @NonNull
  public final LinearLayout galleryLinear;

  @NonNull
  public final ImageView grid;

  @NonNull
  public final ImageView homeBtn;

  @NonNull
  public final ImageView onTouch;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Included layouts are exposed as child bindings, not raw views, so views inside the passport
   * layout are reached through scPassport and that class's own fields.
   */
  @NonNull
  public final ScanPassportLayoutBinding scPassport;

  @NonNull
  public final ScanBusinessLayoutBinding scanBusi;

  @NonNull
  public final RelativeLayout scanFooter;

  @NonNull
  public final ScanIdcardLayoutBinding scanIdCard;

  @NonNull
  public final ScanLicenseLayoutBinding scanLicense;

  @NonNull
  public final LinearLayout scanSettingHeader;

  @NonNull
  public final TabLayout scanTabLayout;

  @NonNull
  public final RelativeLayout smallScanFrame;

  @NonNull
  public final ImageView torchOff;

  @NonNull
  public final TextView txtBatch;

  @NonNull
  public final TextView txtGallery;

  /**
   * Arguments are matched by position, not by name, and eleven of them are ImageView. Swapping two
   * ImageView arguments still compiles but attaches each field to the wrong view. _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView autoTorch, CropImageView batchImage, RelativeLayout batchImageDiv,
      RelativeLayout batchThumbnail, RelativeLayout batchThumbnailLinear, ImageView cameraDiscard,
      CameraView cameraView, ImageView captureImg, ImageView cardImg, TextView cardSide,
      ImageView forwardArrow, ImageView frame, ImageView galleryImage, LinearLayout galleryLinear,
      ImageView grid, ImageView homeBtn, ImageView onTouch, ProgressBar progressBar,
      ScanPassportLayoutBinding scPassport, ScanBusinessLayoutBinding scanBusi,
      RelativeLayout scanFooter, ScanIdcardLayoutBinding scanIdCard,
      ScanLicenseLayoutBinding scanLicense, LinearLayout scanSettingHeader, TabLayout scanTabLayout,
      RelativeLayout smallScanFrame, ImageView torchOff, TextView txtBatch, TextView txtGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoTorch = autoTorch;
    this.batchImage = batchImage;
    this.batchImageDiv = batchImageDiv;
    this.batchThumbnail = batchThumbnail;
    this.batchThumbnailLinear = batchThumbnailLinear;
    this.cameraDiscard = cameraDiscard;
    this.cameraView = cameraView;
    this.captureImg = captureImg;
    this.cardImg = cardImg;
    this.cardSide = cardSide;
    this.forwardArrow = forwardArrow;
    this.frame = frame;
    this.galleryImage = galleryImage;
    this.galleryLinear = galleryLinear;
    this.grid = grid;
    this.homeBtn = homeBtn;
    this.onTouch = onTouch;
    this.progressBar = progressBar;
    this.scPassport = scPassport;
    this.scanBusi = scanBusi;
    this.scanFooter = scanFooter;
    this.scanIdCard = scanIdCard;
    this.scanLicense = scanLicense;
    this.scanSettingHeader = scanSettingHeader;
    this.scanTabLayout = scanTabLayout;
    this.smallScanFrame = smallScanFrame;
    this.torchOff = torchOff;
    this.txtBatch = txtBatch;
    this.txtGallery = txtGallery;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only resolves
    // the top view's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal uses the layout id to find the concrete binding for activity_scan, and the
    // result is cast to this type.
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, com.dorlavia.camscanner.R.layout.activity_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the top view's layout_ attributes are not resolved against any
    // container until the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, com.dorlavia.camscanner.R.layout.activity_scan, null, false, component);
  }

  /**
   * Binds an already inflated view tree instead of inflating one. The cast only holds if the view
   * came from activity_scan.
   */
  public static ActivityScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityScanBinding)bind(component, view, com.dorlavia.camscanner.R.layout.activity_scan);
  }
}
