/*
 * Holds typed references to the three views of the activity_term_of_use layout (a WebView, a
 * CheckBox and an accept TextView) and gives static inflate and bind methods that produce a
 * binding for that layout. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads. Those call ViewDataBinding.inflateInternal or bind with
 * the layout id.
 */
package com.dorlavia.camscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.camscanner.R;

public abstract class ActivityTermOfUseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView accept;
    @NonNull
    public final android.widget.CheckBox checkbox;
    @NonNull
    public final android.webkit.WebView webView;
    /**
     * The fields are final and set once here, from views the subclass has already looked up and
     * cast.
     */
    protected ActivityTermOfUseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView accept
        , android.widget.CheckBox checkbox
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accept = accept;
        this.checkbox = checkbox;
        this.webView = webView;
    }

    @NonNull
    public static ActivityTermOfUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTermOfUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTermOfUseBinding>inflateInternal(inflater, R.layout.activity_term_of_use, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTermOfUseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTermOfUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTermOfUseBinding>inflateInternal(inflater, R.layout.activity_term_of_use, null, false, component);
    }
    /**
     * Binds a view already inflated from activity_term_of_use; the cast in the overload below
     * assumes that layout's binding is this type.
     */
    public static ActivityTermOfUseBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTermOfUseBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTermOfUseBinding)bind(component, view, R.layout.activity_term_of_use);
    }
}
