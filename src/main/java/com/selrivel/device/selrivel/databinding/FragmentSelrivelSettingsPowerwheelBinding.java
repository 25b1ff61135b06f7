/*
 * Builds a typed holder for the powerwheel settings layout's eight child views and its ScrollView
 * root. inflate creates the tree from the layout resource, adds it to a parent if asked, and
 * passes it to bind; bind can also be called directly on a tree that is already inflated. The
 * lookups run in a fixed order, and the first absent view ends the search with an exception naming
 * its id, so callers get either a complete binding or none.
 */
package com.selrivel.device.selrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.device.selrivel.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;

/**
 * View references for the fragment_selrivel_settings_powerwheel layout, rooted at a ScrollView.
 * All eight child fields are non-null, since bind throws before construction if any is missing.
 */
public final class FragmentSelrivelSettingsPowerwheelBinding implements ViewBinding {

  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnSet;

  @NonNull
  public final MaterialButton btnSetDefault;

  /**
   * A ConstraintLayout Group, whose visibility setting is applied to each view it references, so
   * one call can switch a whole set of views.
   */
  @NonNull
  public final Group groupValues;

  @NonNull
  public final CircularProgressIndicator progressCircular;

  @NonNull
  public final Slider sSteeringOverride;

  @NonNull
  public final TextView tvSteeringOverride;

  @NonNull
  public final TextView tvSteeringOverrideValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every reference has been checked, so the fields can be final and
   * non-null without checks here.
   */
  private FragmentSelrivelSettingsPowerwheelBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnSet, @NonNull MaterialButton btnSetDefault,
      @NonNull Group groupValues, @NonNull CircularProgressIndicator progressCircular,
      @NonNull Slider sSteeringOverride, @NonNull TextView tvSteeringOverride,
      @NonNull TextView tvSteeringOverrideValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSet = btnSet;
    this.btnSetDefault = btnSetDefault;
    this.groupValues = groupValues;
    this.progressCircular = progressCircular;
    this.sSteeringOverride = sSteeringOverride;
    this.tvSteeringOverride = tvSteeringOverride;
    this.tvSteeringOverrideValue = tvSteeringOverrideValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelSettingsPowerwheelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no container, so the root carries no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelrivelSettingsPowerwheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout parameters; attaching is left to the addView call
    // below.
    View root = inflater.inflate(R.layout.fragment_selrivel_settings_powerwheel, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelrivelSettingsPowerwheelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. Example: if
    // btn_set and btn_set_default are present but group_values is absent, id is left at
    // R.id.group_values and the five later lookups never run.
    missingId: {
      id = R.id.btn_set;
      MaterialButton btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.btn_set_default;
      MaterialButton btnSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnSetDefault == null) {
        break missingId;
      }

      id = R.id.group_values;
      Group groupValues = ViewBindings.findChildViewById(rootView, id);
      if (groupValues == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.s_steering_override;
      Slider sSteeringOverride = ViewBindings.findChildViewById(rootView, id);
      if (sSteeringOverride == null) {
        break missingId;
      }

      id = R.id.tv_steering_override;
      TextView tvSteeringOverride = ViewBindings.findChildViewById(rootView, id);
      if (tvSteeringOverride == null) {
        break missingId;
      }

      id = R.id.tv_steering_override_value;
      TextView tvSteeringOverrideValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSteeringOverrideValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to ScrollView means a root of any other type throws ClassCastException here, even
      // after all eight views are found.
      return new FragmentSelrivelSettingsPowerwheelBinding((ScrollView) rootView, btnSet,
          btnSetDefault, groupValues, progressCircular, sSteeringOverride, tvSteeringOverride,
          tvSteeringOverrideValue, tvTitle);
    }
    // Turns the last id that was tried into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
