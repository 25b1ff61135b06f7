/*
 * Gives typed access to the card layout fragment_selrivel_settings_ref_position_item, which holds
 * a menu button, an icon and three text fields. inflate builds the card from the layout resource
 * and passes it to bind. bind resolves the five children by ID in a fixed order and constructs the
 * binding only when all are found. Unlike the fab and survey bindings, no field here aliases the
 * root card.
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

public final class FragmentSelrivelSettingsRefPositionItemBinding implements ViewBinding {
  /**
   * Root card returned by getRoot, stored apart from the five looked-up children.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnMenu;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  private FragmentSelrivelSettingsRefPositionItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnMenu, @NonNull ImageView ivIcon, @NonNull TextView tvDate,
      @NonNull TextView tvLocation, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.ivIcon = ivIcon;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelSettingsRefPositionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card has no container-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelrivelSettingsRefPositionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout params from it, while attachToRoot false
    // keeps the card as the return value; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_selrivel_settings_ref_position_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelrivelSettingsRefPositionItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_menu;
      MaterialButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a card still runs
      // every lookup before throwing ClassCastException.
      return new FragmentSelrivelSettingsRefPositionItemBinding((MaterialCardView) rootView, btnMenu,
          ivIcon, tvDate, tvLocation, tvName);
    }
    // Example: in a layout lacking tv_location, the lookup for tv_date succeeds and then the break
    // fires; id is then tv_location's ID, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
