/*
 * Exposes the PDF viewer screen's views as final fields: a toolbar with a back button, a PDF view,
 * a frame and a bottom view. Static factories inflate or bind R.layout.activity_pdfviewer. The
 * data binding base builds the concrete subclass, and this class only stores the five views it is
 * handed, in alphabetical order of field name.
 */
package com.dorlavia.camscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

public abstract class ActivityPdfviewerBinding extends ViewDataBinding {
    @NonNull
    public final View bottomView;

    @NonNull
    public final ImageView ivBack;

    /**
     * Typed as the pdfviewer library's PDFView, so the element bound here must be that class.
     */
    @NonNull
    public final PDFView pdfViewer;

    @NonNull
    public final FrameLayout tabNative;

    @NonNull
    public final RelativeLayout toolbar;

    /**
     * The arguments are in field-name order; the subclass fills them from slots 5, 2, 3, 4 and 1
     * in turn.
     */
    protected ActivityPdfviewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View bottomView,
        ImageView ivBack,
        PDFView pdfViewer,
        FrameLayout tabNative,
        RelativeLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomView = bottomView;
        this.ivBack = ivBack;
        this.pdfViewer = pdfViewer;
        this.tabNative = tabNative;
        this.toolbar = toolbar;
    }

    /**
     * Uses the default component; with attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static ActivityPdfviewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPdfviewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityPdfviewerBinding>inflateInternal(inflater, com.dorlavia.camscanner.R.layout.activity_pdfviewer, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and no attachment.
     */
    @NonNull
    public static ActivityPdfviewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPdfviewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityPdfviewerBinding>inflateInternal(inflater, com.dorlavia.camscanner.R.layout.activity_pdfviewer, null, false, component);
    }

    public static ActivityPdfviewerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id picks the binding class, so the view must have been inflated from
     * activity_pdfviewer for the cast to hold.
     */
    @Deprecated
    public static ActivityPdfviewerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPdfviewerBinding)bind(component, view, com.dorlavia.camscanner.R.layout.activity_pdfviewer);
    }
}
