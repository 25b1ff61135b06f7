/*
 * Binds the connection status screen layout to ten typed views: a connect button, two device type
 * images, a circular progress indicator and six text views. Either inflate method builds the
 * ConstraintLayout tree and passes it to bind, which looks the views up one by one and calls the
 * private constructor only when all ten are found; otherwise it throws NullPointerException naming
 * the first absent id. Code holding an instance can thus use any field without null checks, and
 * getRoot() returns the tree for the caller to display.
 */
package com.selrivel.device.selrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.device.selrivel.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentSelrivelConnectionStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConnectAction;

  @NonNull
  public final ImageView ivDeviceType;

  @NonNull
  public final ImageView ivDeviceTypeBackground;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView tvConnectionException;

  @NonNull
  public final TextView tvDeviceConnectionStatus;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceIp;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvSelrivelStatus;

  /**
   * Private, so instances come only from bind, after every view has been found; the fields are
   * final and keep pointing at the same views for the instance's lifetime.
   */
  private FragmentSelrivelConnectionStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConnectAction, @NonNull ImageView ivDeviceType,
      @NonNull ImageView ivDeviceTypeBackground,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull TextView tvConnectionException, @NonNull TextView tvDeviceConnectionStatus,
      @NonNull TextView tvDeviceId, @NonNull TextView tvDeviceIp, @NonNull TextView tvDeviceType,
      @NonNull TextView tvSelrivelStatus) {
    this.rootView = rootView;
    this.btnConnectAction = btnConnectAction;
    this.ivDeviceType = ivDeviceType;
    this.ivDeviceTypeBackground = ivDeviceTypeBackground;
    this.progressIndicator = progressIndicator;
    this.tvConnectionException = tvConnectionException;
    this.tvDeviceConnectionStatus = tvDeviceConnectionStatus;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceIp = tvDeviceIp;
    this.tvDeviceType = tvDeviceType;
    this.tvSelrivelStatus = tvSelrivelStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelConnectionStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated standalone, without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelrivelConnectionStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; if attachToParent is true the root is added below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_selrivel_connection_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelrivelConnectionStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Views are looked up in this fixed order; when, say, both iv_device_type and tv_device_ip
      // are absent, id still holds iv_device_type at the break, so that is the name reported.
      id = R.id.btn_connect_action;
      MaterialButton btnConnectAction = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectAction == null) {
        break missingId;
      }

      id = R.id.iv_device_type;
      ImageView ivDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceType == null) {
        break missingId;
      }

      id = R.id.iv_device_type_background;
      ImageView ivDeviceTypeBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceTypeBackground == null) {
        break missingId;
      }

      // Here progress_indicator must be a CircularProgressIndicator, unlike the update progress
      // dialog where the same id name is bound as a LinearProgressIndicator.
      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.tv_connection_exception;
      TextView tvConnectionException = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionException == null) {
        break missingId;
      }

      id = R.id.tv_device_connection_status;
      TextView tvDeviceConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceConnectionStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_device_ip;
      TextView tvDeviceIp = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIp == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_selrivel_status;
      TextView tvSelrivelStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSelrivelStatus == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; a layout with another root type fails with
      // ClassCastException even when all ten views exist.
      return new FragmentSelrivelConnectionStatusBinding((ConstraintLayout) rootView,
          btnConnectAction, ivDeviceType, ivDeviceTypeBackground, progressIndicator,
          tvConnectionException, tvDeviceConnectionStatus, tvDeviceId, tvDeviceIp, tvDeviceType,
          tvSelrivelStatus);
    }
    // getResourceName maps the stored id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
