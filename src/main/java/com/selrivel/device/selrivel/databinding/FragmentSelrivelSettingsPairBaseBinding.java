/*
 * Builds a typed holder for the pairing layout's fourteen child views and its root. Callers either
 * call inflate, which creates the view tree from the layout resource and passes it to bind, or
 * call bind on a tree they already have. bind looks up each view in a fixed order and stops at the
 * first one that is absent, reporting it by resource name. Only when every lookup succeeds does it
 * call the private constructor, so a binding object is never half filled.
 */
package com.selrivel.device.selrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.device.selrivel.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View references for the fragment_selrivel_settings_pair_base layout, whose root is a ScrollView.
 * Every public field is non-null because instances come only from bind, which throws if any of the
 * fourteen child views is absent.
 */
public final class FragmentSelrivelSettingsPairBaseBinding implements ViewBinding {

  /**
   * Kept private and returned by getRoot, which meets the ViewBinding contract with the narrower
   * ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton btnQrScanner;

  @NonNull
  public final MaterialButton btnRefreshBaseDevice;

  @NonNull
  public final MaterialButton btnSet;

  @NonNull
  public final TextInputEditText etBaseStationDeviceId;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references, so changing this one
   * field can show or hide several other views at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivBaseIcon;

  @NonNull
  public final TextInputLayout tilBaseStationDeviceId;

  @NonNull
  public final TextView tvConnectionStatus;

  @NonNull
  public final TextView tvConnectionStatusValue;

  @NonNull
  public final TextView tvPairDeviceId;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTraffic;

  @NonNull
  public final TextView tvTrafficValue;

  /**
   * Private, so bind is the only way to build an instance; it stores the references as given and
   * does no checks of its own.
   */
  private FragmentSelrivelSettingsPairBaseBinding(@NonNull ScrollView rootView,
      @NonNull Barrier barrier, @NonNull MaterialButton btnQrScanner,
      @NonNull MaterialButton btnRefreshBaseDevice, @NonNull MaterialButton btnSet,
      @NonNull TextInputEditText etBaseStationDeviceId, @NonNull Group group,
      @NonNull ImageView ivBaseIcon, @NonNull TextInputLayout tilBaseStationDeviceId,
      @NonNull TextView tvConnectionStatus, @NonNull TextView tvConnectionStatusValue,
      @NonNull TextView tvPairDeviceId, @NonNull TextView tvTitle, @NonNull TextView tvTraffic,
      @NonNull TextView tvTrafficValue) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnQrScanner = btnQrScanner;
    this.btnRefreshBaseDevice = btnRefreshBaseDevice;
    this.btnSet = btnSet;
    this.etBaseStationDeviceId = etBaseStationDeviceId;
    this.group = group;
    this.ivBaseIcon = ivBaseIcon;
    this.tilBaseStationDeviceId = tilBaseStationDeviceId;
    this.tvConnectionStatus = tvConnectionStatus;
    this.tvConnectionStatusValue = tvConnectionStatusValue;
    this.tvPairDeviceId = tvPairDeviceId;
    this.tvTitle = tvTitle;
    this.tvTraffic = tvTraffic;
    this.tvTrafficValue = tvTrafficValue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelSettingsPairBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelrivelSettingsPairBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build suitable layout parameters for the root.
    // Attaching is done by the explicit addView below, so both values of attachToParent inflate
    // the same way.
    View root = inflater.inflate(R.layout.fragment_selrivel_settings_pair_base, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSelrivelSettingsPairBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, and success returns
    // from inside it, so the code after the block runs only for a missing view. Example: if
    // barrier is found but btn_qr_scanner is not, id still holds R.id.btn_qr_scanner at the break,
    // the remaining twelve lookups are skipped, and the message names btn_qr_scanner.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_qr_scanner;
      MaterialButton btnQrScanner = ViewBindings.findChildViewById(rootView, id);
      if (btnQrScanner == null) {
        break missingId;
      }

      id = R.id.btn_refresh_base_device;
      MaterialButton btnRefreshBaseDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshBaseDevice == null) {
        break missingId;
      }

      id = R.id.btn_set;
      MaterialButton btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.et_base_station_device_id;
      TextInputEditText etBaseStationDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (etBaseStationDeviceId == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_base_icon;
      ImageView ivBaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseIcon == null) {
        break missingId;
      }

      id = R.id.til_base_station_device_id;
      TextInputLayout tilBaseStationDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tilBaseStationDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_connection_status;
      TextView tvConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionStatus == null) {
        break missingId;
      }

      id = R.id.tv_connection_status_value;
      TextView tvConnectionStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionStatusValue == null) {
        break missingId;
      }

      id = R.id.tv_pair_device_id;
      TextView tvPairDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvPairDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_traffic;
      TextView tvTraffic = ViewBindings.findChildViewById(rootView, id);
      if (tvTraffic == null) {
        break missingId;
      }

      id = R.id.tv_traffic_value;
      TextView tvTrafficValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTrafficValue == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ScrollView; any other root type fails here with a
      // ClassCastException, after all the lookups have succeeded.
      return new FragmentSelrivelSettingsPairBaseBinding((ScrollView) rootView, barrier,
          btnQrScanner, btnRefreshBaseDevice, btnSet, etBaseStationDeviceId, group, ivBaseIcon,
          tilBaseStationDeviceId, tvConnectionStatus, tvConnectionStatusValue, tvPairDeviceId,
          tvTitle, tvTraffic, tvTrafficValue);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message can be
    // read; an id unknown to these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
