/*
 * Holds typed references to the views of the activity_single_smart_crop layout (the CropImageView,
 * its tool buttons and a FrameLayout container) and offers static inflate and bind entry points
 * that return a binding for that layout. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads. Those call ViewDataBinding.inflateInternal or
 * bind with the layout id. ActivitySingleSmartCropBindingImpl fills the fields through the
 * protected constructor.
 */
package com.dorlavia.camscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.camscanner.R;

public abstract class ActivitySingleSmartCropBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView autoDetect;
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final me.pqpo.smartcropperlib.view.CropImageView cropImageView;
    @NonNull
    public final android.widget.ImageView fullImageCrop;
    @NonNull
    public final android.widget.ImageView next;
    @NonNull
    public final android.widget.ImageView rotateRight;
    @NonNull
    public final android.widget.FrameLayout tabNative;
    /**
     * Each field is final and assigned once here from views the subclass has already cast;
     * _localFieldCount is the number of observable local fields the base class tracks.
     */
    protected ActivitySingleSmartCropBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView autoDetect
        , android.widget.ImageView back
        , me.pqpo.smartcropperlib.view.CropImageView cropImageView
        , android.widget.ImageView fullImageCrop
        , android.widget.ImageView next
        , android.widget.ImageView rotateRight
        , android.widget.FrameLayout tabNative
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoDetect = autoDetect;
        this.back = back;
        this.cropImageView = cropImageView;
        this.fullImageCrop = fullImageCrop;
        this.next = next;
        this.rotateRight = rotateRight;
        this.tabNative = tabNative;
    }

    @NonNull
    public static ActivitySingleSmartCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySingleSmartCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySingleSmartCropBinding>inflateInternal(inflater, R.layout.activity_single_smart_crop, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySingleSmartCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySingleSmartCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySingleSmartCropBinding>inflateInternal(inflater, R.layout.activity_single_smart_crop, null, false, component);
    }
    /**
     * For a view already inflated from this layout; the cast in the overload below assumes the
     * layout id resolves to this binding type.
     */
    public static ActivitySingleSmartCropBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySingleSmartCropBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySingleSmartCropBinding)bind(component, view, R.layout.activity_single_smart_crop);
    }
}
