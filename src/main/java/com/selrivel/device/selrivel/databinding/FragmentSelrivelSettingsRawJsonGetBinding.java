/*
 * Gives typed access to the raw JSON get layout's seven child views and its ScrollView root.
 * Creation always passes through bind: inflate builds the tree and attaches it if asked, then bind
 * looks up each view in order and throws at the first gap, naming the id. Each field, including
 * the edit views and their TextInputLayout wrappers, is found by its own id; bind does not check
 * how they are nested.
 */
package com.selrivel.device.selrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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
 * View references for the fragment_selrivel_settings_raw_json_get layout, rooted at a ScrollView.
 * All seven child fields are non-null, because bind throws before constructing if any lookup
 * fails.
 */
public final class FragmentSelrivelSettingsRawJsonGetBinding implements ViewBinding {

  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final TextInputEditText etRequest;

  @NonNull
  public final TextInputEditText etResponse;

  @NonNull
  public final TextInputLayout tilPage;

  @NonNull
  public final TextInputLayout tilRequest;

  @NonNull
  public final TextInputLayout tilResponse;

  @NonNull
  public final AutoCompleteTextView tvPage;

  /**
   * Reached only from bind after all seven lookups succeed; it assigns the references without
   * checking them again.
   */
  private FragmentSelrivelSettingsRawJsonGetBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnSend, @NonNull TextInputEditText etRequest,
      @NonNull TextInputEditText etResponse, @NonNull TextInputLayout tilPage,
      @NonNull TextInputLayout tilRequest, @NonNull TextInputLayout tilResponse,
      @NonNull AutoCompleteTextView tvPage) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etRequest = etRequest;
    this.etResponse = etResponse;
    this.tilPage = tilPage;
    this.tilRequest = tilRequest;
    this.tilResponse = tilResponse;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelSettingsRawJsonGetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached with no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelrivelSettingsRawJsonGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives correct layout parameters while leaving the attach to
    // addView below.
    View root = inflater.inflate(R.layout.fragment_selrivel_settings_raw_json_get, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException,
    // before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelrivelSettingsRawJsonGetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookup order sets which id is reported when several views are missing. Example: if both
    // til_page and tv_page are absent, the break happens at til_page, so only that id appears in
    // the message.
    missingId: {
      id = R.id.btn_send;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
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

      id = R.id.til_page;
      TextInputLayout tilPage = ViewBindings.findChildViewById(rootView, id);
      if (tilPage == null) {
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

      id = R.id.tv_page;
      AutoCompleteTextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed; otherwise ClassCastException is
      // thrown after the lookups.
      return new FragmentSelrivelSettingsRawJsonGetBinding((ScrollView) rootView, btnSend,
          etRequest, etResponse, tilPage, tilRequest, tilResponse, tvPage);
    }
    // The numeric id left in id is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
