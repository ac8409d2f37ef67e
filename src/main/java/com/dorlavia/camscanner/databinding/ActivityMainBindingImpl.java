/*
 * Wires the main layout, which includes a nested home-page binding, and keeps that child in step
 * with this one. The static tables place the include at slot 1 under the root and ten id views at
 * slots 2–11. The constructor maps the tree into a 12-slot array, passes the views to the parent,
 * registers the child and invalidates both. Dirty state is the two-bit mDirtyFlags, guarded by
 * this object's lock. Pending checks, invalidation, lifecycle owner and rebinding each act on this
 * binding and then on homeView, and a whole-object change reported by homeView sets bit 0x1.
 */
package com.dorlavia.camscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There is one entry per binding slot. setIncludes(0, …) says the root at slot 0 holds one
        // include tagged home_page_main_view; its binding lands in slot 1 and is built from
        // R.layout.home_page_main_view.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"home_page_main_view"},
            new int[] {1},
            new int[] {com.dorlavia.camscanner.R.layout.home_page_main_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.nav_view, 2);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.header_Main, 3);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.reminder_icon, 4);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.deviderLineFirst, 5);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.nav_language, 6);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.nav_support, 7);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.nav_rating, 8);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.nav_privacy, 9);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.nav_share, 10);
        sViewsWithIds.put(com.dorlavia.camscanner.R.id.nav_moreApps, 11);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observed field 0 for homeView. Slot 0 is the root and is
        // cast to DrawerLayout, so the layout's root element must be that class.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.dorlavia.camscanner.databinding.HomePageMainViewBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.navigation.NavigationView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the root's inflation tag before setRootTag stores this binding on it.
        this.drawerLayout.setTag(null);
        // Records this binding as the container of homeView, tying the child's rebinding to this
        // binding.
        setContainedBinding(this.homeView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the "null" entry in the flag map below. The child is invalidated
                // as well, so one call leaves both bindings pending.
                mDirtyFlags = 0x2L;
        }
        homeView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first under the lock, then the child's, so the
        // result is true if either still owes a pass.
        if (homeView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down to the included layout.
        homeView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, homeView, is watched; any other id returns false and leaves the flags as
        // they are.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeView((com.dorlavia.camscanner.databinding.HomePageMainViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeView(com.dorlavia.camscanner.databinding.HomePageMainViewBinding HomeView, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared first; executeBindingsOn then lets homeView run its own pending
            // pass, so the child is flushed along with this binding.
            mDirtyFlags = 0;
        }
        executeBindingsOn(homeView);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeView
        flag 1 (0x2L): null
    flag mapping end*/
}
