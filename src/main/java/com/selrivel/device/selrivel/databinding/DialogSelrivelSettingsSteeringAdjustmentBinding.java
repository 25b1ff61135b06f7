/*
 * Maps the views of dialog_selrivel_settings_steering_adjustment, rooted in a ScrollView, onto
 * typed fields. Both inflate overloads inflate the layout, add it to a parent only when asked, and
 * delegate to bind, which also works on a root inflated elsewhere. bind searches, in order, for
 * one button, eleven edit texts, one ConstraintLayout Group and eleven input layouts. It tracks
 * the id of the current lookup so the first absent view is named in the exception, and it builds
 * the instance only when all of them are found.
 */
package com.selrivel.device.selrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.device.selrivel.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed references to the views of dialog_selrivel_settings_steering_adjustment. Each of the 11 et
 * fields has a til field with the same suffix; with the button and the group that makes 24
 * required views. bind throws before construction if any of them is absent.
 */
public final class DialogSelrivelSettingsSteeringAdjustmentBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it as a ScrollView, matching the cast in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnDefaultValue;

  @NonNull
  public final TextInputEditText etDFar;

  @NonNull
  public final TextInputEditText etDNear;

  @NonNull
  public final TextInputEditText etDZero;

  @NonNull
  public final TextInputEditText etOHigh;

  @NonNull
  public final TextInputEditText etOLow;

  @NonNull
  public final TextInputEditText etSMax;

  @NonNull
  public final TextInputEditText etSMin;

  @NonNull
  public final TextInputEditText etSRatio;

  @NonNull
  public final TextInputEditText etTFar;

  @NonNull
  public final TextInputEditText etTNear;

  @NonNull
  public final TextInputEditText etTZero;

  /**
   * A ConstraintLayout Group, a helper view. Setting its visibility changes the visibility of the
   * views it references in the layout, not of this binding's other fields.
   */
  @NonNull
  public final Group groupSpeed;

  @NonNull
  public final TextInputLayout tilDFar;

  @NonNull
  public final TextInputLayout tilDNear;

  @NonNull
  public final TextInputLayout tilDZero;

  @NonNull
  public final TextInputLayout tilOHigh;

  @NonNull
  public final TextInputLayout tilOLow;

  @NonNull
  public final TextInputLayout tilSMax;

  @NonNull
  public final TextInputLayout tilSMin;

  @NonNull
  public final TextInputLayout tilSRatio;

  @NonNull
  public final TextInputLayout tilTFar;

  @NonNull
  public final TextInputLayout tilTNear;

  @NonNull
  public final TextInputLayout tilTZero;

  /**
   * Parameters follow field order, which is also the lookup order in bind. Only bind calls this,
   * so each argument has already been checked for null.
   */
  private DialogSelrivelSettingsSteeringAdjustmentBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnDefaultValue, @NonNull TextInputEditText etDFar,
      @NonNull TextInputEditText etDNear, @NonNull TextInputEditText etDZero,
      @NonNull TextInputEditText etOHigh, @NonNull TextInputEditText etOLow,
      @NonNull TextInputEditText etSMax, @NonNull TextInputEditText etSMin,
      @NonNull TextInputEditText etSRatio, @NonNull TextInputEditText etTFar,
      @NonNull TextInputEditText etTNear, @NonNull TextInputEditText etTZero,
      @NonNull Group groupSpeed, @NonNull TextInputLayout tilDFar, @NonNull TextInputLayout tilDNear,
      @NonNull TextInputLayout tilDZero, @NonNull TextInputLayout tilOHigh,
      @NonNull TextInputLayout tilOLow, @NonNull TextInputLayout tilSMax,
      @NonNull TextInputLayout tilSMin, @NonNull TextInputLayout tilSRatio,
      @NonNull TextInputLayout tilTFar, @NonNull TextInputLayout tilTNear,
      @NonNull TextInputLayout tilTZero) {
    this.rootView = rootView;
    this.btnDefaultValue = btnDefaultValue;
    this.etDFar = etDFar;
    this.etDNear = etDNear;
    this.etDZero = etDZero;
    this.etOHigh = etOHigh;
    this.etOLow = etOLow;
    this.etSMax = etSMax;
    this.etSMin = etSMin;
    this.etSRatio = etSRatio;
    this.etTFar = etTFar;
    this.etTNear = etTNear;
    this.etTZero = etTZero;
    this.groupSpeed = groupSpeed;
    this.tilDFar = tilDFar;
    this.tilDNear = tilDNear;
    this.tilDZero = tilDZero;
    this.tilOHigh = tilOHigh;
    this.tilOLow = tilOLow;
    this.tilSMax = tilSMax;
    this.tilSMin = tilSMin;
    this.tilSRatio = tilSRatio;
    this.tilTFar = tilTFar;
    this.tilTNear = tilTNear;
    this.tilTZero = tilTZero;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView instance that was given to bind, typed more narrowly than the
    // View of the ViewBinding interface.
    return rootView;
  }

  @NonNull
  public static DialogSelrivelSettingsSteeringAdjustmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the inflater has no container from which
    // to derive layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelrivelSettingsSteeringAdjustmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root. Attaching, if wanted,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_selrivel_settings_steering_adjustment, parent, false);
    // A true attachToParent assumes parent is non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelrivelSettingsSteeringAdjustmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The button is checked first. Because each step reassigns id before searching, the
      // exception always names the lookup that just failed, never an earlier one.
      id = R.id.btn_default_value;
      MaterialButton btnDefaultValue = ViewBindings.findChildViewById(rootView, id);
      if (btnDefaultValue == null) {
        break missingId;
      }

      id = R.id.et_d_far;
      // findChildViewById looks only below rootView and infers the target type from the local. A
      // view with this id but of another class ends in ClassCastException at the assignment rather
      // than taking the break.
      TextInputEditText etDFar = ViewBindings.findChildViewById(rootView, id);
      if (etDFar == null) {
        break missingId;
      }

      id = R.id.et_d_near;
      TextInputEditText etDNear = ViewBindings.findChildViewById(rootView, id);
      if (etDNear == null) {
        break missingId;
      }

      id = R.id.et_d_zero;
      TextInputEditText etDZero = ViewBindings.findChildViewById(rootView, id);
      if (etDZero == null) {
        break missingId;
      }

      id = R.id.et_o_high;
      TextInputEditText etOHigh = ViewBindings.findChildViewById(rootView, id);
      if (etOHigh == null) {
        break missingId;
      }

      id = R.id.et_o_low;
      TextInputEditText etOLow = ViewBindings.findChildViewById(rootView, id);
      if (etOLow == null) {
        break missingId;
      }

      id = R.id.et_s_max;
      TextInputEditText etSMax = ViewBindings.findChildViewById(rootView, id);
      if (etSMax == null) {
        break missingId;
      }

      id = R.id.et_s_min;
      TextInputEditText etSMin = ViewBindings.findChildViewById(rootView, id);
      if (etSMin == null) {
        break missingId;
      }

      id = R.id.et_s_ratio;
      TextInputEditText etSRatio = ViewBindings.findChildViewById(rootView, id);
      if (etSRatio == null) {
        break missingId;
      }

      id = R.id.et_t_far;
      TextInputEditText etTFar = ViewBindings.findChildViewById(rootView, id);
      if (etTFar == null) {
        break missingId;
      }

      id = R.id.et_t_near;
      TextInputEditText etTNear = ViewBindings.findChildViewById(rootView, id);
      if (etTNear == null) {
        break missingId;
      }

      id = R.id.et_t_zero;
      TextInputEditText etTZero = ViewBindings.findChildViewById(rootView, id);
      if (etTZero == null) {
        break missingId;
      }

      // ConstraintLayout helpers are views in the hierarchy, so the Group is found by id the same
      // way as the input fields.
      id = R.id.group_speed;
      Group groupSpeed = ViewBindings.findChildViewById(rootView, id);
      if (groupSpeed == null) {
        break missingId;
      }

      // Input layouts are checked after all eleven edit texts and the group. If both et_d_far and
      // til_d_far are missing, the error reports et_d_far.
      id = R.id.til_d_far;
      TextInputLayout tilDFar = ViewBindings.findChildViewById(rootView, id);
      if (tilDFar == null) {
        break missingId;
      }

      id = R.id.til_d_near;
      TextInputLayout tilDNear = ViewBindings.findChildViewById(rootView, id);
      if (tilDNear == null) {
        break missingId;
      }

      id = R.id.til_d_zero;
      TextInputLayout tilDZero = ViewBindings.findChildViewById(rootView, id);
      if (tilDZero == null) {
        break missingId;
      }

      id = R.id.til_o_high;
      TextInputLayout tilOHigh = ViewBindings.findChildViewById(rootView, id);
      if (tilOHigh == null) {
        break missingId;
      }

      id = R.id.til_o_low;
      TextInputLayout tilOLow = ViewBindings.findChildViewById(rootView, id);
      if (tilOLow == null) {
        break missingId;
      }

      id = R.id.til_s_max;
      TextInputLayout tilSMax = ViewBindings.findChildViewById(rootView, id);
      if (tilSMax == null) {
        break missingId;
      }

      // Example: if only til_s_min is absent, the button, eleven edit texts, the group and the six
      // input layouts before it are found, nineteen views in all. The twentieth lookup then breaks
      // with id equal to R.id.til_s_min.
      id = R.id.til_s_min;
      TextInputLayout tilSMin = ViewBindings.findChildViewById(rootView, id);
      if (tilSMin == null) {
        break missingId;
      }

      id = R.id.til_s_ratio;
      TextInputLayout tilSRatio = ViewBindings.findChildViewById(rootView, id);
      if (tilSRatio == null) {
        break missingId;
      }

      id = R.id.til_t_far;
      TextInputLayout tilTFar = ViewBindings.findChildViewById(rootView, id);
      if (tilTFar == null) {
        break missingId;
      }

      id = R.id.til_t_near;
      TextInputLayout tilTNear = ViewBindings.findChildViewById(rootView, id);
      if (tilTNear == null) {
        break missingId;
      }

      id = R.id.til_t_zero;
      TextInputLayout tilTZero = ViewBindings.findChildViewById(rootView, id);
      if (tilTZero == null) {
        break missingId;
      }

      // All 24 views are known to be non-null here. The ScrollView cast is the last check and
      // throws ClassCastException, not the missing-view exception, if the root has another type.
      return new DialogSelrivelSettingsSteeringAdjustmentBinding((ScrollView) rootView,
          btnDefaultValue, etDFar, etDNear, etDZero, etOHigh, etOLow, etSMax, etSMin, etSRatio,
          etTFar, etTNear, etTZero, groupSpeed, tilDFar, tilDNear, tilDZero, tilOHigh, tilOLow,
          tilSMax, tilSMin, tilSRatio, tilTFar, tilTNear, tilTZero);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/entry. For
    // til_s_min the message reads Missing required view with ID: followed by a name ending in
    // id/til_s_min.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
