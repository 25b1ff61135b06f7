/*
 * Gives typed access to the nine required views of dialog_selrivel_settings_imu_witmotion, whose
 * root is a ScrollView. Both inflate overloads inflate the layout without attaching it, optionally
 * add the root to a parent, and pass it to bind. bind resolves each child id in turn and keeps the
 * current id, so a failure can be reported by resource name. It builds the binding only when every
 * lookup has returned a view.
 */
package com.selrivel.device.selrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.device.selrivel.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed references to the views of dialog_selrivel_settings_imu_witmotion; bind guarantees every
 * field is non-null. Field types follow the layout, so etBand and etDataFrequency are
 * AutoCompleteTextView even though they share the et prefix with the TextInputEditText fields.
 */
public final class DialogSelrivelSettingsImuWitmotionBinding implements ViewBinding {
  /**
   * Private root, exposed as its concrete ScrollView type through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnShowMore;

  @NonNull
  public final TextInputEditText etAccelerometerFilter;

  @NonNull
  public final AutoCompleteTextView etBand;

  @NonNull
  public final AutoCompleteTextView etDataFrequency;

  @NonNull
  public final TextInputEditText etKFilter;

  @NonNull
  public final TextInputLayout tilAccelerometerFilter;

  @NonNull
  public final TextInputLayout tilBand;

  @NonNull
  public final TextInputLayout tilDataFrequency;

  @NonNull
  public final TextInputLayout tilKFilter;

  /**
   * Only bind calls this, after checking each argument, so the non-null annotations hold for every
   * instance.
   */
  private DialogSelrivelSettingsImuWitmotionBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnShowMore, @NonNull TextInputEditText etAccelerometerFilter,
      @NonNull AutoCompleteTextView etBand, @NonNull AutoCompleteTextView etDataFrequency,
      @NonNull TextInputEditText etKFilter, @NonNull TextInputLayout tilAccelerometerFilter,
      @NonNull TextInputLayout tilBand, @NonNull TextInputLayout tilDataFrequency,
      @NonNull TextInputLayout tilKFilter) {
    this.rootView = rootView;
    this.btnShowMore = btnShowMore;
    this.etAccelerometerFilter = etAccelerometerFilter;
    this.etBand = etBand;
    this.etDataFrequency = etDataFrequency;
    this.etKFilter = etKFilter;
    this.tilAccelerometerFilter = tilAccelerometerFilter;
    this.tilBand = tilBand;
    this.tilDataFrequency = tilDataFrequency;
    this.tilKFilter = tilKFilter;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelrivelSettingsImuWitmotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent and no attachment. The caller then
    // places getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelrivelSettingsImuWitmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. When a parent is given, the inflater still
    // uses it to apply the root's layout params.
    View root = inflater.inflate(R.layout.dialog_selrivel_settings_imu_witmotion, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelrivelSettingsImuWitmotionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checks start with btn_show_more and go in field order. The first view not found stops the
      // remaining lookups.
      id = R.id.btn_show_more;
      MaterialButton btnShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.et_accelerometer_filter;
      TextInputEditText etAccelerometerFilter = ViewBindings.findChildViewById(rootView, id);
      if (etAccelerometerFilter == null) {
        break missingId;
      }

      id = R.id.et_band;
      // The local's declared type sets the generic result of findChildViewById, so the et_band
      // view must be an AutoCompleteTextView. A view of another class under this id fails with
      // ClassCastException at the assignment instead of taking the break.
      AutoCompleteTextView etBand = ViewBindings.findChildViewById(rootView, id);
      if (etBand == null) {
        break missingId;
      }

      id = R.id.et_data_frequency;
      AutoCompleteTextView etDataFrequency = ViewBindings.findChildViewById(rootView, id);
      if (etDataFrequency == null) {
        break missingId;
      }

      id = R.id.et_k_filter;
      TextInputEditText etKFilter = ViewBindings.findChildViewById(rootView, id);
      if (etKFilter == null) {
        break missingId;
      }

      id = R.id.til_accelerometer_filter;
      TextInputLayout tilAccelerometerFilter = ViewBindings.findChildViewById(rootView, id);
      if (tilAccelerometerFilter == null) {
        break missingId;
      }

      id = R.id.til_band;
      TextInputLayout tilBand = ViewBindings.findChildViewById(rootView, id);
      if (tilBand == null) {
        break missingId;
      }

      id = R.id.til_data_frequency;
      TextInputLayout tilDataFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tilDataFrequency == null) {
        break missingId;
      }

      id = R.id.til_k_filter;
      TextInputLayout tilKFilter = ViewBindings.findChildViewById(rootView, id);
      if (tilKFilter == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all nine children are found, so a root of the wrong
      // type surfaces as ClassCastException, not as a missing-view error.
      return new DialogSelrivelSettingsImuWitmotionBinding((ScrollView) rootView, btnShowMore,
          etAccelerometerFilter, etBand, etDataFrequency, etKFilter, tilAccelerometerFilter, tilBand,
          tilDataFrequency, tilKFilter);
    }
    // Example: if the first five views are present but til_accelerometer_filter is absent, five
    // lookups succeed and the sixth breaks. The message then names
    // package:id/til_accelerometer_filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
