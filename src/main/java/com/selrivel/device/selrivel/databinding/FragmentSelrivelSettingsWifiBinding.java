/*
 * Gives typed access to the six child views of the layout fragment_selrivel_settings_wifi, which
 * has a ScrollView root. Both inflate overloads end in bind, which requires all six views and
 * throws on the first one it cannot find. The binding holds only final references to views in a
 * single tree.
 */
package com.selrivel.device.selrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.device.selrivel.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of fragment_selrivel_settings_wifi. All fields are non-null once bind returns.
 */
public final class FragmentSelrivelSettingsWifiBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnSet;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etSsid;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilSsid;

  @NonNull
  public final TextView tvTitle;

  private FragmentSelrivelSettingsWifiBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnSet, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etSsid, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilSsid, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSet = btnSet;
    this.etPassword = etPassword;
    this.etSsid = etSsid;
    this.tilPassword = tilPassword;
    this.tilSsid = tilSsid;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelSettingsWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent gives the root LayoutParams for that container. A true attachToParent requires
   * a non-null parent, because addView is called on it.
   */
  @NonNull
  public static FragmentSelrivelSettingsWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root, which bind needs for its ScrollView
    // cast.
    View root = inflater.inflate(R.layout.fragment_selrivel_settings_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order btn_set, et_password, et_ssid, til_password, til_ssid, tv_title. If
   * et_ssid and tv_title are both absent, the search stops at et_ssid and reports only that id.
   */
  @NonNull
  public static FragmentSelrivelSettingsWifiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_set;
      MaterialButton btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_ssid;
      TextInputEditText etSsid = ViewBindings.findChildViewById(rootView, id);
      if (etSsid == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.til_ssid;
      TextInputLayout tilSsid = ViewBindings.findChildViewById(rootView, id);
      if (tilSsid == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs after all six lookups succeed, so a root that is not a ScrollView throws
      // ClassCastException here.
      return new FragmentSelrivelSettingsWifiBinding((ScrollView) rootView, btnSet, etPassword,
          etSsid, tilPassword, tilSsid, tvTitle);
    }
    // The name is in package:type/entry form, for example ending in id/til_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
