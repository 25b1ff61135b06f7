/*
 * Wraps one inflated settings layout so callers reach its 29 child views through typed fields
 * instead of id lookups. Either inflate overload builds the view tree and passes its root to bind,
 * or a caller that already has the tree calls bind directly. bind is the only path to the private
 * constructor. It looks up each required id in a fixed order, and if any id is absent it throws
 * instead of returning a partial binding.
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
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

/**
 * Holds the views of R.layout.fragment_selrivel_settings_algorithm, each resolved once in bind.
 * Every field is final and non-null, so either a binding has all its views or it is never built.
 * Callers need no null checks, and getRoot always returns the exact view bind received.
 */
public final class FragmentSelrivelSettingsAlgorithmBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to that type. getRoot returns this same
   * reference, so everyone holding the binding shares one view tree.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnAbLineFuzzy;

  @NonNull
  public final MaterialButton btnAbLinePid;

  @NonNull
  public final MaterialButton btnAbLineStanley;

  @NonNull
  public final MaterialButton btnFuzzy1;

  @NonNull
  public final MaterialButton btnFuzzy1Speed;

  @NonNull
  public final MaterialButton btnFuzzy2;

  @NonNull
  public final MaterialButton btnFuzzy2Speed;

  @NonNull
  public final MaterialButton btnPurePursuit;

  @NonNull
  public final MaterialButton btnSduPid;

  @NonNull
  public final MaterialButton btnSet;

  @NonNull
  public final MaterialButton btnSettings;

  /**
   * A ConstraintLayout Group holds no children of its own. Setting its visibility changes the
   * visibility of every view it references, so each of these two fields toggles several views at
   * once.
   */
  @NonNull
  public final Group groupAheadTime;

  @NonNull
  public final Group groupCurrentAheadTime;

  @NonNull
  public final MaterialCardView materialCardView;

  /**
   * These are Material Slider views, whose value stays within the valueFrom and valueTo bounds set
   * on the slider. This class never reads or sets those bounds.
   */
  @NonNull
  public final Slider sAheadTime;

  @NonNull
  public final Slider sSteeringResponse;

  /**
   * MaterialButtonToggleGroup manages the checked state of the MaterialButton children placed
   * inside it in the layout. The layout decides which of the buttons above are its children; this
   * class does not.
   */
  @NonNull
  public final MaterialButtonToggleGroup tbAlgorithm;

  @NonNull
  public final TextView tvAheadTime;

  @NonNull
  public final TextView tvAheadTimeValue;

  @NonNull
  public final TextView tvCurrentAheadTime;

  @NonNull
  public final TextView tvCurrentAheadTimeValue;

  @NonNull
  public final TextView tvCurrentAlgorithm;

  @NonNull
  public final TextView tvCurrentAlgorithmValue;

  @NonNull
  public final TextView tvCurrentMotorAggressiveness;

  @NonNull
  public final TextView tvCurrentMotorAggressivenessValue;

  @NonNull
  public final TextView tvCurrentParams;

  @NonNull
  public final TextView tvSteeringResponse;

  @NonNull
  public final TextView tvSteeringResponseValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that every instance comes from bind, which has already ensured that no argument is
   * null. The constructor only stores references and makes no checks of its own.
   */
  private FragmentSelrivelSettingsAlgorithmBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnAbLineFuzzy, @NonNull MaterialButton btnAbLinePid,
      @NonNull MaterialButton btnAbLineStanley, @NonNull MaterialButton btnFuzzy1,
      @NonNull MaterialButton btnFuzzy1Speed, @NonNull MaterialButton btnFuzzy2,
      @NonNull MaterialButton btnFuzzy2Speed, @NonNull MaterialButton btnPurePursuit,
      @NonNull MaterialButton btnSduPid, @NonNull MaterialButton btnSet,
      @NonNull MaterialButton btnSettings, @NonNull Group groupAheadTime,
      @NonNull Group groupCurrentAheadTime, @NonNull MaterialCardView materialCardView,
      @NonNull Slider sAheadTime, @NonNull Slider sSteeringResponse,
      @NonNull MaterialButtonToggleGroup tbAlgorithm, @NonNull TextView tvAheadTime,
      @NonNull TextView tvAheadTimeValue, @NonNull TextView tvCurrentAheadTime,
      @NonNull TextView tvCurrentAheadTimeValue, @NonNull TextView tvCurrentAlgorithm,
      @NonNull TextView tvCurrentAlgorithmValue, @NonNull TextView tvCurrentMotorAggressiveness,
      @NonNull TextView tvCurrentMotorAggressivenessValue, @NonNull TextView tvCurrentParams,
      @NonNull TextView tvSteeringResponse, @NonNull TextView tvSteeringResponseValue,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAbLineFuzzy = btnAbLineFuzzy;
    this.btnAbLinePid = btnAbLinePid;
    this.btnAbLineStanley = btnAbLineStanley;
    this.btnFuzzy1 = btnFuzzy1;
    this.btnFuzzy1Speed = btnFuzzy1Speed;
    this.btnFuzzy2 = btnFuzzy2;
    this.btnFuzzy2Speed = btnFuzzy2Speed;
    this.btnPurePursuit = btnPurePursuit;
    this.btnSduPid = btnSduPid;
    this.btnSet = btnSet;
    this.btnSettings = btnSettings;
    this.groupAheadTime = groupAheadTime;
    this.groupCurrentAheadTime = groupCurrentAheadTime;
    this.materialCardView = materialCardView;
    this.sAheadTime = sAheadTime;
    this.sSteeringResponse = sSteeringResponse;
    this.tbAlgorithm = tbAlgorithm;
    this.tvAheadTime = tvAheadTime;
    this.tvAheadTimeValue = tvAheadTimeValue;
    this.tvCurrentAheadTime = tvCurrentAheadTime;
    this.tvCurrentAheadTimeValue = tvCurrentAheadTimeValue;
    this.tvCurrentAlgorithm = tvCurrentAlgorithm;
    this.tvCurrentAlgorithmValue = tvCurrentAlgorithmValue;
    this.tvCurrentMotorAggressiveness = tvCurrentMotorAggressiveness;
    this.tvCurrentMotorAggressivenessValue = tvCurrentMotorAggressivenessValue;
    this.tvCurrentParams = tvCurrentParams;
    this.tvSteeringResponse = tvSteeringResponse;
    this.tvSteeringResponseValue = tvSteeringResponseValue;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ScrollView that was passed to bind, narrowing ViewBinding's View return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so the caller must attach getRoot somewhere before it
   * can be shown.
   */
  @NonNull
  public static FragmentSelrivelSettingsAlgorithmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate lets LayoutInflater build layout params from it. The false flag
   * keeps inflate from attaching; with true, inflate would return parent instead of the new view,
   * and bind would then search the wrong tree.
   */
  @NonNull
  public static FragmentSelrivelSettingsAlgorithmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_selrivel_settings_algorithm, parent, false);
    // Attaching here, after inflation, keeps root as the value handed to bind. When attachToParent
    // is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout. rootView must be a ScrollView, or the cast
   * in the final return throws ClassCastException. Lookups run in the order shown, and only the
   * first missing id is reported even when several are absent.
   */
  @NonNull
  public static FragmentSelrivelSettingsAlgorithmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A break out of this labeled block skips the return and goes straight to the throw, with id
    // still set to the failing lookup. The label and the later local String missingId live in
    // separate namespaces, so the shared name is legal.
    missingId: {
      id = R.id.btn_ab_line_fuzzy;
      // findChildViewById searches the views below rootView and returns null when nothing matches,
      // which is what each check tests. Its generic result is cast at the assignment, so a view of
      // the wrong class fails with ClassCastException there rather than reaching the null check.
      MaterialButton btnAbLineFuzzy = ViewBindings.findChildViewById(rootView, id);
      if (btnAbLineFuzzy == null) {
        break missingId;
      }

      id = R.id.btn_ab_line_pid;
      MaterialButton btnAbLinePid = ViewBindings.findChildViewById(rootView, id);
      if (btnAbLinePid == null) {
        break missingId;
      }

      id = R.id.btn_ab_line_stanley;
      MaterialButton btnAbLineStanley = ViewBindings.findChildViewById(rootView, id);
      if (btnAbLineStanley == null) {
        break missingId;
      }

      // Example: if btn_fuzzy_1 is absent but the three ab_line buttons exist, the first three
      // checks pass and id is set to R.id.btn_fuzzy_1. The null check then breaks out, and the
      // thrown message ends with that id's resource name. Nothing from the three buttons already
      // found is kept.
      id = R.id.btn_fuzzy_1;
      MaterialButton btnFuzzy1 = ViewBindings.findChildViewById(rootView, id);
      if (btnFuzzy1 == null) {
        break missingId;
      }

      id = R.id.btn_fuzzy_1_speed;
      MaterialButton btnFuzzy1Speed = ViewBindings.findChildViewById(rootView, id);
      if (btnFuzzy1Speed == null) {
        break missingId;
      }

      id = R.id.btn_fuzzy_2;
      MaterialButton btnFuzzy2 = ViewBindings.findChildViewById(rootView, id);
      if (btnFuzzy2 == null) {
        break missingId;
      }

      id = R.id.btn_fuzzy_2_speed;
      MaterialButton btnFuzzy2Speed = ViewBindings.findChildViewById(rootView, id);
      if (btnFuzzy2Speed == null) {
        break missingId;
      }

      id = R.id.btn_pure_pursuit;
      MaterialButton btnPurePursuit = ViewBindings.findChildViewById(rootView, id);
      if (btnPurePursuit == null) {
        break missingId;
      }

      id = R.id.btn_sdu_pid;
      MaterialButton btnSduPid = ViewBindings.findChildViewById(rootView, id);
      if (btnSduPid == null) {
        break missingId;
      }

      id = R.id.btn_set;
      MaterialButton btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      MaterialButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.group_ahead_time;
      Group groupAheadTime = ViewBindings.findChildViewById(rootView, id);
      if (groupAheadTime == null) {
        break missingId;
      }

      id = R.id.group_current_ahead_time;
      Group groupCurrentAheadTime = ViewBindings.findChildViewById(rootView, id);
      if (groupCurrentAheadTime == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.s_ahead_time;
      Slider sAheadTime = ViewBindings.findChildViewById(rootView, id);
      if (sAheadTime == null) {
        break missingId;
      }

      id = R.id.s_steering_response;
      Slider sSteeringResponse = ViewBindings.findChildViewById(rootView, id);
      if (sSteeringResponse == null) {
        break missingId;
      }

      id = R.id.tb_algorithm;
      MaterialButtonToggleGroup tbAlgorithm = ViewBindings.findChildViewById(rootView, id);
      if (tbAlgorithm == null) {
        break missingId;
      }

      id = R.id.tv_ahead_time;
      TextView tvAheadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAheadTime == null) {
        break missingId;
      }

      id = R.id.tv_ahead_time_value;
      TextView tvAheadTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAheadTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_current_ahead_time;
      TextView tvCurrentAheadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAheadTime == null) {
        break missingId;
      }

      id = R.id.tv_current_ahead_time_value;
      TextView tvCurrentAheadTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAheadTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_current_algorithm;
      TextView tvCurrentAlgorithm = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAlgorithm == null) {
        break missingId;
      }

      id = R.id.tv_current_algorithm_value;
      TextView tvCurrentAlgorithmValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAlgorithmValue == null) {
        break missingId;
      }

      id = R.id.tv_current_motor_aggressiveness;
      TextView tvCurrentMotorAggressiveness = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMotorAggressiveness == null) {
        break missingId;
      }

      id = R.id.tv_current_motor_aggressiveness_value;
      TextView tvCurrentMotorAggressivenessValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMotorAggressivenessValue == null) {
        break missingId;
      }

      id = R.id.tv_current_params;
      TextView tvCurrentParams = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentParams == null) {
        break missingId;
      }

      id = R.id.tv_steering_response;
      TextView tvSteeringResponse = ViewBindings.findChildViewById(rootView, id);
      if (tvSteeringResponse == null) {
        break missingId;
      }

      id = R.id.tv_steering_response_value;
      TextView tvSteeringResponseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSteeringResponseValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeed, so every constructor argument is non-null. This
      // cast is where a root that is not a ScrollView fails.
      return new FragmentSelrivelSettingsAlgorithmBinding((ScrollView) rootView, btnAbLineFuzzy,
          btnAbLinePid, btnAbLineStanley, btnFuzzy1, btnFuzzy1Speed, btnFuzzy2, btnFuzzy2Speed,
          btnPurePursuit, btnSduPid, btnSet, btnSettings, groupAheadTime, groupCurrentAheadTime,
          materialCardView, sAheadTime, sSteeringResponse, tbAlgorithm, tvAheadTime,
          tvAheadTimeValue, tvCurrentAheadTime, tvCurrentAheadTimeValue, tvCurrentAlgorithm,
          tvCurrentAlgorithmValue, tvCurrentMotorAggressiveness, tvCurrentMotorAggressivenessValue,
          tvCurrentParams, tvSteeringResponse, tvSteeringResponseValue, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException, so a caller that catches by type must catch
    // that class. No binding object is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
