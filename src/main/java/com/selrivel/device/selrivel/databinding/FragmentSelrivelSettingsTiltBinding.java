/*
 * Binds a scrollable settings layout to typed fields for its buttons, check boxes, switch, chart,
 * text views and ConstraintLayout helpers, with the ScrollView as the root. inflate turns the
 * layout resource into a view tree and passes its root to bind. bind looks up 43 views by id in a
 * fixed order and either builds the binding or throws on the first absent id. Callers then read
 * the public final fields to set listeners and text. They also call getRoot to obtain the view to
 * place on screen.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.device.selrivel.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Each field is final and set once by the private constructor, so a binding keeps the same view
 * references for its whole lifetime.
 */
public final class FragmentSelrivelSettingsTiltBinding implements ViewBinding {
  /**
   * getRoot returns this field with the narrower ScrollView type, which the ViewBinding interface
   * allows as a covariant return, so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Barriers only position other views, yet bind still requires them; removing one from the layout
   * makes bind throw even if no code reads the field.
   */
  @NonNull
  public final Barrier barrierLeft;

  @NonNull
  public final Barrier barrierRight;

  @NonNull
  public final Barrier barrierTilt;

  /**
   * The five buttons are exposed directly; attaching their click listeners is left to whoever
   * holds the binding.
   */
  @NonNull
  public final MaterialButton btnEditLinearOffset;

  @NonNull
  public final MaterialButton btnEditVehicle;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final MaterialButton btnSettings;

  @NonNull
  public final MaterialButton btnToggleChart;

  /**
   * The three check boxes are found like any other view, so their checked state is whatever the
   * layout declares until a caller changes it.
   */
  @NonNull
  public final MaterialCheckBox cbHeading;

  @NonNull
  public final MaterialCheckBox cbPitch;

  @NonNull
  public final MaterialCheckBox cbRoll;

  /**
   * The chart is matched by id and assigned as a LineChart; if the layout places a different view
   * class under this id, the assignment fails with ClassCastException.
   */
  @NonNull
  public final LineChart chart;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to every view the Group references
   * in the layout, so hiding this one hides several views at once.
   */
  @NonNull
  public final Group groupChart;

  /**
   * A Guideline has no visible content; it is held here only because bind requires every
   * id-bearing view it knows about.
   */
  @NonNull
  public final Guideline guideline2;

  /**
   * The switch is a SwitchMaterial, so a plain Switch with this id in the layout would fail at
   * assignment in bind.
   */
  @NonNull
  public final SwitchMaterial switchTilt;

  /**
   * The 28 TextView fields from here on all share one type, so the compiler cannot catch two of
   * them being swapped.
   */
  @NonNull
  public final TextView tvAngularOffsets;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvHeadingValue;

  @NonNull
  public final TextView tvImuModule;

  @NonNull
  public final TextView tvImuModuleValue;

  @NonNull
  public final TextView tvLinearOffsets;

  @NonNull
  public final TextView tvOffsetBackToFront;

  @NonNull
  public final TextView tvOffsetBackToFrontValue;

  @NonNull
  public final TextView tvOffsetHeight;

  @NonNull
  public final TextView tvOffsetHeightValue;

  @NonNull
  public final TextView tvOffsetLeftToRight;

  @NonNull
  public final TextView tvOffsetLeftToRightValue;

  @NonNull
  public final TextView tvOffsetPitch;

  @NonNull
  public final TextView tvOffsetPitchValue;

  @NonNull
  public final TextView tvOffsetRoll;

  @NonNull
  public final TextView tvOffsetRollValue;

  @NonNull
  public final TextView tvOffsetYaw;

  @NonNull
  public final TextView tvOffsetYawValue;

  @NonNull
  public final TextView tvPitch;

  @NonNull
  public final TextView tvPitchValue;

  @NonNull
  public final TextView tvRoll;

  @NonNull
  public final TextView tvRollValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrackWidth;

  @NonNull
  public final TextView tvTrackWidthValue;

  @NonNull
  public final TextView tvVehicleDimensions;

  @NonNull
  public final TextView tvWheelBase;

  @NonNull
  public final TextView tvWheelBaseValue;

  /**
   * The parameter order must match the argument order in the return statement of bind; since most
   * neighbours are TextViews, swapping two names still compiles but silently crosses the fields.
   */
  private FragmentSelrivelSettingsTiltBinding(@NonNull ScrollView rootView,
      @NonNull Barrier barrierLeft, @NonNull Barrier barrierRight, @NonNull Barrier barrierTilt,
      @NonNull MaterialButton btnEditLinearOffset, @NonNull MaterialButton btnEditVehicle,
      @NonNull MaterialButton btnReset, @NonNull MaterialButton btnSettings,
      @NonNull MaterialButton btnToggleChart, @NonNull MaterialCheckBox cbHeading,
      @NonNull MaterialCheckBox cbPitch, @NonNull MaterialCheckBox cbRoll, @NonNull LineChart chart,
      @NonNull Group groupChart, @NonNull Guideline guideline2,
      @NonNull SwitchMaterial switchTilt, @NonNull TextView tvAngularOffsets,
      @NonNull TextView tvHeading, @NonNull TextView tvHeadingValue,
      @NonNull TextView tvImuModule, @NonNull TextView tvImuModuleValue,
      @NonNull TextView tvLinearOffsets, @NonNull TextView tvOffsetBackToFront,
      @NonNull TextView tvOffsetBackToFrontValue, @NonNull TextView tvOffsetHeight,
      @NonNull TextView tvOffsetHeightValue, @NonNull TextView tvOffsetLeftToRight,
      @NonNull TextView tvOffsetLeftToRightValue, @NonNull TextView tvOffsetPitch,
      @NonNull TextView tvOffsetPitchValue, @NonNull TextView tvOffsetRoll,
      @NonNull TextView tvOffsetRollValue, @NonNull TextView tvOffsetYaw,
      @NonNull TextView tvOffsetYawValue, @NonNull TextView tvPitch, @NonNull TextView tvPitchValue,
      @NonNull TextView tvRoll, @NonNull TextView tvRollValue, @NonNull TextView tvTitle,
      @NonNull TextView tvTrackWidth, @NonNull TextView tvTrackWidthValue,
      @NonNull TextView tvVehicleDimensions, @NonNull TextView tvWheelBase,
      @NonNull TextView tvWheelBaseValue) {
    // Plain assignments with no checks; the non-null guarantee comes from bind having checked
    // every view before calling this.
    this.rootView = rootView;
    this.barrierLeft = barrierLeft;
    this.barrierRight = barrierRight;
    this.barrierTilt = barrierTilt;
    this.btnEditLinearOffset = btnEditLinearOffset;
    this.btnEditVehicle = btnEditVehicle;
    this.btnReset = btnReset;
    this.btnSettings = btnSettings;
    this.btnToggleChart = btnToggleChart;
    this.cbHeading = cbHeading;
    this.cbPitch = cbPitch;
    this.cbRoll = cbRoll;
    this.chart = chart;
    this.groupChart = groupChart;
    this.guideline2 = guideline2;
    this.switchTilt = switchTilt;
    this.tvAngularOffsets = tvAngularOffsets;
    this.tvHeading = tvHeading;
    this.tvHeadingValue = tvHeadingValue;
    this.tvImuModule = tvImuModule;
    this.tvImuModuleValue = tvImuModuleValue;
    this.tvLinearOffsets = tvLinearOffsets;
    this.tvOffsetBackToFront = tvOffsetBackToFront;
    this.tvOffsetBackToFrontValue = tvOffsetBackToFrontValue;
    this.tvOffsetHeight = tvOffsetHeight;
    this.tvOffsetHeightValue = tvOffsetHeightValue;
    this.tvOffsetLeftToRight = tvOffsetLeftToRight;
    this.tvOffsetLeftToRightValue = tvOffsetLeftToRightValue;
    this.tvOffsetPitch = tvOffsetPitch;
    this.tvOffsetPitchValue = tvOffsetPitchValue;
    this.tvOffsetRoll = tvOffsetRoll;
    this.tvOffsetRollValue = tvOffsetRollValue;
    this.tvOffsetYaw = tvOffsetYaw;
    this.tvOffsetYawValue = tvOffsetYawValue;
    this.tvPitch = tvPitch;
    this.tvPitchValue = tvPitchValue;
    this.tvRoll = tvRoll;
    this.tvRollValue = tvRollValue;
    this.tvTitle = tvTitle;
    this.tvTrackWidth = tvTrackWidth;
    this.tvTrackWidthValue = tvTrackWidthValue;
    this.tvVehicleDimensions = tvVehicleDimensions;
    this.tvWheelBase = tvWheelBase;
    this.tvWheelBaseValue = tvWheelBaseValue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelSettingsTiltBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are generated from a parent and the root stays detached,
    // so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelrivelSettingsTiltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout params from that
    // parent, while the attaching is done by the explicit step below.
    View root = inflater.inflate(R.layout.fragment_selrivel_settings_tilt, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so a failed lookup throws with the root already added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSelrivelSettingsTiltBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is then reported.
    int id;
    // A break from anywhere in this labelled block skips the return and reaches the throw with id
    // still holding the last assigned value. For example, if both earlier barriers are found but
    // barrier_tilt is not, id equals R.id.barrier_tilt at the break, and the message names that
    // id.
    missingId: {
      // Lookups run in field order, and only the first absent id is reported; after that one is
      // restored, a later absent id can surface on the next run.
      id = R.id.barrier_left;
      Barrier barrierLeft = ViewBindings.findChildViewById(rootView, id);
      if (barrierLeft == null) {
        break missingId;
      }

      id = R.id.barrier_right;
      Barrier barrierRight = ViewBindings.findChildViewById(rootView, id);
      if (barrierRight == null) {
        break missingId;
      }

      id = R.id.barrier_tilt;
      Barrier barrierTilt = ViewBindings.findChildViewById(rootView, id);
      if (barrierTilt == null) {
        break missingId;
      }

      // Each lookup assigns id before searching, so the id reported on failure always belongs to
      // the view that was just looked for.
      id = R.id.btn_edit_linear_offset;
      MaterialButton btnEditLinearOffset = ViewBindings.findChildViewById(rootView, id);
      if (btnEditLinearOffset == null) {
        break missingId;
      }

      id = R.id.btn_edit_vehicle;
      MaterialButton btnEditVehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnEditVehicle == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      MaterialButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_toggle_chart;
      MaterialButton btnToggleChart = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleChart == null) {
        break missingId;
      }

      // A view that has the right id but the wrong class is not caught by the null check; the
      // assignment throws ClassCastException instead.
      id = R.id.cb_heading;
      MaterialCheckBox cbHeading = ViewBindings.findChildViewById(rootView, id);
      if (cbHeading == null) {
        break missingId;
      }

      id = R.id.cb_pitch;
      MaterialCheckBox cbPitch = ViewBindings.findChildViewById(rootView, id);
      if (cbPitch == null) {
        break missingId;
      }

      id = R.id.cb_roll;
      MaterialCheckBox cbRoll = ViewBindings.findChildViewById(rootView, id);
      if (cbRoll == null) {
        break missingId;
      }

      id = R.id.chart;
      // The chart lookup is the twelfth of 43; a chart missing from the layout stops binding here,
      // before any text view is looked up.
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.group_chart;
      // Helpers such as Group and Guideline are required the same way as visible views, so their
      // ids must stay in the layout.
      Group groupChart = ViewBindings.findChildViewById(rootView, id);
      if (groupChart == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // This is the fifteenth lookup and the last non-TextView; every later lookup expects a
      // TextView.
      id = R.id.switch_tilt;
      SwitchMaterial switchTilt = ViewBindings.findChildViewById(rootView, id);
      if (switchTilt == null) {
        break missingId;
      }

      id = R.id.tv_angular_offsets;
      // The remaining lookups all target TextViews. A TextView subclass placed under one of these
      // ids is still accepted, because assignment only needs a TextView.
      TextView tvAngularOffsets = ViewBindings.findChildViewById(rootView, id);
      if (tvAngularOffsets == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_heading_value;
      TextView tvHeadingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingValue == null) {
        break missingId;
      }

      id = R.id.tv_imu_module;
      TextView tvImuModule = ViewBindings.findChildViewById(rootView, id);
      if (tvImuModule == null) {
        break missingId;
      }

      id = R.id.tv_imu_module_value;
      TextView tvImuModuleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvImuModuleValue == null) {
        break missingId;
      }

      id = R.id.tv_linear_offsets;
      TextView tvLinearOffsets = ViewBindings.findChildViewById(rootView, id);
      if (tvLinearOffsets == null) {
        break missingId;
      }

      // These ids come in name-and-value-suffixed pairs; the two members of a pair are checked
      // separately, so either one missing stops binding.
      id = R.id.tv_offset_back_to_front;
      TextView tvOffsetBackToFront = ViewBindings.findChildViewById(rootView, id);
      if (tvOffsetBackToFront == null) {
        break missingId;
      }

      id = R.id.tv_offset_back_to_front_value;
      TextView tvOffsetBackToFrontValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOffsetBackToFrontValue == null) {
        break missingId;
      }

      id = R.id.tv_offset_height;
      TextView tvOffsetHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvOffsetHeight == null) {
        break missingId;
      }

      id = R.id.tv_offset_height_value;
      TextView tvOffsetHeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOffsetHeightValue == null) {
        break missingId;
      }

      id = R.id.tv_offset_left_to_right;
      TextView tvOffsetLeftToRight = ViewBindings.findChildViewById(rootView, id);
      if (tvOffsetLeftToRight == null) {
        break missingId;
      }

      id = R.id.tv_offset_left_to_right_value;
      TextView tvOffsetLeftToRightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOffsetLeftToRightValue == null) {
        break missingId;
      }

      id = R.id.tv_offset_pitch;
      TextView tvOffsetPitch = ViewBindings.findChildViewById(rootView, id);
      if (tvOffsetPitch == null) {
        break missingId;
      }

      id = R.id.tv_offset_pitch_value;
      TextView tvOffsetPitchValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOffsetPitchValue == null) {
        break missingId;
      }

      id = R.id.tv_offset_roll;
      TextView tvOffsetRoll = ViewBindings.findChildViewById(rootView, id);
      if (tvOffsetRoll == null) {
        break missingId;
      }

      id = R.id.tv_offset_roll_value;
      TextView tvOffsetRollValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOffsetRollValue == null) {
        break missingId;
      }

      id = R.id.tv_offset_yaw;
      TextView tvOffsetYaw = ViewBindings.findChildViewById(rootView, id);
      if (tvOffsetYaw == null) {
        break missingId;
      }

      id = R.id.tv_offset_yaw_value;
      TextView tvOffsetYawValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOffsetYawValue == null) {
        break missingId;
      }

      // As before, a null here jumps straight to the throw; none of the views found so far is kept
      // or returned.
      id = R.id.tv_pitch;
      TextView tvPitch = ViewBindings.findChildViewById(rootView, id);
      if (tvPitch == null) {
        break missingId;
      }

      id = R.id.tv_pitch_value;
      TextView tvPitchValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchValue == null) {
        break missingId;
      }

      id = R.id.tv_roll;
      TextView tvRoll = ViewBindings.findChildViewById(rootView, id);
      if (tvRoll == null) {
        break missingId;
      }

      id = R.id.tv_roll_value;
      TextView tvRollValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRollValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_track_width;
      TextView tvTrackWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackWidth == null) {
        break missingId;
      }

      id = R.id.tv_track_width_value;
      TextView tvTrackWidthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackWidthValue == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_dimensions;
      TextView tvVehicleDimensions = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleDimensions == null) {
        break missingId;
      }

      id = R.id.tv_wheel_base;
      TextView tvWheelBase = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelBase == null) {
        break missingId;
      }

      // This is the 43rd and last lookup; passing it means every field the constructor needs is
      // non-null.
      id = R.id.tv_wheel_base_value;
      TextView tvWheelBaseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelBaseValue == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all lookups succeed, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentSelrivelSettingsTiltBinding((ScrollView) rootView, barrierLeft,
          barrierRight, barrierTilt, btnEditLinearOffset, btnEditVehicle, btnReset, btnSettings,
          btnToggleChart, cbHeading, cbPitch, cbRoll, chart, groupChart, guideline2, switchTilt,
          tvAngularOffsets, tvHeading, tvHeadingValue, tvImuModule, tvImuModuleValue, tvLinearOffsets,
          tvOffsetBackToFront, tvOffsetBackToFrontValue, tvOffsetHeight, tvOffsetHeightValue,
          tvOffsetLeftToRight, tvOffsetLeftToRightValue, tvOffsetPitch, tvOffsetPitchValue,
          tvOffsetRoll, tvOffsetRollValue, tvOffsetYaw, tvOffsetYawValue, tvPitch, tvPitchValue,
          tvRoll, tvRollValue, tvTitle, tvTrackWidth, tvTrackWidthValue, tvVehicleDimensions,
          tvWheelBase, tvWheelBaseValue);
    }
    // getResourceName gives the id in "package:id/name" form for the message, and throws
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, so callers that catch it will also catch
    // other null errors raised here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
