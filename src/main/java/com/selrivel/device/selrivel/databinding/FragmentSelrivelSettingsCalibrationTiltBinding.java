/*
 * Inflates or wraps the tilt-calibration settings layout and returns one object whose final fields
 * point at its barrier, three buttons and nine text views, so callers reach each view without
 * their own lookups. Both inflate overloads lead to bind, which looks up all thirteen views under
 * the root in a fixed order and only then calls the private constructor. A missing view stops the
 * lookup and raises a NullPointerException naming that view's resource. The root must be a
 * ScrollView, since bind casts it, and no field is reassigned after construction.
 */
package com.selrivel.device.selrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.device.selrivel.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentSelrivelSettingsCalibrationTiltBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Barrier barrierRight;

  @NonNull
  public final MaterialButton btnStep1;

  @NonNull
  public final MaterialButton btnStep2;

  @NonNull
  public final MaterialButton btnStop;

  @NonNull
  public final TextView tvAngularOffsets;

  @NonNull
  public final TextView tvCalibrationStatus;

  @NonNull
  public final TextView tvCalibrationStatusValue;

  @NonNull
  public final TextView tvOffsetPitch;

  @NonNull
  public final TextView tvOffsetPitchValue;

  @NonNull
  public final TextView tvOffsetRoll;

  @NonNull
  public final TextView tvOffsetRollValue;

  @NonNull
  public final TextView tvOffsetYaw;

  @NonNull
  public final TextView tvOffsetYawValue;

  private FragmentSelrivelSettingsCalibrationTiltBinding(@NonNull ScrollView rootView,
      @NonNull Barrier barrierRight, @NonNull MaterialButton btnStep1,
      @NonNull MaterialButton btnStep2, @NonNull MaterialButton btnStop,
      @NonNull TextView tvAngularOffsets, @NonNull TextView tvCalibrationStatus,
      @NonNull TextView tvCalibrationStatusValue, @NonNull TextView tvOffsetPitch,
      @NonNull TextView tvOffsetPitchValue, @NonNull TextView tvOffsetRoll,
      @NonNull TextView tvOffsetRollValue, @NonNull TextView tvOffsetYaw,
      @NonNull TextView tvOffsetYawValue) {
    this.rootView = rootView;
    this.barrierRight = barrierRight;
    this.btnStep1 = btnStep1;
    this.btnStep2 = btnStep2;
    this.btnStop = btnStop;
    this.tvAngularOffsets = tvAngularOffsets;
    this.tvCalibrationStatus = tvCalibrationStatus;
    this.tvCalibrationStatusValue = tvCalibrationStatusValue;
    this.tvOffsetPitch = tvOffsetPitch;
    this.tvOffsetPitchValue = tvOffsetPitchValue;
    this.tvOffsetRoll = tvOffsetRoll;
    this.tvOffsetRollValue = tvOffsetRollValue;
    this.tvOffsetYaw = tvOffsetYaw;
    this.tvOffsetYawValue = tvOffsetYawValue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelSettingsCalibrationTiltBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so layout
    // attributes on the root are not applied until the caller attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelrivelSettingsCalibrationTiltBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false stops
    // the inflater attaching the view, so the call returns the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_selrivel_settings_calibration_tilt, parent, false);
    // Attaching happens here instead, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is checked in full before a binding exists, so an incomplete layout fails at
    // inflation and not at first use of a field.
    return bind(root);
  }

  /**
   * Accepts a view from any source, including one inflated elsewhere, as long as it and its
   * descendants carry all thirteen ids.
   */
  @NonNull
  public static FragmentSelrivelSettingsCalibrationTiltBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // Checks run top to bottom and stop at the first null, so only one id is reported: with both
    // btn_step_1 and btn_stop absent, id still holds R.id.btn_step_1 when the block is left.
    missingId: {
      id = R.id.barrier_right;
      Barrier barrierRight = ViewBindings.findChildViewById(rootView, id);
      if (barrierRight == null) {
        break missingId;
      }

      id = R.id.btn_step_1;
      MaterialButton btnStep1 = ViewBindings.findChildViewById(rootView, id);
      if (btnStep1 == null) {
        break missingId;
      }

      id = R.id.btn_step_2;
      MaterialButton btnStep2 = ViewBindings.findChildViewById(rootView, id);
      if (btnStep2 == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      MaterialButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.tv_angular_offsets;
      TextView tvAngularOffsets = ViewBindings.findChildViewById(rootView, id);
      if (tvAngularOffsets == null) {
        break missingId;
      }

      id = R.id.tv_calibration_status;
      TextView tvCalibrationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCalibrationStatus == null) {
        break missingId;
      }

      id = R.id.tv_calibration_status_value;
      TextView tvCalibrationStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCalibrationStatusValue == null) {
        break missingId;
      }

      id = R.id.tv_offset_pitch;
      TextView tvOffsetPitch = ViewBindings.findChildViewById(rootView, id);
      if (tvOffsetPitch == null) {
        break missingId;
      }

      id = R.id.tv_offset_pitch_value;
      TextView tvOffsetPitchValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOffsetPitchValue == null) {
        break missingId;
      }

      id = R.id.tv_offset_roll;
      TextView tvOffsetRoll = ViewBindings.findChildViewById(rootView, id);
      if (tvOffsetRoll == null) {
        break missingId;
      }

      id = R.id.tv_offset_roll_value;
      TextView tvOffsetRollValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOffsetRollValue == null) {
        break missingId;
      }

      id = R.id.tv_offset_yaw;
      TextView tvOffsetYaw = ViewBindings.findChildViewById(rootView, id);
      if (tvOffsetYaw == null) {
        break missingId;
      }

      id = R.id.tv_offset_yaw_value;
      TextView tvOffsetYawValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOffsetYawValue == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast still throws ClassCastException
      // if the root is not a ScrollView.
      return new FragmentSelrivelSettingsCalibrationTiltBinding((ScrollView) rootView, barrierRight,
          btnStep1, btnStep2, btnStop, tvAngularOffsets, tvCalibrationStatus,
          tvCalibrationStatusValue, tvOffsetPitch, tvOffsetPitchValue, tvOffsetRoll,
          tvOffsetRollValue, tvOffsetYaw, tvOffsetYawValue);
    }
    // getResourceName gives the full package:type/entry form, so the message shows a readable view
    // id and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
