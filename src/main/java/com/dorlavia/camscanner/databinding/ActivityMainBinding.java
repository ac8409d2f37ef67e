/*
 * Declares typed handles to the main screen's drawer layout, navigation view, header, menu text
 * views and reminder icon, plus the nested binding of an included home page. Static factories
 * inflate or bind R.layout.activity_main and return the subclass built for that layout. The
 * constructor takes the views in alphabetical order of field name and stores each one in a final
 * field; the concrete subclass decides which view fills each argument. The overloads without a
 * component use DataBindingUtil's default component, and the single-argument inflate creates the
 * tree with no parent and does not attach it.
 */
package com.dorlavia.camscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final View deviderLineFirst;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final RelativeLayout headerMain;

    /**
     * This is a binding object, not a view; it wraps the included home page layout, so that
     * layout's views are reached through it.
     */
    @NonNull
    public final HomePageMainViewBinding homeView;

    @NonNull
    public final TextView navLanguage;

    @NonNull
    public final TextView navMoreApps;

    @NonNull
    public final TextView navPrivacy;

    @NonNull
    public final TextView navRating;

    @NonNull
    public final TextView navShare;

    @NonNull
    public final TextView navSupport;

    @NonNull
    public final NavigationView navView;

    @NonNull
    public final ImageView reminderIcon;

    /**
     * _localFieldCount tells the base class how many observed fields to track. The view arguments
     * are positional, so a caller must pass them in exactly this order or fields receive the wrong
     * widgets.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View deviderLineFirst,
        DrawerLayout drawerLayout,
        RelativeLayout headerMain,
        HomePageMainViewBinding homeView,
        TextView navLanguage,
        TextView navMoreApps,
        TextView navPrivacy,
        TextView navRating,
        TextView navShare,
        TextView navSupport,
        NavigationView navView,
        ImageView reminderIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviderLineFirst = deviderLineFirst;
        this.drawerLayout = drawerLayout;
        this.headerMain = headerMain;
        this.homeView = homeView;
        this.navLanguage = navLanguage;
        this.navMoreApps = navMoreApps;
        this.navPrivacy = navPrivacy;
        this.navRating = navRating;
        this.navShare = navShare;
        this.navSupport = navSupport;
        this.navView = navView;
        this.reminderIcon = reminderIcon;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters; when it is true, the
     * inflated tree is added as root's child.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id tells inflateInternal which binding to create, and the result is cast to
        // this type.
        return androidx.databinding.ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.dorlavia.camscanner.R.layout.activity_main, root, attachToRoot, component);
    }

    /**
     * Same as inflating with a null parent and attachToRoot false.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.dorlavia.camscanner.R.layout.activity_main, null, false, component);
    }

    /**
     * Binds a view tree that was already inflated from activity_main, using the default component.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class, so the cast holds only for a view that came
        // from activity_main.
        return (ActivityMainBinding)bind(component, view, com.dorlavia.camscanner.R.layout.activity_main);
    }
}
