/*
 * Maps the fragment_selrivel_settings_ref_position_survey layout to typed fields: a restart
 * button, a status icon, a circular progress indicator, three label/value text pairs and a title.
 * The reference-position binding wraps its child with ID include through bind, and inflate also
 * lets the layout be used alone. bind resolves the children in a fixed order and aborts with a
 * NullPointerException naming the first missing ID; otherwise it builds the binding. The root is a
 * MaterialCardView, exposed both by getRoot and by the contactCard field.
 */
package com.selrivel.device.selrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.device.selrivel.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentSelrivelSettingsRefPositionSurveyBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnRestartSurvey;

  /**
   * Not a separate child: bind sets it to the root card, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final MaterialCardView contactCard;

  @NonNull
  public final ImageView ivStatus;

  /**
   * findChildViewById's generic result is assigned to this type in bind, so a view with this ID
   * but of another class fails there with ClassCastException.
   */
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvAccuracyValue;

  @NonNull
  public final TextView tvSurveyStatus;

  @NonNull
  public final TextView tvSurveyStatusValue;

  @NonNull
  public final TextView tvSurveyTime;

  @NonNull
  public final TextView tvSurveyTimeValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, with every reference already checked non-null.
   */
  private FragmentSelrivelSettingsRefPositionSurveyBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnRestartSurvey, @NonNull MaterialCardView contactCard,
      @NonNull ImageView ivStatus, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull TextView tvAccuracy, @NonNull TextView tvAccuracyValue,
      @NonNull TextView tvSurveyStatus, @NonNull TextView tvSurveyStatusValue,
      @NonNull TextView tvSurveyTime, @NonNull TextView tvSurveyTimeValue,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRestartSurvey = btnRestartSurvey;
    this.contactCard = contactCard;
    this.ivStatus = ivStatus;
    this.progressIndicator = progressIndicator;
    this.tvAccuracy = tvAccuracy;
    this.tvAccuracyValue = tvAccuracyValue;
    this.tvSurveyStatus = tvSurveyStatus;
    this.tvSurveyStatusValue = tvSurveyStatusValue;
    this.tvSurveyTime = tvSurveyTime;
    this.tvSurveyTimeValue = tvSurveyTimeValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelSettingsRefPositionSurveyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Standalone inflation with no parent; the result is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelrivelSettingsRefPositionSurveyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card itself is returned; a requested attach is done below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_selrivel_settings_ref_position_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelrivelSettingsRefPositionSurveyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_restart_survey;
      // Searched first, so if the restart button is missing its ID is the one reported, even when
      // later children are missing too.
      MaterialButton btnRestartSurvey = ViewBindings.findChildViewById(rootView, id);
      if (btnRestartSurvey == null) {
        break missingId;
      }

      // A cast of the root, not a lookup, so id is unchanged; it runs before iv_status is
      // searched, so a root that is not a card fails here with ClassCastException.
      MaterialCardView contactCard = (MaterialCardView) rootView;

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.tv_accuracy;
      TextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_accuracy_value;
      TextView tvAccuracyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracyValue == null) {
        break missingId;
      }

      id = R.id.tv_survey_status;
      TextView tvSurveyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyStatus == null) {
        break missingId;
      }

      id = R.id.tv_survey_status_value;
      TextView tvSurveyStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyStatusValue == null) {
        break missingId;
      }

      id = R.id.tv_survey_time;
      TextView tvSurveyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyTime == null) {
        break missingId;
      }

      id = R.id.tv_survey_time_value;
      TextView tvSurveyTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyTimeValue == null) {
        break missingId;
      }

      // The lookup is scoped to this card's subtree, so it resolves the tv_title inside this
      // layout.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentSelrivelSettingsRefPositionSurveyBinding((MaterialCardView) rootView,
          btnRestartSurvey, contactCard, ivStatus, progressIndicator, tvAccuracy, tvAccuracyValue,
          tvSurveyStatus, tvSurveyStatusValue, tvSurveyTime, tvSurveyTimeValue, tvTitle);
    }
    // id is the ID whose lookup returned null. For example, with iv_status missing the message
    // names iv_status and the eight remaining lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
