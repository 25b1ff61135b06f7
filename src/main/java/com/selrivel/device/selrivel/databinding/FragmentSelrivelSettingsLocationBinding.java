/*
 * Binds the location settings layout, whose root is a ConstraintLayout, to one object holding a
 * save button, an image view, a barrier, a RecyclerView and nine text views. Both inflate
 * overloads lead to bind, which looks up the thirteen views by id under the root in a fixed order.
 * The private constructor runs only when every lookup succeeds; the first one that fails raises a
 * NullPointerException naming that id. Unlike the ScrollView-rooted settings layouts, getRoot here
 * returns a ConstraintLayout, and bind casts the root to that type.
 */
package com.selrivel.device.selrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.device.selrivel.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentSelrivelSettingsLocationBinding implements ViewBinding {
  /**
   * Private, exposed only through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSavePosition;

  @NonNull
  public final ImageView ivCurrentPosition;

  /**
   * Bound like any other view, so the layout must contain a view with position_barrier even though
   * it draws nothing of its own.
   */
  @NonNull
  public final Barrier positionBarrier;

  /**
   * Only the RecyclerView itself is bound; its adapter and layout manager are not set by this
   * class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCurrentAltitude;

  @NonNull
  public final TextView tvCurrentAltitudeValue;

  @NonNull
  public final TextView tvCurrentLatitude;

  @NonNull
  public final TextView tvCurrentLatitudeValue;

  @NonNull
  public final TextView tvCurrentLongitude;

  @NonNull
  public final TextView tvCurrentLongitudeValue;

  @NonNull
  public final TextView tvReferencePosition;

  @NonNull
  public final TextView tvSavedReferencePosition;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only through bind, so all fourteen arguments, root included, are non-null when
   * assigned.
   */
  private FragmentSelrivelSettingsLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSavePosition, @NonNull ImageView ivCurrentPosition,
      @NonNull Barrier positionBarrier, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCurrentAltitude, @NonNull TextView tvCurrentAltitudeValue,
      @NonNull TextView tvCurrentLatitude, @NonNull TextView tvCurrentLatitudeValue,
      @NonNull TextView tvCurrentLongitude, @NonNull TextView tvCurrentLongitudeValue,
      @NonNull TextView tvReferencePosition, @NonNull TextView tvSavedReferencePosition,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSavePosition = btnSavePosition;
    this.ivCurrentPosition = ivCurrentPosition;
    this.positionBarrier = positionBarrier;
    this.recyclerView = recyclerView;
    this.tvCurrentAltitude = tvCurrentAltitude;
    this.tvCurrentAltitudeValue = tvCurrentAltitudeValue;
    this.tvCurrentLatitude = tvCurrentLatitude;
    this.tvCurrentLatitudeValue = tvCurrentLatitudeValue;
    this.tvCurrentLongitude = tvCurrentLongitude;
    this.tvCurrentLongitudeValue = tvCurrentLongitudeValue;
    this.tvReferencePosition = tvReferencePosition;
    this.tvSavedReferencePosition = tvSavedReferencePosition;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelSettingsLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container and without attaching, so layout params from a parent are not
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelrivelSettingsLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent, while parent, when
    // given, supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_selrivel_settings_location, parent, false);
    // Attaching is done here by hand, so a null parent with attachToParent true is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all thirteen ids, whether it came from inflate or was
   * inflated elsewhere.
   */
  @NonNull
  public static FragmentSelrivelSettingsLocationBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups stop at the first null: with recycler_view and tv_title both absent, id ends as
    // R.id.recycler_view, since it is checked earlier, and only that name is reported.
    missingId: {
      id = R.id.btn_save_position;
      MaterialButton btnSavePosition = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePosition == null) {
        break missingId;
      }

      id = R.id.iv_current_position;
      ImageView ivCurrentPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentPosition == null) {
        break missingId;
      }

      id = R.id.position_barrier;
      Barrier positionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (positionBarrier == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Assigned straight to a RecyclerView variable, so a view of another type with this id
      // throws ClassCastException instead of the missing-view error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_current_altitude;
      TextView tvCurrentAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAltitude == null) {
        break missingId;
      }

      id = R.id.tv_current_altitude_value;
      TextView tvCurrentAltitudeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAltitudeValue == null) {
        break missingId;
      }

      id = R.id.tv_current_latitude;
      TextView tvCurrentLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLatitude == null) {
        break missingId;
      }

      id = R.id.tv_current_latitude_value;
      TextView tvCurrentLatitudeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLatitudeValue == null) {
        break missingId;
      }

      id = R.id.tv_current_longitude;
      TextView tvCurrentLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLongitude == null) {
        break missingId;
      }

      id = R.id.tv_current_longitude_value;
      TextView tvCurrentLongitudeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLongitudeValue == null) {
        break missingId;
      }

      id = R.id.tv_reference_position;
      TextView tvReferencePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvReferencePosition == null) {
        break missingId;
      }

      id = R.id.tv_saved_reference_position;
      TextView tvSavedReferencePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedReferencePosition == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All thirteen views were found; the cast requires the root itself to be a ConstraintLayout,
      // and a ScrollView or other root throws ClassCastException here.
      return new FragmentSelrivelSettingsLocationBinding((ConstraintLayout) rootView,
          btnSavePosition, ivCurrentPosition, positionBarrier, recyclerView, tvCurrentAltitude,
          tvCurrentAltitudeValue, tvCurrentLatitude, tvCurrentLatitudeValue, tvCurrentLongitude,
          tvCurrentLongitudeValue, tvReferencePosition, tvSavedReferencePosition, tvTitle);
    }
    // Converts the int id left from the failed check into its package:type/entry resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
