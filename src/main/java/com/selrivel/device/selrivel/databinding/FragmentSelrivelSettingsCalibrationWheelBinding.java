/*
 * Binds the wheel-calibration settings layout to one object holding three buttons, a text input
 * field with its input layout, and two text views. Either inflate overload inflates the layout and
 * passes its root to bind. bind looks up the seven views in turn and builds the binding only when
 * all of them are present; otherwise it throws a NullPointerException naming the first id it could
 * not find. The root is cast to ScrollView.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSelrivelSettingsCalibrationWheelBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnCalibrate;

  @NonNull
  public final MaterialButton btnLeftAngle;

  @NonNull
  public final MaterialButton btnRightAngle;

  @NonNull
  public final TextInputEditText etAngle;

  @NonNull
  public final TextInputLayout tilAngle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusValue;

  /**
   * Private, so bind is the only way to obtain an instance and every field it sets is already
   * known to be non-null.
   */
  private FragmentSelrivelSettingsCalibrationWheelBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnCalibrate, @NonNull MaterialButton btnLeftAngle,
      @NonNull MaterialButton btnRightAngle, @NonNull TextInputEditText etAngle,
      @NonNull TextInputLayout tilAngle, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusValue) {
    this.rootView = rootView;
    this.btnCalibrate = btnCalibrate;
    this.btnLeftAngle = btnLeftAngle;
    this.btnRightAngle = btnRightAngle;
    this.etAngle = etAngle;
    this.tilAngle = tilAngle;
    this.tvStatus = tvStatus;
    this.tvStatusValue = tvStatusValue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelSettingsCalibrationWheelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container and no attaching; the caller adds getRoot to a
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelrivelSettingsCalibrationWheelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which is what bind
    // expects; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_selrivel_settings_calibration_wheel, parent, false);
    // parent is dereferenced here, so passing true with a null parent is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelrivelSettingsCalibrationWheelBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // Order only decides the error text: with both et_angle and tv_status absent, the message
    // names et_angle, which is checked first.
    missingId: {
      id = R.id.btn_calibrate;
      MaterialButton btnCalibrate = ViewBindings.findChildViewById(rootView, id);
      if (btnCalibrate == null) {
        break missingId;
      }

      id = R.id.btn_left_angle;
      MaterialButton btnLeftAngle = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftAngle == null) {
        break missingId;
      }

      id = R.id.btn_right_angle;
      MaterialButton btnRightAngle = ViewBindings.findChildViewById(rootView, id);
      if (btnRightAngle == null) {
        break missingId;
      }

      id = R.id.et_angle;
      TextInputEditText etAngle = ViewBindings.findChildViewById(rootView, id);
      if (etAngle == null) {
        break missingId;
      }

      id = R.id.til_angle;
      TextInputLayout tilAngle = ViewBindings.findChildViewById(rootView, id);
      if (tilAngle == null) {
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

      // All seven fields are non-null here; the ScrollView cast fails with ClassCastException for
      // any other root type.
      return new FragmentSelrivelSettingsCalibrationWheelBinding((ScrollView) rootView, btnCalibrate,
          btnLeftAngle, btnRightAngle, etAngle, tilAngle, tvStatus, tvStatusValue);
    }
    // Turns the int id left from the failed check into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
