/*
 * Typed access to the four views of one files_fragment_file_row (the selection card, file name,
 * date and menu icon) plus static inflate and bind helpers. The short overloads pass
 * DataBindingUtil's default component to the deprecated overloads. Those inflate or bind by the
 * layout id and return this type. Field values come from the protected constructor, which
 * FilesFragmentFileRowBindingImpl calls with views already cast.
 */
package com.dorlavia.camscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.camscanner.R;

public abstract class FilesFragmentFileRowBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView menu;
    @NonNull
    public final androidx.cardview.widget.CardView tabSelection;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView txtFileName;
    /**
     * _localFieldCount is the number of observable fields the base tracks;
     * FilesFragmentFileRowBindingImpl passes 0.
     */
    protected FilesFragmentFileRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView menu
        , androidx.cardview.widget.CardView tabSelection
        , android.widget.TextView tvDate
        , android.widget.TextView txtFileName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menu = menu;
        this.tabSelection = tabSelection;
        this.tvDate = tvDate;
        this.txtFileName = txtFileName;
    }

    @NonNull
    public static FilesFragmentFileRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FilesFragmentFileRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FilesFragmentFileRowBinding>inflateInternal(inflater, R.layout.files_fragment_file_row, root, attachToRoot, component);
    }
    @NonNull
    public static FilesFragmentFileRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FilesFragmentFileRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FilesFragmentFileRowBinding>inflateInternal(inflater, R.layout.files_fragment_file_row, null, false, component);
    }
    /**
     * For a row view already inflated from files_fragment_file_row; the cast in the overload below
     * assumes that layout maps to this type.
     */
    public static FilesFragmentFileRowBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FilesFragmentFileRowBinding bind(@NonNull View view, @Nullable Object component) {
        return (FilesFragmentFileRowBinding)bind(component, view, R.layout.files_fragment_file_row);
    }
}
