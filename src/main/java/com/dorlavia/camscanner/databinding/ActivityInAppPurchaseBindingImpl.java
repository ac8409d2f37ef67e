/*
 * Provides the concrete binding for the purchase screen by mapping its inflated tree into a
 * thirty-slot array. Twenty-nine slots go to the base class, and the root RelativeLayout at slot 0
 * is kept privately. The dirty flag starts pending, is set again by invalidateAll, and is cleared
 * by executeBindings. Because the layout binds no variables or expressions, no view is touched
 * after construction.
 */
package com.dorlavia.camscanner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.camscanner.R;

public class ActivityInAppPurchaseBindingImpl extends ActivityInAppPurchaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 29 are registered here and slot 0 is reserved for the root, so the view count
        // passed to mapBindings is 30.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_purchase, 1);
        sViewsWithIds.put(R.id.backArrow, 2);
        sViewsWithIds.put(R.id.upgrade, 3);
        sViewsWithIds.put(R.id.upgrade_des, 4);
        sViewsWithIds.put(R.id.features_layout, 5);
        sViewsWithIds.put(R.id.textView1, 6);
        sViewsWithIds.put(R.id.textView2, 7);
        sViewsWithIds.put(R.id.textView3, 8);
        sViewsWithIds.put(R.id.unlimited_scan, 9);
        sViewsWithIds.put(R.id.textView, 10);
        sViewsWithIds.put(R.id.imageView1, 11);
        sViewsWithIds.put(R.id.imageView2, 12);
        sViewsWithIds.put(R.id.high_resolution, 13);
        sViewsWithIds.put(R.id.remove_ads, 14);
        sViewsWithIds.put(R.id.remove_watermark, 15);
        sViewsWithIds.put(R.id.vip_cutomer, 16);
        sViewsWithIds.put(R.id.popular_layout, 17);
        sViewsWithIds.put(R.id.most_popular, 18);
        sViewsWithIds.put(R.id.ivYear, 19);
        sViewsWithIds.put(R.id.tabTxtYearly, 20);
        sViewsWithIds.put(R.id.txt_yearly, 21);
        sViewsWithIds.put(R.id.tvYearlyFreeTrial, 22);
        sViewsWithIds.put(R.id.yearly_value, 23);
        sViewsWithIds.put(R.id.monthly_layout, 24);
        sViewsWithIds.put(R.id.ivMonth, 25);
        sViewsWithIds.put(R.id.txt_mothly, 26);
        sViewsWithIds.put(R.id.monthly_value, 27);
        sViewsWithIds.put(R.id.upgrade_to_premium, 28);
        sViewsWithIds.put(R.id.watchAd, 29);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * -1 at creation means a rebind is pending. invalidateAll sets it to 1 and executeBindings
     * sets it back to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityInAppPurchaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 covers the root plus all twenty-nine registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityInAppPurchaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in base parameter order, not slot order. backArrow, slot 2, comes
        // first, while toolbarPurchase, slot 1, is nineteenth, and the 0 count means no observable
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[28]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[23]
            );
        // Slot 0 is the root, which is not among the base fields, so it is cast and held here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Runs after the root tag is cleared so the root carries this binding instead.
        setRootTag(root);
        // Called last so the requested rebind happens after every field is set.
        invalidateAll();
    }

    /**
     * Sets the flag under the lock shared with hasPendingBindings and executeBindings, then
     * schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending while the flag is non-zero, which includes the initial -1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id, though no variable is held.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false because zero observable fields were registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag, since there are no expressions to evaluate.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
