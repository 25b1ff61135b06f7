/*
 * Holds typed references to the save-static-position dialog: a ConstraintLayout root with one text
 * field for the position name and pairs of text views for altitude, latitude and longitude.
 * inflate creates the layout detached, adds it to a parent only when asked, and passes the root to
 * bind. bind looks up the eight children in a fixed order and throws an exception naming the first
 * missing one. When all are present, it casts the root and returns the binding. Callers use the
 * public fields directly to read the entered name and to fill in the coordinate values.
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
 * A view binding for {@link androidx.constraintlayout.widget.ConstraintLayout} widget that
 * represents container for a layout inflated from
 * {@link R.layout#dialog_selrivel_save_static_position}.
 */
public final class DialogSelrivelSaveStaticPositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The name input field and its TextInputLayout container are the only editable parts of this
   * layout.
   */
  @NonNull
  public final TextInputEditText etPositionName;

  @NonNull
  public final TextInputLayout tilPositionName;

  /**
   * Each coordinate has two text views: the plain one and its Value counterpart, all of which must
   * be present in the layout.
   */
  @NonNull
  public final TextView tvAltitude;

  @NonNull
  public final TextView tvAltitudeValue;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLatitudeValue;

  @NonNull
  public final TextView tvLongitude;

  @NonNull
  public final TextView tvLongitudeValue;

  private DialogSelrivelSaveStaticPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etPositionName, @NonNull TextInputLayout tilPositionName,
      @NonNull TextView tvAltitude, @NonNull TextView tvAltitudeValue,
      @NonNull TextView tvLatitude, @NonNull TextView tvLatitudeValue,
      @NonNull TextView tvLongitude, @NonNull TextView tvLongitudeValue) {
    this.rootView = rootView;
    this.etPositionName = etPositionName;
    this.tilPositionName = tilPositionName;
    this.tvAltitude = tvAltitude;
    this.tvAltitudeValue = tvAltitudeValue;
    this.tvLatitude = tvLatitude;
    this.tvLatitudeValue = tvLatitudeValue;
    this.tvLongitude = tvLongitude;
    this.tvLongitudeValue = tvLongitudeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelrivelSaveStaticPositionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelrivelSaveStaticPositionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, so bind always
    // receives the ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_selrivel_save_static_position, parent, false);
    // If attachment is requested with a null parent, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelrivelSaveStaticPositionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves this block with id still set to the view that was not found. For example, if
    // tv_altitude is missing, the first two lookups succeed and the third breaks with id set to
    // tv_altitude.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, only the first one in
      // it is reported.
      id = R.id.et_position_name;
      TextInputEditText etPositionName = ViewBindings.findChildViewById(rootView, id);
      if (etPositionName == null) {
        break missingId;
      }

      id = R.id.til_position_name;
      TextInputLayout tilPositionName = ViewBindings.findChildViewById(rootView, id);
      if (tilPositionName == null) {
        break missingId;
      }

      id = R.id.tv_altitude;
      TextView tvAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitude == null) {
        break missingId;
      }

      id = R.id.tv_altitude_value;
      TextView tvAltitudeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitudeValue == null) {
        break missingId;
      }

      id = R.id.tv_latitude;
      TextView tvLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitude == null) {
        break missingId;
      }

      id = R.id.tv_latitude_value;
      TextView tvLatitudeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitudeValue == null) {
        break missingId;
      }

      id = R.id.tv_longitude;
      TextView tvLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLongitude == null) {
        break missingId;
      }

      id = R.id.tv_longitude_value;
      TextView tvLongitudeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLongitudeValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws a ClassCastException only after
      // every child lookup has passed.
      return new DialogSelrivelSaveStaticPositionBinding((ConstraintLayout) rootView,
          etPositionName, tilPositionName, tvAltitude, tvAltitudeValue, tvLatitude,
          tvLatitudeValue, tvLongitude, tvLongitudeValue);
    }
    // Reached only after a break. The resource name turns the integer id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
