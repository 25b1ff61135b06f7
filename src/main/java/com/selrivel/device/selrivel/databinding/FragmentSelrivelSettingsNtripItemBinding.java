/*
 * Binds fragment_selrivel_settings_ntrip_item, whose root is a MaterialCardView holding a menu
 * button, an icon and pairs of label and value text views. inflate builds the view tree,
 * optionally attaches it, and passes it to bind, which resolves each child by ID and throws on the
 * first one missing. The cardView field is not looked up: it is the root itself.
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

public final class FragmentSelrivelSettingsNtripItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnMenu;

  /**
   * Same object as rootView, so cardView and getRoot() return one view.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressValue;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginValue;

  @NonNull
  public final TextView tvMountpoint;

  @NonNull
  public final TextView tvMountpointValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPort;

  @NonNull
  public final TextView tvPortValue;

  private FragmentSelrivelSettingsNtripItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnMenu, @NonNull MaterialCardView cardView,
      @NonNull ImageView ivIcon, @NonNull TextView tvAddress, @NonNull TextView tvAddressValue,
      @NonNull TextView tvLogin, @NonNull TextView tvLoginValue, @NonNull TextView tvMountpoint,
      @NonNull TextView tvMountpointValue, @NonNull TextView tvName, @NonNull TextView tvPort,
      @NonNull TextView tvPortValue) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.cardView = cardView;
    this.ivIcon = ivIcon;
    this.tvAddress = tvAddress;
    this.tvAddressValue = tvAddressValue;
    this.tvLogin = tvLogin;
    this.tvLoginValue = tvLoginValue;
    this.tvMountpoint = tvMountpoint;
    this.tvMountpointValue = tvMountpointValue;
    this.tvName = tvName;
    this.tvPort = tvPort;
    this.tvPortValue = tvPortValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelSettingsNtripItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelrivelSettingsNtripItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; addView attaches root when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_selrivel_settings_ntrip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelrivelSettingsNtripItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so a break carries the failing ID to the error path; views
    // are checked in this order and the first miss ends the search.
    missingId: {
      id = R.id.btn_menu;
      MaterialButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot be missing and id is left unchanged; a
      // root that is not a MaterialCardView throws ClassCastException here, before the icon and
      // text views are searched.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Each label view and its value view, such as tv_address and tv_address_value, has its own
      // ID and is checked separately.
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_value;
      TextView tvAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressValue == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_value;
      TextView tvLoginValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginValue == null) {
        break missingId;
      }

      id = R.id.tv_mountpoint;
      TextView tvMountpoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMountpoint == null) {
        break missingId;
      }

      id = R.id.tv_mountpoint_value;
      TextView tvMountpointValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMountpointValue == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_port;
      TextView tvPort = ViewBindings.findChildViewById(rootView, id);
      if (tvPort == null) {
        break missingId;
      }

      id = R.id.tv_port_value;
      TextView tvPortValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPortValue == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts yield the same MaterialCardView.
      return new FragmentSelrivelSettingsNtripItemBinding((MaterialCardView) rootView, btnMenu,
          cardView, ivIcon, tvAddress, tvAddressValue, tvLogin, tvLoginValue, tvMountpoint,
          tvMountpointValue, tvName, tvPort, tvPortValue);
    }
    // Turns the ID left in id into its resource name for the message; for example, a layout
    // lacking iv_icon stops at that step and its name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
