/*
 * Holds typed references to the views of the fragment_selrivel_settings_ref_position layout, so
 * callers reach them as fields instead of repeated findViewById lookups. The static inflate
 * methods build the view tree from the layout resource and pass it to bind. bind resolves each
 * required child by ID, wraps the two included sub-layouts in their own binding classes, and only
 * then calls the private constructor. If any child is absent, bind throws before an instance
 * exists, so every field of a returned object is non-null. getRoot returns the ConstraintLayout
 * that bind received.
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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FragmentSelrivelSettingsRefPositionBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it, and it is the same
   * object as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSearchPosition;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  /**
   * Binding for the fab_deployed child, built by
   * FragmentSelrivelSettingsRefPositionFabBinding.bind, so that sub-layout's own children are
   * resolved as well.
   */
  @NonNull
  public final FragmentSelrivelSettingsRefPositionFabBinding fabDeployed;

  /**
   * Binding for the child with ID include, built by
   * FragmentSelrivelSettingsRefPositionSurveyBinding.bind, so its children are resolved too.
   */
  @NonNull
  public final FragmentSelrivelSettingsRefPositionSurveyBinding include;

  @NonNull
  public final ImageView ivCurrentPosition;

  @NonNull
  public final Barrier positionBarrier;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not looked up by ID: bind stores the root view itself here, so rootLayout and getRoot() refer
   * to one object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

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
   * Only bind calls this, after every reference has been resolved, so the constructor just stores
   * them without checks.
   */
  private FragmentSelrivelSettingsRefPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSearchPosition, @NonNull ExtendedFloatingActionButton fab,
      @NonNull FragmentSelrivelSettingsRefPositionFabBinding fabDeployed,
      @NonNull FragmentSelrivelSettingsRefPositionSurveyBinding include,
      @NonNull ImageView ivCurrentPosition, @NonNull Barrier positionBarrier,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvCurrentAltitude, @NonNull TextView tvCurrentAltitudeValue,
      @NonNull TextView tvCurrentLatitude, @NonNull TextView tvCurrentLatitudeValue,
      @NonNull TextView tvCurrentLongitude, @NonNull TextView tvCurrentLongitudeValue,
      @NonNull TextView tvReferencePosition, @NonNull TextView tvSavedReferencePosition,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSearchPosition = btnSearchPosition;
    this.fab = fab;
    this.fabDeployed = fabDeployed;
    this.include = include;
    this.ivCurrentPosition = ivCurrentPosition;
    this.positionBarrier = positionBarrier;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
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
  public static FragmentSelrivelSettingsRefPositionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelrivelSettingsRefPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params, but attachToRoot is false so
    // inflate returns the inflated layout itself rather than the parent; attaching is done below
    // instead.
    View root = inflater.inflate(R.layout.fragment_selrivel_settings_ref_position, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelrivelSettingsRefPositionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_search_position;
      // findChildViewById returns null instead of throwing when no child has this ID, and the null
      // triggers the break.
      MaterialButton btnSearchPosition = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchPosition == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_deployed;
      // Looked up as a plain View; the Fab binding then casts it to MaterialCardView and checks
      // its own children, so a failure inside the included layout is thrown from that nested bind
      // and names the nested ID.
      View fabDeployed = ViewBindings.findChildViewById(rootView, id);
      if (fabDeployed == null) {
        break missingId;
      }
      FragmentSelrivelSettingsRefPositionFabBinding binding_fabDeployed = FragmentSelrivelSettingsRefPositionFabBinding.bind(fabDeployed);

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      FragmentSelrivelSettingsRefPositionSurveyBinding binding_include = FragmentSelrivelSettingsRefPositionSurveyBinding.bind(include);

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
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A cast rather than a lookup, so id keeps the previous value; a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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

      // Reached only if no break occurred, so every argument is non-null.
      return new FragmentSelrivelSettingsRefPositionBinding((ConstraintLayout) rootView,
          btnSearchPosition, fab, binding_fabDeployed, binding_include, ivCurrentPosition,
          positionBarrier, recyclerView, rootLayout, tvCurrentAltitude, tvCurrentAltitudeValue,
          tvCurrentLatitude, tvCurrentLatitudeValue, tvCurrentLongitude, tvCurrentLongitudeValue,
          tvReferencePosition, tvSavedReferencePosition, tvTitle);
    }
    // Only reached through a break; id still holds the last ID tried. Example: if every lookup
    // succeeds up to tv_title and that one returns null, the message ends with the resource name
    // for tv_title, in the form package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
