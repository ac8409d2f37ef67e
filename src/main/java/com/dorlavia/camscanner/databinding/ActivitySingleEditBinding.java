/*
 * Exposes every view with an id in the activity_single_edit layout as a public final typed field.
 * The layout mixes platform widgets with views from Lottie, a color seek bar library, a signature
 * library and the app's own StickerView. Instances come only from the static inflate and bind
 * factories, which pass R.layout.activity_single_edit to the data binding library so it can pick
 * and fill the concrete subclass. The plain overloads forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(). Unlike the scan binding, there are no included layouts,
 * so every field is a direct view reference.
 */
package com.dorlavia.camscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.divyanshu.colorseekbar.ColorSeekBar;
import com.dorlavia.camscanner.stickerView.StickerView;
import com.kyanogen.signatureview.SignatureView;

/**
 * Abstract with a protected constructor, so instances are built by the library's subclass. Every
 * field is final and set once there, so a reference never changes while the view it points to
 * remains mutable.
 */
public abstract class ActivitySingleEditBinding extends ViewDataBinding {
  /**
   * Fields are sorted by name in plain character order, matching the constructor's parameter
   * order. For example, rlWatermarOpacity comes before rlWatermark because an uppercase O sorts
   * before a lowercase k. Keep both lists in step when a view id changes.
   */
  @NonNull
  public final ImageView applyFilter;

  @NonNull
  public final ImageView applyOpacity;

  @NonNull
  public final ImageView applySignature;

  @NonNull
  public final ImageView applyTxt;

  @NonNull
  public final ImageView applyWatermark;

  @NonNull
  public final ImageView back;

  /**
   * Typed as TextView, unlike the ImageView apply and close controls around it, so image calls
   * such as setImageResource are not available on it.
   */
  @NonNull
  public final TextView clearSignature;

  @NonNull
  public final ImageView closeFilter;

  @NonNull
  public final ImageView closeOpacity;

  @NonNull
  public final ImageView closeSignature;

  @NonNull
  public final ImageView closeTxt;

  @NonNull
  public final ImageView closeWatermark;

  @NonNull
  public final ImageView done;

  @NonNull
  public final ImageView editImg;

  /**
   * The only EditText in this layout; its current text can be empty.
   */
  @NonNull
  public final EditText etWatermarkTxt;

  @NonNull
  public final ImageView ivAlignCenter;

  @NonNull
  public final ImageView ivAlignLeft;

  @NonNull
  public final ImageView ivAlignRight;

  @NonNull
  public final ImageView ivApplyEffect;

  @NonNull
  public final ImageView ivApplyOverlay;

  @NonNull
  public final ImageView ivBold;

  @NonNull
  public final ImageView ivCloseEffect;

  @NonNull
  public final ImageView ivCloseOverlay;

  @NonNull
  public final ImageView ivCreateSignature;

  @NonNull
  public final ImageView ivItalic;

  @NonNull
  public final ImageView ivTxtAlignment;

  @NonNull
  public final ImageView ivTxtColor;

  @NonNull
  public final ImageView ivTxtFont;

  @NonNull
  public final ImageView ivWatermarkColor;

  @NonNull
  public final ImageView ivWatermarkOpacity;

  @NonNull
  public final LinearLayout llCreateSig;

  @NonNull
  public final LinearLayout llSavedSig;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final LinearLayout lyAlignment;

  @NonNull
  public final LinearLayout lyBtn;

  @NonNull
  public final LinearLayout lyBtn2;

  @NonNull
  public final LinearLayout lyColorEffect;

  @NonNull
  public final LinearLayout lyColorFilter;

  @NonNull
  public final LinearLayout lyEditTools;

  @NonNull
  public final LinearLayout lyOpacity;

  @NonNull
  public final LinearLayout lyOverlay;

  @NonNull
  public final LinearLayout lySeekView;

  @NonNull
  public final LinearLayout lyText;

  @NonNull
  public final TextView noSignature;

  /**
   * penColor and penSize are TextViews. The adjustable controls with matching names are
   * sbPenColor, a ColorSeekBar, and sbPenSize, a SeekBar.
   */
  @NonNull
  public final TextView penColor;

  @NonNull
  public final TextView penSize;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlBottom2;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlSignature;

  @NonNull
  public final RelativeLayout rlSignatureList;

  @NonNull
  public final RelativeLayout rlTxtColor;

  @NonNull
  public final RelativeLayout rlWatermarOpacity;

  @NonNull
  public final RelativeLayout rlWatermark;

  @NonNull
  public final RelativeLayout rlWatermarkColor;

  /**
   * None of the seven RecyclerView fields lists any items until it has an adapter and a
   * LayoutManager; the LayoutManager may also come from the layout XML. This binding sets neither.
   */
  @NonNull
  public final RecyclerView rvColorEffect;

  @NonNull
  public final RecyclerView rvEditTools;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final RecyclerView rvFont;

  @NonNull
  public final RecyclerView rvOverlay;

  @NonNull
  public final RecyclerView rvSignature;

  @NonNull
  public final RecyclerView rvWatermarkFont;

  @NonNull
  public final ImageView savedSignature;

  @NonNull
  public final SeekBar sbOpacity;

  @NonNull
  public final SeekBar sbOverlay;

  /**
   * sbPenColor, sbTxtColor and sbWatermarkColor are declared as ColorSeekBar. sbOpacity,
   * sbOverlay, sbPenSize and sbWatermarkOpacity are declared as android.widget.SeekBar. Code that
   * handles all the sb fields must account for both types.
   */
  @NonNull
  public final ColorSeekBar sbPenColor;

  @NonNull
  public final SeekBar sbPenSize;

  @NonNull
  public final ColorSeekBar sbTxtColor;

  @NonNull
  public final ColorSeekBar sbWatermarkColor;

  @NonNull
  public final SeekBar sbWatermarkOpacity;

  /**
   * Comes from the com.kyanogen.signatureview library. This binding only holds the reference and
   * attaches no listeners to it.
   */
  @NonNull
  public final SignatureView signatureView;

  /**
   * StickerView is declared in this app's own stickerView package, so moving or renaming that
   * class must be matched in both the layout and this field type.
   */
  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final FrameLayout tabNative;

  @NonNull
  public final TextView tvOverlayOpacity;

  @NonNull
  public final TextView tvTxtColor;

  @NonNull
  public final TextView tvWatermarkColor;

  @NonNull
  public final TextView txtCreateSig;

  @NonNull
  public final TextView txtFont;

  @NonNull
  public final TextView txtOpacity;

  @NonNull
  public final TextView txtSavedSig;

  @NonNull
  public final TextView txtWatermarkColor;

  /**
   * watermarkFont is an ImageView and watermarkOpacity is a TextView. The font list and the
   * opacity control are rvWatermarkFont and sbWatermarkOpacity.
   */
  @NonNull
  public final ImageView watermarkFont;

  @NonNull
  public final TextView watermarkOpacity;

  /**
   * Arguments are bound by position, and thirty of them are ImageView. Two swapped ImageView
   * arguments still compile but attach each field to the wrong view. The parameter order must stay
   * identical to the field list.
   */
  protected ActivitySingleEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView applyFilter, ImageView applyOpacity, ImageView applySignature, ImageView applyTxt,
      ImageView applyWatermark, ImageView back, TextView clearSignature, ImageView closeFilter,
      ImageView closeOpacity, ImageView closeSignature, ImageView closeTxt,
      ImageView closeWatermark, ImageView done, ImageView editImg, EditText etWatermarkTxt,
      ImageView ivAlignCenter, ImageView ivAlignLeft, ImageView ivAlignRight,
      ImageView ivApplyEffect, ImageView ivApplyOverlay, ImageView ivBold,
      ImageView ivCloseEffect, ImageView ivCloseOverlay, ImageView ivCreateSignature,
      ImageView ivItalic, ImageView ivTxtAlignment, ImageView ivTxtColor, ImageView ivTxtFont,
      ImageView ivWatermarkColor, ImageView ivWatermarkOpacity, LinearLayout llCreateSig,
      LinearLayout llSavedSig, LottieAnimationView lottie, LinearLayout lyAlignment,
      LinearLayout lyBtn, LinearLayout lyBtn2, LinearLayout lyColorEffect,
      LinearLayout lyColorFilter, LinearLayout lyEditTools, LinearLayout lyOpacity,
      LinearLayout lyOverlay, LinearLayout lySeekView, LinearLayout lyText, TextView noSignature,
      TextView penColor, TextView penSize, RelativeLayout rlBottom, RelativeLayout rlBottom2,
      RelativeLayout rlMain, RelativeLayout rlSignature, RelativeLayout rlSignatureList,
      RelativeLayout rlTxtColor, RelativeLayout rlWatermarOpacity, RelativeLayout rlWatermark,
      RelativeLayout rlWatermarkColor, RecyclerView rvColorEffect, RecyclerView rvEditTools,
      RecyclerView rvFilter, RecyclerView rvFont, RecyclerView rvOverlay,
      RecyclerView rvSignature, RecyclerView rvWatermarkFont, ImageView savedSignature,
      SeekBar sbOpacity, SeekBar sbOverlay, ColorSeekBar sbPenColor, SeekBar sbPenSize,
      ColorSeekBar sbTxtColor, ColorSeekBar sbWatermarkColor, SeekBar sbWatermarkOpacity,
      SignatureView signatureView, StickerView stickerView, FrameLayout tabNative,
      TextView tvOverlayOpacity, TextView tvTxtColor, TextView tvWatermarkColor,
      TextView txtCreateSig, TextView txtFont, TextView txtOpacity, TextView txtSavedSig,
      TextView txtWatermarkColor, ImageView watermarkFont, TextView watermarkOpacity) {
    // Runs first, storing the root view and the count of observable fields before any view
    // reference is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyFilter = applyFilter;
    this.applyOpacity = applyOpacity;
    this.applySignature = applySignature;
    this.applyTxt = applyTxt;
    this.applyWatermark = applyWatermark;
    this.back = back;
    this.clearSignature = clearSignature;
    this.closeFilter = closeFilter;
    this.closeOpacity = closeOpacity;
    this.closeSignature = closeSignature;
    this.closeTxt = closeTxt;
    this.closeWatermark = closeWatermark;
    this.done = done;
    this.editImg = editImg;
    this.etWatermarkTxt = etWatermarkTxt;
    this.ivAlignCenter = ivAlignCenter;
    this.ivAlignLeft = ivAlignLeft;
    this.ivAlignRight = ivAlignRight;
    this.ivApplyEffect = ivApplyEffect;
    this.ivApplyOverlay = ivApplyOverlay;
    this.ivBold = ivBold;
    this.ivCloseEffect = ivCloseEffect;
    this.ivCloseOverlay = ivCloseOverlay;
    this.ivCreateSignature = ivCreateSignature;
    this.ivItalic = ivItalic;
    this.ivTxtAlignment = ivTxtAlignment;
    this.ivTxtColor = ivTxtColor;
    this.ivTxtFont = ivTxtFont;
    this.ivWatermarkColor = ivWatermarkColor;
    this.ivWatermarkOpacity = ivWatermarkOpacity;
    this.llCreateSig = llCreateSig;
    this.llSavedSig = llSavedSig;
    this.lottie = lottie;
    this.lyAlignment = lyAlignment;
    this.lyBtn = lyBtn;
    this.lyBtn2 = lyBtn2;
    this.lyColorEffect = lyColorEffect;
    this.lyColorFilter = lyColorFilter;
    this.lyEditTools = lyEditTools;
    this.lyOpacity = lyOpacity;
    this.lyOverlay = lyOverlay;
    this.lySeekView = lySeekView;
    this.lyText = lyText;
    this.noSignature = noSignature;
    this.penColor = penColor;
    this.penSize = penSize;
    this.rlBottom = rlBottom;
    this.rlBottom2 = rlBottom2;
    this.rlMain = rlMain;
    this.rlSignature = rlSignature;
    this.rlSignatureList = rlSignatureList;
    this.rlTxtColor = rlTxtColor;
    this.rlWatermarOpacity = rlWatermarOpacity;
    this.rlWatermark = rlWatermark;
    this.rlWatermarkColor = rlWatermarkColor;
    this.rvColorEffect = rvColorEffect;
    this.rvEditTools = rvEditTools;
    this.rvFilter = rvFilter;
    this.rvFont = rvFont;
    this.rvOverlay = rvOverlay;
    this.rvSignature = rvSignature;
    this.rvWatermarkFont = rvWatermarkFont;
    this.savedSignature = savedSignature;
    this.sbOpacity = sbOpacity;
    this.sbOverlay = sbOverlay;
    this.sbPenColor = sbPenColor;
    this.sbPenSize = sbPenSize;
    this.sbTxtColor = sbTxtColor;
    this.sbWatermarkColor = sbWatermarkColor;
    this.sbWatermarkOpacity = sbWatermarkOpacity;
    this.signatureView = signatureView;
    this.stickerView = stickerView;
    this.tabNative = tabNative;
    this.tvOverlayOpacity = tvOverlayOpacity;
    this.tvTxtColor = tvTxtColor;
    this.tvWatermarkColor = tvWatermarkColor;
    this.txtCreateSig = txtCreateSig;
    this.txtFont = txtFont;
    this.txtOpacity = txtOpacity;
    this.txtSavedSig = txtSavedSig;
    this.txtWatermarkColor = txtWatermarkColor;
    this.watermarkFont = watermarkFont;
    this.watermarkOpacity = watermarkOpacity;
  }

  @NonNull
  public static ActivitySingleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only resolves
    // the top view's layout parameters. The default component is whatever DataBindingComponent was
    // registered app-wide, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets inflateInternal find the concrete binding for
    // activity_single_edit; the result is cast to this type.
    return ViewDataBinding.<ActivitySingleEditBinding>inflateInternal(inflater, com.dorlavia.camscanner.R.layout.activity_single_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySingleEditBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent container; root is null and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the top view's layout_ attributes are not applied to any parent, so a
    // caller attaching the view later must supply layout parameters.
    return ViewDataBinding.<ActivitySingleEditBinding>inflateInternal(inflater, com.dorlavia.camscanner.R.layout.activity_single_edit, null, false, component);
  }

  public static ActivitySingleEditBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating one. The cast only holds if the view was
    // inflated from activity_single_edit.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySingleEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySingleEditBinding)bind(component, view, com.dorlavia.camscanner.R.layout.activity_single_edit);
  }
}
