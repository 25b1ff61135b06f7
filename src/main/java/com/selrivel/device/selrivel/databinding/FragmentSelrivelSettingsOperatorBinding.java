/*
 * Gathers the views of fragment_selrivel_settings_operator, rooted at a ScrollView: action
 * buttons, a toggle group with five type buttons, a device ID field with its layout, and three
 * titles. inflate creates the tree and passes the root to bind, which resolves the IDs in a fixed
 * order and throws as soon as one is missing. The one-argument inflate uses no parent, so the
 * caller must attach getRoot() itself.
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
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for fragment_selrivel_settings_operator. All thirteen views are required, and bind()
 * throws on the first absent one.
 */
public final class FragmentSelrivelSettingsOperatorBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnQrScanner;

  @NonNull
  public final MaterialButton btnSet;

  /**
   * The five btnType buttons are found by their own IDs, separate from tbDeviceType; bind checks
   * only that each exists under rootView, not that the buttons sit inside that group.
   */
  @NonNull
  public final MaterialButton btnTypeAsbMovingBase;

  @NonNull
  public final MaterialButton btnTypeAsbMovingRover;

  @NonNull
  public final MaterialButton btnTypeAsbPowersteer;

  @NonNull
  public final MaterialButton btnTypeBase;

  @NonNull
  public final MaterialButton btnTypeRover;

  @NonNull
  public final TextInputEditText etDeviceId;

  /**
   * Found by ID like the buttons; having it in the binding does not link it to the five type
   * button fields.
   */
  @NonNull
  public final MaterialButtonToggleGroup tbDeviceType;

  @NonNull
  public final TextInputLayout tilDeviceId;

  @NonNull
  public final TextView tvDeviceIdTitle;

  @NonNull
  public final TextView tvDeviceTypeTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind after all thirteen lookups have passed.
   */
  private FragmentSelrivelSettingsOperatorBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnQrScanner, @NonNull MaterialButton btnSet,
      @NonNull MaterialButton btnTypeAsbMovingBase, @NonNull MaterialButton btnTypeAsbMovingRover,
      @NonNull MaterialButton btnTypeAsbPowersteer, @NonNull MaterialButton btnTypeBase,
      @NonNull MaterialButton btnTypeRover, @NonNull TextInputEditText etDeviceId,
      @NonNull MaterialButtonToggleGroup tbDeviceType, @NonNull TextInputLayout tilDeviceId,
      @NonNull TextView tvDeviceIdTitle, @NonNull TextView tvDeviceTypeTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnQrScanner = btnQrScanner;
    this.btnSet = btnSet;
    this.btnTypeAsbMovingBase = btnTypeAsbMovingBase;
    this.btnTypeAsbMovingRover = btnTypeAsbMovingRover;
    this.btnTypeAsbPowersteer = btnTypeAsbPowersteer;
    this.btnTypeBase = btnTypeBase;
    this.btnTypeRover = btnTypeRover;
    this.etDeviceId = etDeviceId;
    this.tbDeviceType = tbDeviceType;
    this.tilDeviceId = tilDeviceId;
    this.tvDeviceIdTitle = tvDeviceIdTitle;
    this.tvDeviceTypeTitle = tvDeviceTypeTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelSettingsOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelrivelSettingsOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives root layout params from parent without attaching it; the
    // addView below attaches it only when asked. attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.fragment_selrivel_settings_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelrivelSettingsOperatorBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before searching, so breaking out leaves the failing ID for
    // the error path; only the first missing view in this order is reported, even if several are
    // absent.
    missingId: {
      id = R.id.btn_qr_scanner;
      MaterialButton btnQrScanner = ViewBindings.findChildViewById(rootView, id);
      if (btnQrScanner == null) {
        break missingId;
      }

      id = R.id.btn_set;
      MaterialButton btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.btn_type_asb_moving_base;
      MaterialButton btnTypeAsbMovingBase = ViewBindings.findChildViewById(rootView, id);
      if (btnTypeAsbMovingBase == null) {
        break missingId;
      }

      id = R.id.btn_type_asb_moving_rover;
      MaterialButton btnTypeAsbMovingRover = ViewBindings.findChildViewById(rootView, id);
      if (btnTypeAsbMovingRover == null) {
        break missingId;
      }

      id = R.id.btn_type_asb_powersteer;
      MaterialButton btnTypeAsbPowersteer = ViewBindings.findChildViewById(rootView, id);
      if (btnTypeAsbPowersteer == null) {
        break missingId;
      }

      id = R.id.btn_type_base;
      MaterialButton btnTypeBase = ViewBindings.findChildViewById(rootView, id);
      if (btnTypeBase == null) {
        break missingId;
      }

      id = R.id.btn_type_rover;
      MaterialButton btnTypeRover = ViewBindings.findChildViewById(rootView, id);
      if (btnTypeRover == null) {
        break missingId;
      }

      // etDeviceId and tilDeviceId are separate lookups, and nesting between them is not checked.
      id = R.id.et_device_id;
      TextInputEditText etDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceId == null) {
        break missingId;
      }

      id = R.id.tb_device_type;
      MaterialButtonToggleGroup tbDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tbDeviceType == null) {
        break missingId;
      }

      id = R.id.til_device_id;
      TextInputLayout tilDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tilDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_device_id_title;
      TextView tvDeviceIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_type_title;
      TextView tvDeviceTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a ScrollView; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new FragmentSelrivelSettingsOperatorBinding((ScrollView) rootView, btnQrScanner, btnSet,
          btnTypeAsbMovingBase, btnTypeAsbMovingRover, btnTypeAsbPowersteer, btnTypeBase,
          btnTypeRover, etDeviceId, tbDeviceType, tilDeviceId, tvDeviceIdTitle, tvDeviceTypeTitle,
          tvTitle);
    }
    // getResourceName maps the failing ID back to its resource name; for example, a layout lacking
    // tb_device_type fails at that step and the message ends with that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
