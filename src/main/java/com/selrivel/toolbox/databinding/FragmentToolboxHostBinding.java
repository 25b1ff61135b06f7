/*
 * Wraps the toolbox host layout, whose DrawerLayout root contains a button, a fragment container,
 * a navigation drawer, a toolbar and a version label, and exposes each as a typed field. The
 * inflate overloads inflate it detached, optionally attach it, then call bind. bind checks the
 * five children one by one and builds the holder only when all are present.
 */
package com.selrivel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.toolbox.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;

public final class FragmentToolboxHostBinding implements ViewBinding {
    public final MaterialButton btnMoveToNavigationApp;
    /**
     * Holds the same object as rootView, because bind passes the root cast to DrawerLayout for
     * both constructor arguments. Opening or closing this drawer acts on the whole host layout.
     */
    public final DrawerLayout drawerLayout;
    /**
     * This is the container where the host's navigation destinations are shown, found under
     * nav_host_fragment.
     */
    public final FragmentContainerView navHostFragment;
    public final NavigationView navView;
    private final DrawerLayout rootView;
    public final MaterialToolbar toolbar;
    public final TextView tvCodeVersion;

    private FragmentToolboxHostBinding(DrawerLayout rootView, MaterialButton btnMoveToNavigationApp, DrawerLayout drawerLayout, FragmentContainerView navHostFragment, NavigationView navView, MaterialToolbar toolbar, TextView tvCodeVersion) {
        this.rootView = rootView;
        this.btnMoveToNavigationApp = btnMoveToNavigationApp;
        this.drawerLayout = drawerLayout;
        this.navHostFragment = navHostFragment;
        this.navView = navView;
        this.toolbar = toolbar;
        this.tvCodeVersion = tvCodeVersion;
    }

    @Override // androidx.viewbinding.ViewBinding
    public DrawerLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentToolboxHostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentToolboxHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the DrawerLayout root itself, which bind then casts. The
        // parent only supplies layout parameters unless addView attaches the root.
        View root = inflater.inflate(R.layout.fragment_toolbox_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentToolboxHostBinding bind(@NonNull View rootView) {
        String missingId;
        // The lookup order is btn_move_to_navigation_app, nav_host_fragment, nav_view, toolbar,
        // then tv_code_version. The chain stops at the first absent view, so only that one is
        // reported.
        int id = R.id.btn_move_to_navigation_app;
        MaterialButton btnMoveToNavigationApp = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (btnMoveToNavigationApp == null) {
            missingId = rootView.getResources().getResourceName(id);
        } else {
            // The cast runs only after the button is found. A host missing the button therefore
            // reports the missing id before any ClassCastException from a root that is not a
            // DrawerLayout.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;
            int id2 = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id2);
            if (navHostFragment == null) {
                missingId = rootView.getResources().getResourceName(id2);
            } else {
                int id3 = R.id.nav_view;
                NavigationView navView = (NavigationView) ViewBindings.findChildViewById(rootView, id3);
                if (navView == null) {
                    missingId = rootView.getResources().getResourceName(id3);
                } else {
                    int id4 = R.id.toolbar;
                    // The view under toolbar must be a MaterialToolbar, and the one under nav_view
                    // a NavigationView. A view of another type with the same id throws
                    // ClassCastException instead of being reported as missing.
                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id4);
                    if (toolbar == null) {
                        missingId = rootView.getResources().getResourceName(id4);
                    } else {
                        int id5 = R.id.tv_code_version;
                        TextView tvCodeVersion = (TextView) ViewBindings.findChildViewById(rootView, id5);
                        if (tvCodeVersion != null) {
                            // The root is passed twice, once as the root and once as the
                            // drawerLayout field.
                            return new FragmentToolboxHostBinding(drawerLayout, btnMoveToNavigationApp, drawerLayout, navHostFragment, navView, toolbar, tvCodeVersion);
                        }
                        missingId = rootView.getResources().getResourceName(id5);
                    }
                }
            }
        }
        // For example, if all views except the toolbar are present, missingId holds the toolbar
        // id's resource name and the message reads "Missing required view with ID: " followed by
        // that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
