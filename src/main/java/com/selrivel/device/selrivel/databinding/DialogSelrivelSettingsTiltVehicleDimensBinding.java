/*
 * Binds the tilt vehicle dimensions dialog layout to typed fields: inflate builds the layout and
 * hands its root to bind, which finds the track width and wheelbase edit texts and their two
 * TextInputLayout wrappers by id before calling the private constructor. A returned instance
 * therefore holds non-null references to all four views, and getRoot() gives the ConstraintLayout
 * at the top of the tree.
 */
package com.selrivel.device.selrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.device.selrivel.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogSelrivelSettingsTiltVehicleDimensBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etTrackWidth;

  @NonNull
  public final TextInputEditText etWheelbase;

  @NonNull
  public final TextInputLayout tilTrackWidth;

  @NonNull
  public final TextInputLayout tilWheelbase;

  private DialogSelrivelSettingsTiltVehicleDimensBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etTrackWidth, @NonNull TextInputEditText etWheelbase,
      @NonNull TextInputLayout tilTrackWidth, @NonNull TextInputLayout tilWheelbase) {
    this.rootView = rootView;
    this.etTrackWidth = etTrackWidth;
    this.etWheelbase = etWheelbase;
    this.tilTrackWidth = tilTrackWidth;
    this.tilWheelbase = tilWheelbase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelrivelSettingsTiltVehicleDimensBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and its layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelrivelSettingsTiltVehicleDimensBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; when attachToParent is true it is done by addView
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_selrivel_settings_tilt_vehicle_dimens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelrivelSettingsTiltVehicleDimensBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Edit texts are looked up before their layouts, so a layout lacking both et_wheelbase and
      // til_track_width reports et_wheelbase.
      id = R.id.et_track_width;
      TextInputEditText etTrackWidth = ViewBindings.findChildViewById(rootView, id);
      if (etTrackWidth == null) {
        break missingId;
      }

      id = R.id.et_wheelbase;
      TextInputEditText etWheelbase = ViewBindings.findChildViewById(rootView, id);
      if (etWheelbase == null) {
        break missingId;
      }

      id = R.id.til_track_width;
      TextInputLayout tilTrackWidth = ViewBindings.findChildViewById(rootView, id);
      if (tilTrackWidth == null) {
        break missingId;
      }

      id = R.id.til_wheelbase;
      TextInputLayout tilWheelbase = ViewBindings.findChildViewById(rootView, id);
      if (tilWheelbase == null) {
        break missingId;
      }

      return new DialogSelrivelSettingsTiltVehicleDimensBinding((ConstraintLayout) rootView,
          etTrackWidth, etWheelbase, tilTrackWidth, tilWheelbase);
    }
    // Reached only after a break, with id holding the first id whose lookup returned null; the
    // resource name makes the NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
