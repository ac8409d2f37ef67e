/*
 * Holds final references to the markup screen's views: a photo editor surface with an overlay
 * image, toolbar buttons, a color list, highlight and eraser size seek bars, and tool tabs with
 * labels. Static factories inflate or bind R.layout.activity_markup, and each one ends in the data
 * binding base, which builds the concrete subclass and returns it cast to this type. The
 * constructor only stores its twenty-four view arguments. They are ordered alphabetically by field
 * name, and the subclass must supply the matching view at each position or a field will hold the
 * wrong widget.
 */
package com.dorlavia.camscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public abstract class ActivityMarkupBinding extends ViewDataBinding {
    @NonNull
    public final ImageView applyHighlight;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView brushSize;

    @NonNull
    public final ImageView closeHighlight;

    @NonNull
    public final ImageView color;

    @NonNull
    public final ImageView done;

    /**
     * Typed as the photo editor library's view, so the layout element bound here must be that
     * class or the subclass's cast fails.
     */
    @NonNull
    public final PhotoEditorView editImg;

    @NonNull
    public final ImageView erase;

    @NonNull
    public final ImageView highlight;

    @NonNull
    public final LinearLayout llColor;

    @NonNull
    public final LinearLayout llEraser;

    /**
     * This is not the same view as lyHighlight below; the two names differ in one letter and come
     * from separate ids.
     */
    @NonNull
    public final LinearLayout llHighLight;

    @NonNull
    public final LinearLayout lyHighlight;

    @NonNull
    public final ImageView overlayImg;

    @NonNull
    public final RecyclerView recy;

    @NonNull
    public final RelativeLayout rlMain;

    /**
     * Filled from the layout id sb_eraser_size; the field name is spelled differently from that
     * id.
     */
    @NonNull
    public final SeekBar sbEraserSize;

    @NonNull
    public final SeekBar sbHighlightSize;

    @NonNull
    public final FrameLayout tabNative;

    @NonNull
    public final RelativeLayout toolBar;

    @NonNull
    public final View topView;

    @NonNull
    public final TextView txtColor;

    @NonNull
    public final TextView txtEraser;

    @NonNull
    public final TextView txtHighlight;

    /**
     * Argument order is alphabetical by field name (llColor, llEraser, llHighLight, lyHighlight),
     * so any caller passing views positionally must follow it exactly.
     */
    protected ActivityMarkupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView applyHighlight,
        ImageView back,
        TextView brushSize,
        ImageView closeHighlight,
        ImageView color,
        ImageView done,
        PhotoEditorView editImg,
        ImageView erase,
        ImageView highlight,
        LinearLayout llColor,
        LinearLayout llEraser,
        LinearLayout llHighLight,
        LinearLayout lyHighlight,
        ImageView overlayImg,
        RecyclerView recy,
        RelativeLayout rlMain,
        SeekBar sbEraserSize,
        SeekBar sbHighlightSize,
        FrameLayout tabNative,
        RelativeLayout toolBar,
        View topView,
        TextView txtColor,
        TextView txtEraser,
        TextView txtHighlight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyHighlight = applyHighlight;
        this.back = back;
        this.brushSize = brushSize;
        this.closeHighlight = closeHighlight;
        this.color = color;
        this.done = done;
        this.editImg = editImg;
        this.erase = erase;
        this.highlight = highlight;
        this.llColor = llColor;
        this.llEraser = llEraser;
        this.llHighLight = llHighLight;
        this.lyHighlight = lyHighlight;
        this.overlayImg = overlayImg;
        this.recy = recy;
        this.rlMain = rlMain;
        this.sbEraserSize = sbEraserSize;
        this.sbHighlightSize = sbHighlightSize;
        this.tabNative = tabNative;
        this.toolBar = toolBar;
        this.topView = topView;
        this.txtColor = txtColor;
        this.txtEraser = txtEraser;
        this.txtHighlight = txtHighlight;
    }

    /**
     * Uses the default component; when attachToRoot is false, root only lends layout parameters
     * and the tree is not added to it.
     */
    @NonNull
    public static ActivityMarkupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMarkupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id tells inflateInternal which binding to create, and the result is cast to
        // this type.
        return androidx.databinding.ViewDataBinding.<ActivityMarkupBinding>inflateInternal(inflater, com.dorlavia.camscanner.R.layout.activity_markup, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, using the default component.
     */
    @NonNull
    public static ActivityMarkupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMarkupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityMarkupBinding>inflateInternal(inflater, com.dorlavia.camscanner.R.layout.activity_markup, null, false, component);
    }

    /**
     * Binds a view tree that was already inflated from activity_markup.
     */
    public static ActivityMarkupBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMarkupBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the view's layout is activity_markup, because the layout id
        // picks the binding class.
        return (ActivityMarkupBinding)bind(component, view, com.dorlavia.camscanner.R.layout.activity_markup);
    }
}
