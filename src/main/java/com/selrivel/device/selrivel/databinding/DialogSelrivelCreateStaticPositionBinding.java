/*
 * Holds typed references to the create-static-position dialog: a ScrollView with four text fields
 * for name, latitude, longitude and altitude, each wrapped in its own TextInputLayout. inflate
 * creates the layout detached, optionally adds it to a parent, and passes the root to bind. bind
 * looks up all eight children in a fixed order, stops at the first one that is missing and throws
 * an exception naming it. Otherwise it casts the root and builds the binding, after which callers
 * read the public fields directly with no further view lookups.
 */
package com.selrivel.device.selrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.device.selrivel.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A view binding for {@link ScrollView} widget that represents container for a layout inflated from
 * {@link R.layout#dialog_selrivel_create_static_position}.
 */
public final class DialogSelrivelCreateStaticPositionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The four edit text fields hold what the user types. The four TextInputLayout fields below are
   * their containers, kept separately so callers can reach each container.
   */
  @NonNull
  public final TextInputEditText etAltitude;

  @NonNull
  public final TextInputEditText etLatitude;

  @NonNull
  public final TextInputEditText etLongitude;

  @NonNull
  public final TextInputEditText etPositionName;

  @NonNull
  public final TextInputLayout tilAltitude;

  @NonNull
  public final TextInputLayout tilLatitude;

  @NonNull
  public final TextInputLayout tilLongitude;

  @NonNull
  public final TextInputLayout tilPositionName;

  private DialogSelrivelCreateStaticPositionBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText etAltitude, @NonNull TextInputEditText etLatitude,
      @NonNull TextInputEditText etLongitude, @NonNull TextInputEditText etPositionName,
      @NonNull TextInputLayout tilAltitude, @NonNull TextInputLayout tilLatitude,
      @NonNull TextInputLayout tilLongitude, @NonNull TextInputLayout tilPositionName) {
    this.rootView = rootView;
    this.etAltitude = etAltitude;
    this.etLatitude = etLatitude;
    this.etLongitude = etLongitude;
    this.etPositionName = etPositionName;
    this.tilAltitude = tilAltitude;
    this.tilLatitude = tilLatitude;
    this.tilLongitude = tilLongitude;
    this.tilPositionName = tilPositionName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelrivelCreateStaticPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelrivelCreateStaticPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent, so bind
    // always receives the ScrollView even when attaching is requested.
    View root = inflater.inflate(R.layout.dialog_selrivel_create_static_position, parent, false);
    // Requesting attachment with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelrivelCreateStaticPositionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id naming that view. For example, if
    // et_altitude is found but et_latitude is absent, the break at the second check leaves id as
    // et_latitude, and the exception names it.
    missingId: {
      // The edit texts are looked up first and the layouts afterwards. When several views are
      // missing, only the first in this order is reported.
      id = R.id.et_altitude;
      TextInputEditText etAltitude = ViewBindings.findChildViewById(rootView, id);
      if (etAltitude == null) {
        break missingId;
      }

      id = R.id.et_latitude;
      TextInputEditText etLatitude = ViewBindings.findChildViewById(rootView, id);
      if (etLatitude == null) {
        break missingId;
      }

      id = R.id.et_longitude;
      TextInputEditText etLongitude = ViewBindings.findChildViewById(rootView, id);
      if (etLongitude == null) {
        break missingId;
      }

      id = R.id.et_position_name;
      TextInputEditText etPositionName = ViewBindings.findChildViewById(rootView, id);
      if (etPositionName == null) {
        break missingId;
      }

      id = R.id.til_altitude;
      TextInputLayout tilAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tilAltitude == null) {
        break missingId;
      }

      id = R.id.til_latitude;
      TextInputLayout tilLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tilLatitude == null) {
        break missingId;
      }

      id = R.id.til_longitude;
      TextInputLayout tilLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tilLongitude == null) {
        break missingId;
      }

      id = R.id.til_position_name;
      TextInputLayout tilPositionName = ViewBindings.findChildViewById(rootView, id);
      if (tilPositionName == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws a ClassCastException after all eight
      // lookups have succeeded.
      return new DialogSelrivelCreateStaticPositionBinding((ScrollView) rootView, etAltitude,
          etLatitude, etLongitude, etPositionName, tilAltitude, tilLatitude, tilLongitude,
          tilPositionName);
    }
    // Reached only through a break, with id set to the view that was not found. The resource name
    // makes the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
