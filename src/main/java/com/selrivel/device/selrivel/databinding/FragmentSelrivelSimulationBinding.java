/*
 * Looks up every view with an id in the fragment_selrivel_simulation layout once and keeps it in a
 * final field, so screen code can reach each view directly instead of searching the tree again.
 * Both inflate overloads build the view tree from the layout resource and pass its root to bind.
 * bind fetches the 33 child views in a fixed order and builds the instance through the private
 * constructor, or throws naming the first id it could not find. Nothing changes after
 * construction: each field is assigned exactly once and no method mutates state.
 */
package com.selrivel.device.selrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.device.selrivel.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds direct references to the views of the fragment_selrivel_simulation layout that have ids.
 * Every field is non-null because instances are only created by bind, which throws if any of these
 * views is absent.
 */
public final class FragmentSelrivelSimulationBinding implements ViewBinding {
  /**
   * The layout's root; private unlike the other fields, so callers reach it only through getRoot.
   * It is typed ScrollView because bind casts the view it receives to ScrollView before
   * constructing.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A ConstraintLayout Barrier is a helper that positions itself at the outer edge of the views it
   * references. It is not drawn, but it is still a View and is found by id like the others.
   */
  @NonNull
  public final Barrier barrierBtn;

  @NonNull
  public final MaterialButton btnDefaultPosition;

  @NonNull
  public final MaterialButton btnResetPosition;

  @NonNull
  public final MaterialButton btnResetWheel;

  @NonNull
  public final MaterialButton btnSetDriveDistance;

  @NonNull
  public final MaterialButton btnSetSpeed;

  @NonNull
  public final MaterialButton btnSetWheelRatio;

  @NonNull
  public final MaterialButton btnSimToggle;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final MaterialDivider divider3;

  @NonNull
  public final MaterialDivider divider4;

  @NonNull
  public final TextInputEditText etDriveDistance;

  @NonNull
  public final TextInputEditText etPosition;

  @NonNull
  public final TextInputEditText etSpeed;

  @NonNull
  public final TextInputEditText etWheelRatio;

  /**
   * A ConstraintLayout Group is a helper whose visibility and elevation are applied to every view
   * it references, so one call can show or hide several views together.
   */
  @NonNull
  public final Group groupWheelRatio;

  @NonNull
  public final SwitchMaterial switchUTurn;

  /**
   * The TextInputLayout wrappers are held separately from the TextInputEditText fields because
   * hints, error text and helper text are set on the layout, not on the edit text.
   */
  @NonNull
  public final TextInputLayout tilDriveDistance;

  @NonNull
  public final TextInputLayout tilPosition;

  @NonNull
  public final TextInputLayout tilSpeed;

  @NonNull
  public final TextInputLayout tilWheelRatio;

  @NonNull
  public final TextView tvDefaultPosition;

  @NonNull
  public final TextView tvDefaultPositionValue;

  @NonNull
  public final TextView tvDriveDistance;

  @NonNull
  public final TextView tvDriveDistanceValue;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUTurn;

  @NonNull
  public final TextView tvUTurnValue;

  @NonNull
  public final TextView tvWheelsRatio;

  @NonNull
  public final TextView tvWheelsRatioValue;

  private FragmentSelrivelSimulationBinding(@NonNull ScrollView rootView,
      @NonNull Barrier barrierBtn, @NonNull MaterialButton btnDefaultPosition,
      @NonNull MaterialButton btnResetPosition, @NonNull MaterialButton btnResetWheel,
      @NonNull MaterialButton btnSetDriveDistance, @NonNull MaterialButton btnSetSpeed,
      @NonNull MaterialButton btnSetWheelRatio, @NonNull MaterialButton btnSimToggle,
      @NonNull MaterialDivider divider, @NonNull MaterialDivider divider2,
      @NonNull MaterialDivider divider3, @NonNull MaterialDivider divider4,
      @NonNull TextInputEditText etDriveDistance, @NonNull TextInputEditText etPosition,
      @NonNull TextInputEditText etSpeed, @NonNull TextInputEditText etWheelRatio,
      @NonNull Group groupWheelRatio, @NonNull SwitchMaterial switchUTurn,
      @NonNull TextInputLayout tilDriveDistance, @NonNull TextInputLayout tilPosition,
      @NonNull TextInputLayout tilSpeed, @NonNull TextInputLayout tilWheelRatio,
      @NonNull TextView tvDefaultPosition, @NonNull TextView tvDefaultPositionValue,
      @NonNull TextView tvDriveDistance, @NonNull TextView tvDriveDistanceValue,
      @NonNull TextView tvSpeed, @NonNull TextView tvSpeedValue, @NonNull TextView tvTitle,
      @NonNull TextView tvUTurn, @NonNull TextView tvUTurnValue, @NonNull TextView tvWheelsRatio,
      @NonNull TextView tvWheelsRatioValue) {
    this.rootView = rootView;
    this.barrierBtn = barrierBtn;
    this.btnDefaultPosition = btnDefaultPosition;
    this.btnResetPosition = btnResetPosition;
    this.btnResetWheel = btnResetWheel;
    this.btnSetDriveDistance = btnSetDriveDistance;
    this.btnSetSpeed = btnSetSpeed;
    this.btnSetWheelRatio = btnSetWheelRatio;
    this.btnSimToggle = btnSimToggle;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.etDriveDistance = etDriveDistance;
    this.etPosition = etPosition;
    this.etSpeed = etSpeed;
    this.etWheelRatio = etWheelRatio;
    this.groupWheelRatio = groupWheelRatio;
    this.switchUTurn = switchUTurn;
    this.tilDriveDistance = tilDriveDistance;
    this.tilPosition = tilPosition;
    this.tilSpeed = tilSpeed;
    this.tilWheelRatio = tilWheelRatio;
    this.tvDefaultPosition = tvDefaultPosition;
    this.tvDefaultPositionValue = tvDefaultPositionValue;
    this.tvDriveDistance = tvDriveDistance;
    this.tvDriveDistanceValue = tvDriveDistanceValue;
    this.tvSpeed = tvSpeed;
    this.tvSpeedValue = tvSpeedValue;
    this.tvTitle = tvTitle;
    this.tvUTurn = tvUTurn;
    this.tvUTurnValue = tvUTurnValue;
    this.tvWheelsRatio = tvWheelsRatio;
    this.tvWheelsRatioValue = tvWheelsRatioValue;
  }

  /**
   * Narrows ViewBinding.getRoot's View return type to ScrollView, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout_ attributes on the layout's root element have no parent to
   * be resolved against. The caller must attach the returned root itself, for example by returning
   * it from a fragment's onCreateView.
   */
  @NonNull
  public static FragmentSelrivelSimulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelrivelSimulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the inflated root rather than
    // the parent. That root is what bind needs. A non-null parent still supplies the layout params
    // for the root.
    View root = inflater.inflate(R.layout.fragment_selrivel_simulation, parent, false);
    // Attaches by hand instead of letting the inflater do it. When attachToParent is true, parent
    // must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a view is missing, the exception comes after the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any existing view tree whose descendants carry these ids, not only one produced by
   * inflate. Each lookup's generic return type is cast at assignment, so a view with the right id
   * but the wrong class fails with ClassCastException rather than null.
   */
  @NonNull
  public static FragmentSelrivelSimulationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every null check breaks to the single error path below the labeled block, and id is
    // reassigned before each lookup, so after a break it holds the id that failed. Lookup order
    // decides which id is reported when several are missing. For example, if both btn_reset_wheel
    // and tv_title are absent, the message names btn_reset_wheel because it is checked fourth and
    // tv_title twenty-seventh.
    missingId: {
      id = R.id.barrier_btn;
      // findChildViewById returns null when no descendant has the id, which is what each check
      // below tests.
      Barrier barrierBtn = ViewBindings.findChildViewById(rootView, id);
      if (barrierBtn == null) {
        break missingId;
      }

      id = R.id.btn_default_position;
      MaterialButton btnDefaultPosition = ViewBindings.findChildViewById(rootView, id);
      if (btnDefaultPosition == null) {
        break missingId;
      }

      id = R.id.btn_reset_position;
      MaterialButton btnResetPosition = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPosition == null) {
        break missingId;
      }

      id = R.id.btn_reset_wheel;
      MaterialButton btnResetWheel = ViewBindings.findChildViewById(rootView, id);
      if (btnResetWheel == null) {
        break missingId;
      }

      id = R.id.btn_set_drive_distance;
      MaterialButton btnSetDriveDistance = ViewBindings.findChildViewById(rootView, id);
      if (btnSetDriveDistance == null) {
        break missingId;
      }

      id = R.id.btn_set_speed;
      MaterialButton btnSetSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSetSpeed == null) {
        break missingId;
      }

      id = R.id.btn_set_wheel_ratio;
      MaterialButton btnSetWheelRatio = ViewBindings.findChildViewById(rootView, id);
      if (btnSetWheelRatio == null) {
        break missingId;
      }

      id = R.id.btn_sim_toggle;
      MaterialButton btnSimToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnSimToggle == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_2;
      MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      MaterialDivider divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      MaterialDivider divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.et_drive_distance;
      TextInputEditText etDriveDistance = ViewBindings.findChildViewById(rootView, id);
      if (etDriveDistance == null) {
        break missingId;
      }

      id = R.id.et_position;
      TextInputEditText etPosition = ViewBindings.findChildViewById(rootView, id);
      if (etPosition == null) {
        break missingId;
      }

      id = R.id.et_speed;
      TextInputEditText etSpeed = ViewBindings.findChildViewById(rootView, id);
      if (etSpeed == null) {
        break missingId;
      }

      id = R.id.et_wheel_ratio;
      TextInputEditText etWheelRatio = ViewBindings.findChildViewById(rootView, id);
      if (etWheelRatio == null) {
        break missingId;
      }

      id = R.id.group_wheel_ratio;
      Group groupWheelRatio = ViewBindings.findChildViewById(rootView, id);
      if (groupWheelRatio == null) {
        break missingId;
      }

      id = R.id.switch_u_turn;
      SwitchMaterial switchUTurn = ViewBindings.findChildViewById(rootView, id);
      if (switchUTurn == null) {
        break missingId;
      }

      id = R.id.til_drive_distance;
      TextInputLayout tilDriveDistance = ViewBindings.findChildViewById(rootView, id);
      if (tilDriveDistance == null) {
        break missingId;
      }

      id = R.id.til_position;
      TextInputLayout tilPosition = ViewBindings.findChildViewById(rootView, id);
      if (tilPosition == null) {
        break missingId;
      }

      id = R.id.til_speed;
      TextInputLayout tilSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tilSpeed == null) {
        break missingId;
      }

      id = R.id.til_wheel_ratio;
      TextInputLayout tilWheelRatio = ViewBindings.findChildViewById(rootView, id);
      if (tilWheelRatio == null) {
        break missingId;
      }

      id = R.id.tv_default_position;
      TextView tvDefaultPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultPosition == null) {
        break missingId;
      }

      id = R.id.tv_default_position_value;
      TextView tvDefaultPositionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultPositionValue == null) {
        break missingId;
      }

      id = R.id.tv_drive_distance;
      TextView tvDriveDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveDistance == null) {
        break missingId;
      }

      id = R.id.tv_drive_distance_value;
      TextView tvDriveDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveDistanceValue == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_value;
      TextView tvSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_u_turn;
      TextView tvUTurn = ViewBindings.findChildViewById(rootView, id);
      if (tvUTurn == null) {
        break missingId;
      }

      id = R.id.tv_u_turn_value;
      TextView tvUTurnValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUTurnValue == null) {
        break missingId;
      }

      id = R.id.tv_wheels_ratio;
      TextView tvWheelsRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelsRatio == null) {
        break missingId;
      }

      id = R.id.tv_wheels_ratio_value;
      TextView tvWheelsRatioValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelsRatioValue == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned a view. The ScrollView cast is the only check on
      // the root's type, so a root of another class passes every lookup and then fails here with
      // ClassCastException.
      return new FragmentSelrivelSimulationBinding((ScrollView) rootView, barrierBtn,
          btnDefaultPosition, btnResetPosition, btnResetWheel, btnSetDriveDistance, btnSetSpeed,
          btnSetWheelRatio, btnSimToggle, divider, divider2, divider3, divider4, etDriveDistance,
          etPosition, etSpeed, etWheelRatio, groupWheelRatio, switchUTurn, tilDriveDistance,
          tilPosition, tilSpeed, tilWheelRatio, tvDefaultPosition, tvDefaultPositionValue,
          tvDriveDistance, tvDriveDistanceValue, tvSpeed, tvSpeedValue, tvTitle, tvUTurn,
          tvUTurnValue, tvWheelsRatio, tvWheelsRatioValue);
    }
    // getResourceName yields the full "package:id/entry" form, so the message names the view by
    // its resource name instead of its integer value; for example, a missing tv_title ends the
    // message with ":id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
