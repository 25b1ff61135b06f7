/*
 * Gathers the views of one layout into typed fields: a header title and refresh button, a Wi-Fi
 * status card with its icon and two labels, a connection method button, a progress indicator, a
 * swipe-to-refresh container, a list and an empty-state text. The inflate overloads build the tree
 * and pass it to bind. bind checks each child by id in a fixed order and stops at the first one
 * that is absent. Only when all lookups succeed does bind cast the root and call the private
 * constructor. The resulting object holds final references and adds no behaviour beyond getRoot.
 */
package com.selrivel.device.selrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.device.selrivel.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds the views of fragment_selrivel_search_device. All eleven child views are required, and the
 * root must be a FrameLayout.
 */
public final class FragmentSelrivelSearchDeviceBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot hands it back without a cast at the call site.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnConnectionMethod;

  @NonNull
  public final MaterialButton btnHeaderRefresh;

  @NonNull
  public final MaterialCardView cvWifiStatus;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCurrentWifi;

  @NonNull
  public final TextView tvCurrentWifiSupport;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvSearchEmpty;

  /**
   * Private, so bind is the only way to build one, and every argument it passes has already been
   * checked non-null.
   */
  private FragmentSelrivelSearchDeviceBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnConnectionMethod, @NonNull MaterialButton btnHeaderRefresh,
      @NonNull MaterialCardView cvWifiStatus, @NonNull ImageView ivWifi,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvCurrentWifi,
      @NonNull TextView tvCurrentWifiSupport, @NonNull TextView tvHeaderTitle,
      @NonNull TextView tvSearchEmpty) {
    this.rootView = rootView;
    this.btnConnectionMethod = btnConnectionMethod;
    this.btnHeaderRefresh = btnHeaderRefresh;
    this.cvWifiStatus = cvWifiStatus;
    this.ivWifi = ivWifi;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCurrentWifi = tvCurrentWifi;
    this.tvCurrentWifiSupport = tvCurrentWifiSupport;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvSearchEmpty = tvSearchEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelrivelSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and attachment is left to addView below. This
    // requires a non-null parent when attachToParent is true and keeps the root from being
    // attached twice.
    View root = inflater.inflate(R.layout.fragment_selrivel_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelrivelSearchDeviceBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several views are missing.
      // With both btn_header_refresh and tv_search_empty absent, the exception names
      // btn_header_refresh, because its check comes first and the later checks never run.
      id = R.id.btn_connection_method;
      MaterialButton btnConnectionMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectionMethod == null) {
        break missingId;
      }

      id = R.id.btn_header_refresh;
      MaterialButton btnHeaderRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderRefresh == null) {
        break missingId;
      }

      id = R.id.cv_wifi_status;
      MaterialCardView cvWifiStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvWifiStatus == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_current_wifi;
      TextView tvCurrentWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWifi == null) {
        break missingId;
      }

      id = R.id.tv_current_wifi_support;
      TextView tvCurrentWifiSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWifiSupport == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_search_empty;
      TextView tvSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEmpty == null) {
        break missingId;
      }

      // The cast happens after all eleven lookups, so a root that is not a FrameLayout throws
      // ClassCastException only when every child was found.
      return new FragmentSelrivelSearchDeviceBinding((FrameLayout) rootView, btnConnectionMethod,
          btnHeaderRefresh, cvWifiStatus, ivWifi, progressIndicator, recyclerView,
          swipeRefreshLayout, tvCurrentWifi, tvCurrentWifiSupport, tvHeaderTitle, tvSearchEmpty);
    }
    // Each break follows an assignment to id and a failed null check, so id always matches the
    // lookup that returned null. getResourceName reports it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
