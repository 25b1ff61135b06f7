/*
 * Binds the views of one inflated layout into typed final fields, so callers reach the toolbar,
 * the two fragment containers and the optional guideline and sub container without repeated
 * lookups. Either inflate overload creates the view tree and hands it to bind. bind looks up each
 * child by id and builds every instance through the private constructor. Callers that already hold
 * an inflated tree can call bind directly. An instance holds only these references, and they never
 * change after construction.
 */
package com.selrivel.device.selrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.device.selrivel.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of fragment_selrivel_device_host. The root is kept as a plain View, so bind
 * places no type requirement on the layout's top element.
 */
public final class FragmentSelrivelDeviceHostBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @Nullable
  public final Guideline guideline;

  @NonNull
  public final FragmentContainerView navHostConnectionStatus;

  @NonNull
  public final FragmentContainerView navHostDeviceSettings;

  @Nullable
  public final FragmentContainerView subNavContainerSettings;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so every instance comes from bind after the required views were found; guideline and
   * subNavContainerSettings may be null when the layout omits them.
   */
  private FragmentSelrivelDeviceHostBinding(@NonNull View rootView, @Nullable Guideline guideline,
      @NonNull FragmentContainerView navHostConnectionStatus,
      @NonNull FragmentContainerView navHostDeviceSettings,
      @Nullable FragmentContainerView subNavContainerSettings,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.navHostConnectionStatus = navHostConnectionStatus;
    this.navHostDeviceSettings = navHostDeviceSettings;
    this.subNavContainerSettings = subNavContainerSettings;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelDeviceHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelrivelDeviceHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while leaving
    // the root detached. Attaching happens only through addView below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_selrivel_device_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelrivelDeviceHostBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block
    // and is reported by its resource name. The guideline and sub container are optional.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.nav_host_connection_status;
      FragmentContainerView navHostConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (navHostConnectionStatus == null) {
        break missingId;
      }

      id = R.id.nav_host_device_settings;
      FragmentContainerView navHostDeviceSettings = ViewBindings.findChildViewById(rootView, id);
      if (navHostDeviceSettings == null) {
        break missingId;
      }

      id = R.id.sub_nav_container_settings;
      FragmentContainerView subNavContainerSettings = ViewBindings.findChildViewById(rootView, id);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentSelrivelDeviceHostBinding(rootView, guideline, navHostConnectionStatus,
          navHostDeviceSettings, subNavContainerSettings, toolbar);
    }
    // id still holds the last id tried, which is the missing one. getResourceName returns it in
    // package:type/entry form, so a missing toolbar yields a message ending in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
