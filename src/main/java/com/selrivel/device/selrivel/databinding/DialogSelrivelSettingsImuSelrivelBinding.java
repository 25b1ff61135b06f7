/*
 * Binds the views of dialog_selrivel_settings_imu_selrivel to typed fields, so callers need no
 * findViewById calls or casts. Either inflate overload inflates the layout and hands the new root
 * to bind. bind can also wrap a root that was inflated elsewhere. It looks up each required child
 * by id in a fixed order and calls the private constructor only once all ten are found. The first
 * absent view ends the lookup with an exception that names its id.
 */
package com.selrivel.device.selrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.device.selrivel.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed references to the views of dialog_selrivel_settings_imu_selrivel. Instances come only from
 * bind, which throws unless every field below is found, so none of these fields is ever null.
 */
public final class DialogSelrivelSettingsImuSelrivelBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot. It is the view passed to bind, not one of the
   * looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etFilterPitch;

  @NonNull
  public final TextInputEditText etFilterRoll;

  @NonNull
  public final TextInputEditText etFilterYaw;

  @NonNull
  public final TextInputLayout tilFilterPitch;

  @NonNull
  public final TextInputLayout tilFilterRoll;

  @NonNull
  public final TextInputLayout tilFilterYaw;

  @NonNull
  public final TextView tvQualityAccelerometer;

  @NonNull
  public final TextView tvQualityAccelerometerValue;

  @NonNull
  public final TextView tvQualityGyroscope;

  @NonNull
  public final TextView tvQualityGyroscopeValue;

  /**
   * Private, so bind is the only place instances are made. It stores the views it receives and
   * does no lookup of its own.
   */
  private DialogSelrivelSettingsImuSelrivelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etFilterPitch, @NonNull TextInputEditText etFilterRoll,
      @NonNull TextInputEditText etFilterYaw, @NonNull TextInputLayout tilFilterPitch,
      @NonNull TextInputLayout tilFilterRoll, @NonNull TextInputLayout tilFilterYaw,
      @NonNull TextView tvQualityAccelerometer, @NonNull TextView tvQualityAccelerometerValue,
      @NonNull TextView tvQualityGyroscope, @NonNull TextView tvQualityGyroscopeValue) {
    this.rootView = rootView;
    this.etFilterPitch = etFilterPitch;
    this.etFilterRoll = etFilterRoll;
    this.etFilterYaw = etFilterYaw;
    this.tilFilterPitch = tilFilterPitch;
    this.tilFilterRoll = tilFilterRoll;
    this.tilFilterYaw = tilFilterYaw;
    this.tvQualityAccelerometer = tvQualityAccelerometer;
    this.tvQualityAccelerometerValue = tvQualityAccelerometerValue;
    this.tvQualityGyroscope = tvQualityGyroscope;
    this.tvQualityGyroscopeValue = tvQualityGyroscopeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelrivelSettingsImuSelrivelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container from which to build layout params for the
    // root, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelrivelSettingsImuSelrivelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false even when attaching, so the parent only supplies layout params. The
    // view is added by hand below, which keeps inflate returning the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_selrivel_settings_imu_selrivel, parent, false);
    // A true attachToParent needs a non-null parent, since parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelrivelSettingsImuSelrivelBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_filter_pitch;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // infers its result type from the local. A null result means the id is absent from this
      // hierarchy.
      TextInputEditText etFilterPitch = ViewBindings.findChildViewById(rootView, id);
      if (etFilterPitch == null) {
        break missingId;
      }

      // Each lookup overwrites id before searching, so at a break id names exactly the view that
      // failed. Views are checked in field order, pitch then roll then yaw for the edit texts.
      id = R.id.et_filter_roll;
      TextInputEditText etFilterRoll = ViewBindings.findChildViewById(rootView, id);
      if (etFilterRoll == null) {
        break missingId;
      }

      id = R.id.et_filter_yaw;
      TextInputEditText etFilterYaw = ViewBindings.findChildViewById(rootView, id);
      if (etFilterYaw == null) {
        break missingId;
      }

      id = R.id.til_filter_pitch;
      TextInputLayout tilFilterPitch = ViewBindings.findChildViewById(rootView, id);
      if (tilFilterPitch == null) {
        break missingId;
      }

      id = R.id.til_filter_roll;
      TextInputLayout tilFilterRoll = ViewBindings.findChildViewById(rootView, id);
      if (tilFilterRoll == null) {
        break missingId;
      }

      id = R.id.til_filter_yaw;
      TextInputLayout tilFilterYaw = ViewBindings.findChildViewById(rootView, id);
      if (tilFilterYaw == null) {
        break missingId;
      }

      id = R.id.tv_quality_accelerometer;
      TextView tvQualityAccelerometer = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityAccelerometer == null) {
        break missingId;
      }

      id = R.id.tv_quality_accelerometer_value;
      TextView tvQualityAccelerometerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityAccelerometerValue == null) {
        break missingId;
      }

      id = R.id.tv_quality_gyroscope;
      TextView tvQualityGyroscope = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityGyroscope == null) {
        break missingId;
      }

      id = R.id.tv_quality_gyroscope_value;
      TextView tvQualityGyroscopeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityGyroscopeValue == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast assumes the layout's root is a
      // ConstraintLayout; a root of another type fails here with ClassCastException rather than
      // with the missing-view message.
      return new DialogSelrivelSettingsImuSelrivelBinding((ConstraintLayout) rootView, etFilterPitch,
          etFilterRoll, etFilterYaw, tilFilterPitch, tilFilterRoll, tilFilterYaw,
          tvQualityAccelerometer, tvQualityAccelerometerValue, tvQualityGyroscope,
          tvQualityGyroscopeValue);
    }
    // Example: if et_filter_pitch is found but et_filter_roll is not, id holds R.id.et_filter_roll
    // and the message ends with its full name, package:id/et_filter_roll. The local String can
    // share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
