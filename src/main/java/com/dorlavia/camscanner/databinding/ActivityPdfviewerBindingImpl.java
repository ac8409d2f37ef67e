/*
 * Binds the PDF viewer layout. Five ids get slots 1–5, and the constructor maps the tree into a
 * six-slot array with the root at slot 0, passes the views to the parent and marks itself dirty.
 * No variables or observed fields exist, so a rebind only clears mDirtyFlags, which the
 * invalidate, pending and execute methods share under this object's lock.
 */
package com.dorlavia.camscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityPdfviewerBindingImpl extends ActivityPdfviewerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.iv_back takes slot 2 and is passed on as ivBack.
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.toolbar, 1);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.iv_back, 2);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.pdfViewer, 3);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.tabNative, 4);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.bottomView, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPdfviewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPdfviewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in the parent's alphabetical order: bottomView from slot 5 comes first,
        // and toolbar from slot 1 comes last.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the inflation tag on the root before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag covers all views; requestRebind schedules the pass.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the result is true for any id.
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
            // This only resets the flag; no view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
