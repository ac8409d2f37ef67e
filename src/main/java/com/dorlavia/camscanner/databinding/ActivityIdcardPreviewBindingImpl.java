/*
 * Supplies the concrete binding for the ID-card preview layout by mapping its inflated tree into
 * an eighteen-slot array and passing every slot to the base class. The root LinearLayout sits at
 * slot 0 and becomes the public lyMain field, so unlike some bindings it keeps no separate root
 * field. A long dirty flag records whether a rebind is pending; because nothing is data-bound,
 * executing bindings only resets that flag.
 */
package com.dorlavia.camscanner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.camscanner.R;

public class ActivityIdcardPreviewBindingImpl extends ActivityIdcardPreviewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 17 go to the ids below and slot 0 is the root, which gives mapBindings its
        // count of 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.ly_color, 2);
        sViewsWithIds.put(R.id.iv_done, 3);
        sViewsWithIds.put(R.id.adRel, 4);
        sViewsWithIds.put(R.id.ivBgColor, 5);
        sViewsWithIds.put(R.id.lottie, 6);
        sViewsWithIds.put(R.id.l_main, 7);
        sViewsWithIds.put(R.id.edit1, 8);
        sViewsWithIds.put(R.id.frontSide, 9);
        sViewsWithIds.put(R.id.edit2, 10);
        sViewsWithIds.put(R.id.backSide, 11);
        sViewsWithIds.put(R.id.ly_edit, 12);
        sViewsWithIds.put(R.id.iv_edit, 13);
        sViewsWithIds.put(R.id.l_color, 14);
        sViewsWithIds.put(R.id.ly_scrap, 15);
        sViewsWithIds.put(R.id.iv_scrap, 16);
        sViewsWithIds.put(R.id.txtScrap, 17);
    }

    /**
     * A value of -1 means pending from creation. invalidateAll sets it to 1, and executeBindings
     * resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityIdcardPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one slot for the root plus the seventeen registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityIdcardPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base field order, not slot order. For example, adRel comes first
        // but is slot 4, and lyMain is passed slot 0, the root.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tag on the root, reached here through lyMain because slot 0 is the root,
        // before setRootTag attaches this binding.
        this.lyMain.setTag(null);
        setRootTag(root);
        // Comes after every view is assigned, so the requested rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Held under this object's lock because hasPendingBindings and executeBindings read or
        // clear the same flag.
        synchronized(this) {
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
        }
        return false;
    }

    /**
     * Accepts any id and returns true, but keeps no variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false because no observable fields exist (count 0).
     */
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
}
