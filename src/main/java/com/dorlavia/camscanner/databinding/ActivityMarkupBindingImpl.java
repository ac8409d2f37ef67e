/*
 * Binds the markup layout, which has no included layouts and no variables. The static table gives
 * twenty-four view ids fixed slots 1–24. The constructor collects the views into a 25-slot array,
 * passes them to the parent in that class's parameter order and marks the binding dirty. Because
 * nothing is observed or evaluated, the rebind cycle only clears mDirtyFlags; invalidateAll,
 * hasPendingBindings and executeBindings share that value under this object's lock.
 */
package com.dorlavia.camscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMarkupBindingImpl extends ActivityMarkupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no include tags, mapBindings is given no nested layouts to build.
        sIncludes = null;
        // Slot 0 is reserved for the root. For example, R.id.sb_eraser_size goes to slot 15, which
        // the constructor passes on as sbEraserSize, while slot 14 becomes sbHighlightSize.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.toolBar, 1);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.back, 2);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.done, 3);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.topView, 4);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.tabNative, 5);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.rlMain, 6);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.editImg, 7);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.overlayImg, 8);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.lyHighlight, 9);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.recy, 10);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.closeHighlight, 11);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.applyHighlight, 12);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.brushSize, 13);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.sbHighlightSize, 14);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.sb_eraser_size, 15);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.llHighLight, 16);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.highlight, 17);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.txtHighlight, 18);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.llEraser, 19);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.erase, 20);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.txtEraser, 21);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.llColor, 22);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.color, 23);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.txtColor, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMarkupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is root slot 0 plus slots 1–24; a new id entry needs this count raised with it, or
        // its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityMarkupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observed fields. The casts follow the parent's alphabetical
        // argument order, not slot order: applyHighlight comes from slot 12, back from slot 2 and
        // brushSize from slot 13.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[3]
            , (ja.burhanrashid52.photoeditor.PhotoEditorView) bindings[7]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.SeekBar) bindings[15]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag from inflation before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pending pass, flagged 0x1, after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use; requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from an invalidation until the next executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored, and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate; clearing the flag ends the pending state without
            // touching any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
