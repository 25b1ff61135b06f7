/*
 * Gives typed access to the views of the layout fragment_selrivel_settings_update_imu, either by
 * inflating it or by wrapping a root that is already inflated. Both inflate overloads end in bind,
 * which requires fourteen child views and calls the private constructor only when all are found.
 * Its ids have the same names as the ECU screen's, so each resolves to the same R.id integer in
 * both layouts. Instances hold only final view references and belong to a single view tree.
 */
package com.selrivel.device.selrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.device.selrivel.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of fragment_selrivel_settings_update_imu. It matches the ECU binding except that
 * there is no barrier and no btnBackFactory, so code shared between the two screens cannot rely on
 * those.
 */
public final class FragmentSelrivelSettingsUpdateImuBinding implements ViewBinding {
  /**
   * Reached through getRoot; bind casts the root to ScrollView, so the layout's top-level element
   * must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final MaterialButton btnWebOta;

  @NonNull
  public final TextInputEditText etCurrentVersion;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final LinearProgressIndicator progressIndicatorFlashing;

  @NonNull
  public final TextInputLayout tilCurrentVersion;

  @NonNull
  public final TextInputLayout tilUpdateVersion;

  @NonNull
  public final TextView tvFirmwareVersionNameTitle;

  @NonNull
  public final TextView tvFirmwareVersionNameValue;

  @NonNull
  public final TextView tvFlashingStatus;

  @NonNull
  public final TextView tvReleaseNotes;

  @NonNull
  public final TextView tvReleaseNotesTitle;

  @NonNull
  public final MaterialAutoCompleteTextView tvUpdateVersion;

  /**
   * Private, so a binding exists only after bind has found every view; the parameter order matches
   * the field order.
   */
  private FragmentSelrivelSettingsUpdateImuBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnUpdate, @NonNull MaterialButton btnWebOta,
      @NonNull TextInputEditText etCurrentVersion, @NonNull ImageView ivArrowRight,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull LinearProgressIndicator progressIndicatorFlashing,
      @NonNull TextInputLayout tilCurrentVersion, @NonNull TextInputLayout tilUpdateVersion,
      @NonNull TextView tvFirmwareVersionNameTitle, @NonNull TextView tvFirmwareVersionNameValue,
      @NonNull TextView tvFlashingStatus, @NonNull TextView tvReleaseNotes,
      @NonNull TextView tvReleaseNotesTitle, @NonNull MaterialAutoCompleteTextView tvUpdateVersion) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.btnWebOta = btnWebOta;
    this.etCurrentVersion = etCurrentVersion;
    this.ivArrowRight = ivArrowRight;
    this.progressIndicator = progressIndicator;
    this.progressIndicatorFlashing = progressIndicatorFlashing;
    this.tilCurrentVersion = tilCurrentVersion;
    this.tilUpdateVersion = tilUpdateVersion;
    this.tvFirmwareVersionNameTitle = tvFirmwareVersionNameTitle;
    this.tvFirmwareVersionNameValue = tvFirmwareVersionNameValue;
    this.tvFlashingStatus = tvFlashingStatus;
    this.tvReleaseNotes = tvReleaseNotes;
    this.tvReleaseNotesTitle = tvReleaseNotesTitle;
    this.tvUpdateVersion = tvUpdateVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelSettingsUpdateImuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies the LayoutParams type, and attaching happens later through addView; a
   * true attachToParent with a null parent throws a NullPointerException there.
   */
  @NonNull
  public static FragmentSelrivelSettingsUpdateImuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root, which bind then casts to ScrollView.
    View root = inflater.inflate(R.layout.fragment_selrivel_settings_update_imu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the fourteen children in field order, starting at btn_update, and stops at the first
   * that is absent. Example: with et_current_version and tv_release_notes both absent, the search
   * ends at et_current_version and only that name is reported.
   */
  @NonNull
  public static FragmentSelrivelSettingsUpdateImuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_update;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.btn_web_ota;
      MaterialButton btnWebOta = ViewBindings.findChildViewById(rootView, id);
      if (btnWebOta == null) {
        break missingId;
      }

      id = R.id.et_current_version;
      TextInputEditText etCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentVersion == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progress_indicator_flashing;
      LinearProgressIndicator progressIndicatorFlashing = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorFlashing == null) {
        break missingId;
      }

      id = R.id.til_current_version;
      TextInputLayout tilCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tilCurrentVersion == null) {
        break missingId;
      }

      id = R.id.til_update_version;
      TextInputLayout tilUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (tilUpdateVersion == null) {
        break missingId;
      }

      id = R.id.tv_firmware_version_name_title;
      TextView tvFirmwareVersionNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareVersionNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_firmware_version_name_value;
      TextView tvFirmwareVersionNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareVersionNameValue == null) {
        break missingId;
      }

      id = R.id.tv_flashing_status;
      TextView tvFlashingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashingStatus == null) {
        break missingId;
      }

      id = R.id.tv_release_notes;
      TextView tvReleaseNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseNotes == null) {
        break missingId;
      }

      id = R.id.tv_release_notes_title;
      TextView tvReleaseNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseNotesTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_version;
      MaterialAutoCompleteTextView tvUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateVersion == null) {
        break missingId;
      }

      // The ScrollView cast runs after all lookups pass, so a root of another type fails with
      // ClassCastException and not with the missing-view message.
      return new FragmentSelrivelSettingsUpdateImuBinding((ScrollView) rootView, btnUpdate,
          btnWebOta, etCurrentVersion, ivArrowRight, progressIndicator, progressIndicatorFlashing,
          tilCurrentVersion, tilUpdateVersion, tvFirmwareVersionNameTitle,
          tvFirmwareVersionNameValue, tvFlashingStatus, tvReleaseNotes, tvReleaseNotesTitle,
          tvUpdateVersion);
    }
    // getResourceName gives the package:type/entry form, for example ending in
    // id/progress_indicator_flashing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name instead of the
    // bare integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
