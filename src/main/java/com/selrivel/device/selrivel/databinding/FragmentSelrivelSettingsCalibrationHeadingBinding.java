/*
 * Gives typed access to the views of a calibration layout: two buttons and five text views.
 * inflate builds the tree and passes its root to bind, or a caller passes an existing root to bind
 * directly. bind checks each id in order and either returns a binding holding every view or
 * throws, naming the first id it could not find.
 */
package com.selrivel.device.selrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.device.selrivel.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the seven views of R.layout.fragment_selrivel_settings_calibration_heading. Every one is
 * required, so a binding that exists has all of them and never holds null fields.
 */
public final class FragmentSelrivelSettingsCalibrationHeadingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnCheck;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedDesc;

  @NonNull
  public final TextView tvSpeedValue;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusValue;

  private FragmentSelrivelSettingsCalibrationHeadingBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnCheck, @NonNull MaterialButton btnStart, @NonNull TextView tvSpeed,
      @NonNull TextView tvSpeedDesc, @NonNull TextView tvSpeedValue, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusValue) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnStart = btnStart;
    this.tvSpeed = tvSpeed;
    this.tvSpeedDesc = tvSpeedDesc;
    this.tvSpeedValue = tvSpeedValue;
    this.tvStatus = tvStatus;
    this.tvStatusValue = tvStatusValue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelSettingsCalibrationHeadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is called with attachToRoot false so that it returns the new view rather than parent.
   * Attaching happens afterwards, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentSelrivelSettingsCalibrationHeadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_selrivel_settings_calibration_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView; otherwise the cast in the return throws ClassCastException
   * after all lookups have passed.
   */
  @NonNull
  public static FragmentSelrivelSettingsCalibrationHeadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_check;
      MaterialButton btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btn_start;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // Example: if tv_speed is missing, btn_check and btn_start are found first. id then becomes
      // R.id.tv_speed, the break skips the remaining four lookups, and the exception message
      // carries the resource name of tv_speed.
      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_desc;
      TextView tvSpeedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedDesc == null) {
        break missingId;
      }

      id = R.id.tv_speed_value;
      TextView tvSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedValue == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_value;
      TextView tvStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusValue == null) {
        break missingId;
      }

      return new FragmentSelrivelSettingsCalibrationHeadingBinding((ScrollView) rootView, btnCheck,
          btnStart, tvSpeed, tvSpeedDesc, tvSpeedValue, tvStatus, tvStatusValue);
    }
    // Runs only after a break, when id still holds the failing lookup. getResourceName turns that
    // id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
