/*
 * Holds the raw JSON host layout's tab strip, title and ViewPager2, with a LinearLayout root. It
 * goes through the same steps as the other bindings: inflate, an optional attach, then bind, which
 * checks tab_layout, tv_title and view_pager in order and throws at the first missing one.
 */
package com.selrivel.device.selrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selrivel.device.selrivel.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View references for the fragment_selrivel_settings_raw_json_host layout. Unlike the other
 * settings bindings here, the root is a LinearLayout rather than a ScrollView.
 */
public final class FragmentSelrivelSettingsRawJsonHostBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held; linking these tabs to viewPager's pages is left to callers.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSelrivelSettingsRawJsonHostBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type, so callers need no cast to use layout-specific methods.
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelSettingsRawJsonHostBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelrivelSettingsRawJsonHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is done separately below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_selrivel_settings_raw_json_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelrivelSettingsRawJsonHostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if tab_layout is found but tv_title is missing, id equals R.id.tv_title at the
    // break and view_pager is never looked up.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the bound root to be a LinearLayout; a root such as a ScrollView would
      // throw ClassCastException here.
      return new FragmentSelrivelSettingsRawJsonHostBinding((LinearLayout) rootView, tabLayout,
          tvTitle, viewPager);
    }
    // The last id that was tried becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
