/*
 * Concrete binding for activity_single_edit, the largest layout here, with 83 views that have ids
 * plus the root RelativeLayout. mapBindings walks the inflated tree into an 84-slot array, and the
 * private constructor casts each slot to its view type and hands them to the
 * ActivitySingleEditBinding constructor. The root is then tagged with this binding. No variables
 * or observable fields are bound, so the only state is mDirtyFlags: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero. Every access to the flag holds this object's lock.
 */
package com.dorlavia.camscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.camscanner.R;

public class ActivitySingleEditBindingImpl extends ActivitySingleEditBinding {

    /**
     * No included layouts are mapped, so mapBindings only fills slots for this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block below, before any instance exists; mapBindings looks up each
     * found view's id here to choose its slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 83 without gaps; slot 0 is kept for the root, which is why the array
        // size passed in the constructor is 84.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with R.id.back lands in bindings[1], which the constructor casts
        // to ImageView.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.done, 2);
        sViewsWithIds.put(R.id.rlMain, 3);
        sViewsWithIds.put(R.id.editImg, 4);
        sViewsWithIds.put(R.id.stickerView, 5);
        sViewsWithIds.put(R.id.lottie, 6);
        sViewsWithIds.put(R.id.rlBottom, 7);
        sViewsWithIds.put(R.id.lyEditTools, 8);
        sViewsWithIds.put(R.id.rvEditTools, 9);
        sViewsWithIds.put(R.id.lyColorFilter, 10);
        sViewsWithIds.put(R.id.closeFilter, 11);
        sViewsWithIds.put(R.id.rvFilter, 12);
        sViewsWithIds.put(R.id.applyFilter, 13);
        sViewsWithIds.put(R.id.lyOpacity, 14);
        sViewsWithIds.put(R.id.closeOpacity, 15);
        sViewsWithIds.put(R.id.txtOpacity, 16);
        sViewsWithIds.put(R.id.sbOpacity, 17);
        sViewsWithIds.put(R.id.applyOpacity, 18);
        sViewsWithIds.put(R.id.ly_overlay, 19);
        sViewsWithIds.put(R.id.iv_close_overlay, 20);
        sViewsWithIds.put(R.id.tv_overlay_opacity, 21);
        sViewsWithIds.put(R.id.sb_overlay, 22);
        sViewsWithIds.put(R.id.rv_overlay, 23);
        sViewsWithIds.put(R.id.iv_apply_overlay, 24);
        sViewsWithIds.put(R.id.ly_color_effect, 25);
        sViewsWithIds.put(R.id.iv_close_effect, 26);
        sViewsWithIds.put(R.id.rv_color_effect, 27);
        sViewsWithIds.put(R.id.iv_apply_effect, 28);
        sViewsWithIds.put(R.id.lyText, 29);
        sViewsWithIds.put(R.id.closeTxt, 30);
        sViewsWithIds.put(R.id.iv_txt_font, 31);
        sViewsWithIds.put(R.id.txtFont, 32);
        sViewsWithIds.put(R.id.iv_txt_color, 33);
        sViewsWithIds.put(R.id.iv_txt_alignment, 34);
        sViewsWithIds.put(R.id.rvFont, 35);
        sViewsWithIds.put(R.id.rlTxtColor, 36);
        sViewsWithIds.put(R.id.tvTxtColor, 37);
        sViewsWithIds.put(R.id.sbTxtColor, 38);
        sViewsWithIds.put(R.id.lyAlignment, 39);
        sViewsWithIds.put(R.id.iv_align_left, 40);
        sViewsWithIds.put(R.id.iv_align_center, 41);
        sViewsWithIds.put(R.id.iv_align_right, 42);
        sViewsWithIds.put(R.id.ivBold, 43);
        sViewsWithIds.put(R.id.iv_italic, 44);
        sViewsWithIds.put(R.id.applyTxt, 45);
        sViewsWithIds.put(R.id.rlBottom2, 46);
        sViewsWithIds.put(R.id.rlSignature, 47);
        sViewsWithIds.put(R.id.closeSignature, 48);
        sViewsWithIds.put(R.id.applySignature, 49);
        sViewsWithIds.put(R.id.lyBtn, 50);
        sViewsWithIds.put(R.id.llCreateSig, 51);
        sViewsWithIds.put(R.id.iv_create_signature, 52);
        sViewsWithIds.put(R.id.txtCreateSig, 53);
        sViewsWithIds.put(R.id.llSavedSig, 54);
        sViewsWithIds.put(R.id.savedSignature, 55);
        sViewsWithIds.put(R.id.txtSavedSig, 56);
        sViewsWithIds.put(R.id.lySeekView, 57);
        sViewsWithIds.put(R.id.signatureView, 58);
        sViewsWithIds.put(R.id.clearSignature, 59);
        sViewsWithIds.put(R.id.penSize, 60);
        sViewsWithIds.put(R.id.sbPenSize, 61);
        sViewsWithIds.put(R.id.penColor, 62);
        sViewsWithIds.put(R.id.sbPenColor, 63);
        sViewsWithIds.put(R.id.rlSignatureList, 64);
        sViewsWithIds.put(R.id.rvSignature, 65);
        sViewsWithIds.put(R.id.noSignature, 66);
        sViewsWithIds.put(R.id.rlWatermark, 67);
        sViewsWithIds.put(R.id.closeWatermark, 68);
        sViewsWithIds.put(R.id.applyWatermark, 69);
        sViewsWithIds.put(R.id.etWatermarkTxt, 70);
        sViewsWithIds.put(R.id.lyBtn2, 71);
        sViewsWithIds.put(R.id.ivWatermarkColor, 72);
        sViewsWithIds.put(R.id.txtWatermarkColor, 73);
        sViewsWithIds.put(R.id.iv_watermark_opacity, 74);
        sViewsWithIds.put(R.id.watermarkOpacity, 75);
        sViewsWithIds.put(R.id.watermarkFont, 76);
        sViewsWithIds.put(R.id.rlWatermarkColor, 77);
        sViewsWithIds.put(R.id.tvWatermarkColor, 78);
        sViewsWithIds.put(R.id.sbWatermarkColor, 79);
        sViewsWithIds.put(R.id.rlWatermarOpacity, 80);
        sViewsWithIds.put(R.id.sbWatermarkOpacity, 81);
        sViewsWithIds.put(R.id.rvWatermarkFont, 82);
        // Highest slot; a new view would take slot 84 and the array size in the constructor would
        // become 85.
        sViewsWithIds.put(R.id.tabNative, 83);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Entry point once the layout has been inflated; root must be that layout's top view.
     */
    public ActivitySingleEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 84 is slot 0 for the root plus slots 1 to 83 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 84, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled slot array; being private, it only receives arrays built by the public
     * constructor from sViewsWithIds.
     */
    private ActivitySingleEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields. Arguments follow the parent constructor's
        // parameter order, not slot order, so the first is slot 13 (R.id.applyFilter) and the
        // second slot 18 (R.id.applyOpacity). Each cast must match the view class in the layout or
        // construction fails with ClassCastException; for example, slot 59 (R.id.clearSignature)
        // is a TextView and slot 83 (R.id.tabNative) a FrameLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[59]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[70]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[54]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[60]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[80]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.RelativeLayout) bindings[77]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[65]
            , (androidx.recyclerview.widget.RecyclerView) bindings[82]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.SeekBar) bindings[22]
            , (com.divyanshu.colorseekbar.ColorSeekBar) bindings[63]
            , (android.widget.SeekBar) bindings[61]
            , (com.divyanshu.colorseekbar.ColorSeekBar) bindings[38]
            , (com.divyanshu.colorseekbar.ColorSeekBar) bindings[79]
            , (android.widget.SeekBar) bindings[81]
            , (com.kyanogen.signatureview.SignatureView) bindings[58]
            , (com.dorlavia.camscanner.stickerView.StickerView) bindings[5]
            , (android.widget.FrameLayout) bindings[83]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[73]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.TextView) bindings[75]
            );
        // Slot 0 is the layout's top view; this cast fails if that element is not a
        // RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on root so lookups from
        // that view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, since nothing else is tracked; it is written under the
                // same lock executeBindings uses to clear it.
                mDirtyFlags = 0x1L;
        }
        // Asks the ViewDataBinding base to schedule executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
