/*
 * Builds a typed holder for the raw JSON put layout's six child views and its ScrollView root.
 * inflate creates the tree from the layout resource, attaches it to a parent if asked, and then
 * calls bind, which is also usable on its own. bind checks each view in a fixed order and throws a
 * NullPointerException naming the first missing id, so a half-filled instance never reaches
 * callers.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View references for the fragment_selrivel_settings_raw_json_put layout, rooted at a ScrollView.
 * The six child fields are guaranteed non-null because bind throws before construction on any
 * missing view.
 */
public final class FragmentSelrivelSettingsRawJsonPutBinding implements ViewBinding {

  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final MaterialButton btnTemplate;

  @NonNull
  public final TextInputEditText etRequest;

  @NonNull
  public final TextInputEditText etResponse;

  @NonNull
  public final TextInputLayout tilRequest;

  @NonNull
  public final TextInputLayout tilResponse;

  /**
   * Called only once every lookup in bind has returned a view, so no field is ever null.
   */
  private FragmentSelrivelSettingsRawJsonPutBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnSend, @NonNull MaterialButton btnTemplate,
      @NonNull TextInputEditText etRequest, @NonNull TextInputEditText etResponse,
      @NonNull TextInputLayout tilRequest, @NonNull TextInputLayout tilResponse) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.btnTemplate = btnTemplate;
    this.etRequest = etRequest;
    this.etResponse = etResponse;
    this.tilRequest = tilRequest;
    this.tilResponse = tilResponse;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelSettingsRawJsonPutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout parameters; the caller is expected to add it
    // wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelrivelSettingsRawJsonPutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout parameters; attaching stays under
    // the control of the flag below.
    View root = inflater.inflate(R.layout.fragment_selrivel_settings_raw_json_put, parent, false);
    // If this is true, parent must not be null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelrivelSettingsRawJsonPutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: with btn_send present and btn_template missing, the break leaves id at
    // R.id.btn_template, so the four later lookups are skipped and the message names btn_template.
    missingId: {
      id = R.id.btn_send;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_template;
      MaterialButton btnTemplate = ViewBindings.findChildViewById(rootView, id);
      if (btnTemplate == null) {
        break missingId;
      }

      id = R.id.et_request;
      TextInputEditText etRequest = ViewBindings.findChildViewById(rootView, id);
      if (etRequest == null) {
        break missingId;
      }

      id = R.id.et_response;
      TextInputEditText etResponse = ViewBindings.findChildViewById(rootView, id);
      if (etResponse == null) {
        break missingId;
      }

      id = R.id.til_request;
      TextInputLayout tilRequest = ViewBindings.findChildViewById(rootView, id);
      if (tilRequest == null) {
        break missingId;
      }

      id = R.id.til_response;
      TextInputLayout tilResponse = ViewBindings.findChildViewById(rootView, id);
      if (tilResponse == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, after all six lookups
      // pass.
      return new FragmentSelrivelSettingsRawJsonPutBinding((ScrollView) rootView, btnSend,
          btnTemplate, etRequest, etResponse, tilRequest, tilResponse);
    }
    // The failed id is turned into its readable resource name; an id unknown to the resources
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
