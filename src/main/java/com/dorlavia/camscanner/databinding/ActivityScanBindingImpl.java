/*
 * Concrete binding for activity_scan. A static table gives each view with an id a slot in a
 * 31-element array, and mapBindings fills that array in one walk of the view tree. The private
 * constructor then hands the slots to the superclass by position. The layout has no variables or
 * observables, so the invalidateAll, requestRebind and executeBindings cycle only sets and clears
 * mDirtyFlags and writes no view. Every read and write of mDirtyFlags happens inside
 * synchronized(this).
 */
package com.dorlavia.camscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.camscanner.R;

public class ActivityScanBindingImpl extends ActivityScanBinding {

    /**
     * Null: there is no include table, so the four included layouts are found by their ids at
     * slots 2 to 5 like any other view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 are not in this map. They hold the two RelativeLayouts kept in mboundView0
        // and mboundView1.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.scanIdCard maps to slot 2, so mapBindings stores that view in
        // bindings[2] and the constructor wraps it with ScanIdcardLayoutBinding.bind.
        sViewsWithIds.put(R.id.scanIdCard, 2);
        sViewsWithIds.put(R.id.scanBusi, 3);
        sViewsWithIds.put(R.id.scPassport, 4);
        sViewsWithIds.put(R.id.scanLicense, 5);
        sViewsWithIds.put(R.id.scan_setting_header, 6);
        sViewsWithIds.put(R.id.homeBtn, 7);
        sViewsWithIds.put(R.id.torchOff, 8);
        sViewsWithIds.put(R.id.onTouch, 9);
        sViewsWithIds.put(R.id.autoTorch, 10);
        sViewsWithIds.put(R.id.grid, 11);
        sViewsWithIds.put(R.id.cameraView, 12);
        sViewsWithIds.put(R.id.cardSide, 13);
        sViewsWithIds.put(R.id.smallScanFrame, 14);
        sViewsWithIds.put(R.id.cardImg, 15);
        sViewsWithIds.put(R.id.frame, 16);
        sViewsWithIds.put(R.id.progressBar, 17);
        sViewsWithIds.put(R.id.scanTabLayout, 18);
        sViewsWithIds.put(R.id.scanFooter, 19);
        sViewsWithIds.put(R.id.cameraDiscard, 20);
        sViewsWithIds.put(R.id.gallery_linear, 21);
        sViewsWithIds.put(R.id.galleryImage, 22);
        sViewsWithIds.put(R.id.txt_gallery, 23);
        sViewsWithIds.put(R.id.captureImg, 24);
        sViewsWithIds.put(R.id.batchThumbnailLinear, 25);
        sViewsWithIds.put(R.id.batchImageDiv, 26);
        sViewsWithIds.put(R.id.batchImage, 27);
        sViewsWithIds.put(R.id.txtBatch, 28);
        sViewsWithIds.put(R.id.forwardArrow, 29);
        sViewsWithIds.put(R.id.batchThumbnail, 30);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * 31 is the array length: slots 0 to 30, matching the highest index in sViewsWithIds.
     */
    public ActivityScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument casts one slot to the matching superclass parameter; for example,
        // bindings[12] becomes cameraView. Using the wrong index gives a ClassCastException if the
        // types differ, or a silently wrong view if they match. The leading 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (me.pqpo.smartcropperlib.view.CropImageView) bindings[27]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.ImageView) bindings[20]
            , (com.otaliastudios.cameraview.CameraView) bindings[12]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[17]
            , bindings[4] != null ? com.dorlavia.camscanner.databinding.ScanPassportLayoutBinding.bind((android.view.View) bindings[4]) : null
            , bindings[3] != null ? com.dorlavia.camscanner.databinding.ScanBusinessLayoutBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.RelativeLayout) bindings[19]
            , bindings[2] != null ? com.dorlavia.camscanner.databinding.ScanIdcardLayoutBinding.bind((android.view.View) bindings[2]) : null
            , bindings[5] != null ? com.dorlavia.camscanner.databinding.ScanLicenseLayoutBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[23]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag that marked this view without an id is cleared once the view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view so that later lookups on the same root find it.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, which here only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; bit 1 is the only one set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The argument is not stored, and true is returned for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the whole pass; no view is written here.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll narrows it to 1, and
     * executeBindings resets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
