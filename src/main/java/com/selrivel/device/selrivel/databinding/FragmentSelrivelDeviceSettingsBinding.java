/*
 * Collects the app bar, collapsing toolbar layout, list and dashboard container of one inflated
 * layout into typed fields. The inflate overloads create the tree and pass it to bind. bind looks
 * up four required children by id and, once all are found, casts the root and builds the instance
 * through the private constructor. getRoot returns the root as its concrete type, so callers need
 * no cast.
 */
package com.selrivel.device.selrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.device.selrivel.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Holds the views of fragment_selrivel_device_settings. The layout's top element must be a
 * CoordinatorLayout.
 */
public final class FragmentSelrivelDeviceSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FragmentContainerView navHostDeviceDashboard;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Private, so instances exist only after bind has found every child; all five references are
   * non-null and fixed.
   */
  private FragmentSelrivelDeviceSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FragmentContainerView navHostDeviceDashboard,
      @NonNull RecyclerView recyclerView, @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.navHostDeviceDashboard = navHostDeviceDashboard;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelrivelDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_selrivel_device_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelrivelDeviceSettingsBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.nav_host_device_dashboard;
      FragmentContainerView navHostDeviceDashboard = ViewBindings.findChildViewById(rootView, id);
      if (navHostDeviceDashboard == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast comes after every lookup has succeeded, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentSelrivelDeviceSettingsBinding((CoordinatorLayout) rootView, appBar,
          navHostDeviceDashboard, recyclerView, toolbarLayout);
    }
    // id holds the id of the failed lookup. For example, with no recycler view the first two
    // checks pass, id is R.id.recycler_view, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
