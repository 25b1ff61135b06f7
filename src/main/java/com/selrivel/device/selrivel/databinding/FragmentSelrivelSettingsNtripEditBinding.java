/*
 * Turns an inflated fragment_selrivel_settings_ntrip_edit tree, rooted at a ScrollView, into one
 * object holding its buttons, text fields, their layouts, a LinearLayout and a title. The inflate
 * overloads inflate the layout and hand the root to bind, which resolves every ID in turn and
 * throws on the first one it cannot find. The one-argument inflate passes a null parent and no
 * attach, so the caller adds the root view itself.
 */
package com.selrivel.device.selrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Binding for fragment_selrivel_settings_ntrip_edit with fourteen required views. Any absent one
 * makes bind() throw, so no field is ever null.
 */
public final class FragmentSelrivelSettingsNtripEditBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnSet;

  @NonNull
  public final MaterialButton btnSetDefault;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etLogin;

  @NonNull
  public final TextInputEditText etMountpoint;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etPort;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilLogin;

  @NonNull
  public final TextInputLayout tilMountpoint;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilPort;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after all fourteen lookups have succeeded.
   */
  private FragmentSelrivelSettingsNtripEditBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnSet, @NonNull MaterialButton btnSetDefault,
      @NonNull TextInputEditText etAddress, @NonNull TextInputEditText etLogin,
      @NonNull TextInputEditText etMountpoint, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etPort, @NonNull LinearLayout linear,
      @NonNull TextInputLayout tilAddress, @NonNull TextInputLayout tilLogin,
      @NonNull TextInputLayout tilMountpoint, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilPort, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSet = btnSet;
    this.btnSetDefault = btnSetDefault;
    this.etAddress = etAddress;
    this.etLogin = etLogin;
    this.etMountpoint = etMountpoint;
    this.etPassword = etPassword;
    this.etPort = etPort;
    this.linear = linear;
    this.tilAddress = tilAddress;
    this.tilLogin = tilLogin;
    this.tilMountpoint = tilMountpoint;
    this.tilPassword = tilPassword;
    this.tilPort = tilPort;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelSettingsNtripEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelrivelSettingsNtripEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means the inflater never attaches root itself: parent only supplies layout
    // params, and the addView below does the attaching. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_selrivel_settings_ntrip_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelrivelSettingsNtripEditBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the ID that failed; the views are searched in the order below, and only the first
    // missing one is reported even if several are absent.
    missingId: {
      id = R.id.btn_set;
      MaterialButton btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.btn_set_default;
      MaterialButton btnSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnSetDefault == null) {
        break missingId;
      }

      // Each TextInputEditText and its TextInputLayout are found by separate IDs; bind does not
      // check that one sits inside the other, only that both exist under rootView.
      id = R.id.et_address;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_login;
      TextInputEditText etLogin = ViewBindings.findChildViewById(rootView, id);
      if (etLogin == null) {
        break missingId;
      }

      id = R.id.et_mountpoint;
      TextInputEditText etMountpoint = ViewBindings.findChildViewById(rootView, id);
      if (etMountpoint == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_port;
      TextInputEditText etPort = ViewBindings.findChildViewById(rootView, id);
      if (etPort == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.til_address;
      TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.til_login;
      TextInputLayout tilLogin = ViewBindings.findChildViewById(rootView, id);
      if (tilLogin == null) {
        break missingId;
      }

      id = R.id.til_mountpoint;
      TextInputLayout tilMountpoint = ViewBindings.findChildViewById(rootView, id);
      if (tilMountpoint == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.til_port;
      TextInputLayout tilPort = ViewBindings.findChildViewById(rootView, id);
      if (tilPort == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a ScrollView; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentSelrivelSettingsNtripEditBinding((ScrollView) rootView, btnSet,
          btnSetDefault, etAddress, etLogin, etMountpoint, etPassword, etPort, linear, tilAddress,
          tilLogin, tilMountpoint, tilPassword, tilPort, tvTitle);
    }
    // getResourceName maps the numeric ID back to its resource name for the message; for example,
    // a layout lacking et_port fails at that step and the message ends with et_port's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
