/*
 * Concrete binding for group_item_list with no variables or expressions, so its work is mapping
 * views and keeping the rebind bookkeeping that ViewDataBinding expects. The public constructor
 * has mapBindings walk the view tree into a nine-slot array: slot 0 holds the FrameLayout root and
 * slots 1 to 8 come from the ID table. The private constructor casts each slot into the parent's
 * fields. invalidateAll sets the dirty flag and executeBindings clears it, doing nothing else.
 */
package com.dorlavia.camscanner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.camscanner.R;

public class GroupItemListBindingImpl extends GroupItemListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each ID gets a fixed slot in the bindings array; the indexes must match those read in
        // the private constructor, e.g. iv_group_more goes to slot 8 and becomes ivGroupMore.
        sViewsWithIds.put(R.id.tabSelection, 1);
        sViewsWithIds.put(R.id.rl_group, 2);
        sViewsWithIds.put(R.id.ll_top, 3);
        sViewsWithIds.put(R.id.iv_group_first_img, 4);
        sViewsWithIds.put(R.id.iv_group_folder_img, 5);
        sViewsWithIds.put(R.id.tv_group_name, 6);
        sViewsWithIds.put(R.id.tv_group_date, 7);
        sViewsWithIds.put(R.id.iv_group_more, 8);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public GroupItemListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root at 0 plus the eight IDs in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private GroupItemListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.dorlavia.camscanner.utils.RoundShapeImageView) bindings[4]
            , (com.dorlavia.camscanner.utils.RoundShapeImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root view's tag; setRootTag then records this binding on the root so the
        // library can find it from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under this object's lock, the same lock used where
                // executeBindings clears it and hasPendingBindings reads it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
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
            // With no expressions to evaluate, executing only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
        return;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
