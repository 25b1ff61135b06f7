/*
 * Binds a host layout whose FrameLayout root holds a ViewPager2, a TabLayout, a progress indicator
 * and a title. The inflate overloads build the tree and defer to bind, which resolves the four ids
 * in order and throws on the first one that is absent. So a returned binding always has every
 * view. Nothing here links the tabs to the pager; the caller has to connect them.
 */
package com.selrivel.device.selrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selrivel.device.selrivel.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of R.layout.fragment_selrivel_settings_calibration_host, which has a FrameLayout
 * root. All four children are required and none may be null.
 */
public final class FragmentSelrivelSettingsCalibrationHostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * ViewPager2 shows pages from an adapter that the caller sets, and it has no pages until then.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSelrivelSettingsCalibrationHostBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull TabLayout tabLayout,
      @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelSettingsCalibrationHostBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other bindings, attachToRoot false keeps the inflated view as the return value.
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentSelrivelSettingsCalibrationHostBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_selrivel_settings_calibration_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelrivelSettingsCalibrationHostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // tv_title is also an id name in the algorithm layout. This lookup is scoped to this
      // rootView, so the two layouts do not interfere.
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

      // The root is cast to FrameLayout only here, so a root of another type passes every lookup
      // and then fails with ClassCastException.
      return new FragmentSelrivelSettingsCalibrationHostBinding((FrameLayout) rootView,
          progressIndicator, tabLayout, tvTitle, viewPager);
    }
    // id holds the id whose lookup failed, and its resource name goes into the message. For
    // example, if only the progress indicator was found, id is R.id.tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
