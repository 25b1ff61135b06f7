/*
 * Binds the device-type settings layout: a set button, two type buttons, their
 * MaterialButtonToggleGroup and two text views, all held in final fields of one object. inflate
 * builds the view tree and passes its root to bind. bind looks up the six views in a fixed order
 * and creates the binding only when all exist; otherwise it throws a NullPointerException naming
 * the first missing id. The root must be a ScrollView.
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

public final class FragmentSelrivelSettingsDeviceTypeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnSet;

  @NonNull
  public final MaterialButton btnTypeDualKit;

  @NonNull
  public final MaterialButton btnTypePowersteer;

  /**
   * Found by its own id separately from btn_type_dual_kit and btn_type_powersteer, so callers can
   * reach the group and each button directly.
   */
  @NonNull
  public final MaterialButtonToggleGroup tbDeviceType;

  @NonNull
  public final TextView tvDeviceTypeTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only by bind once all six views are known non-null.
   */
  private FragmentSelrivelSettingsDeviceTypeBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnSet, @NonNull MaterialButton btnTypeDualKit,
      @NonNull MaterialButton btnTypePowersteer,
      @NonNull MaterialButtonToggleGroup tbDeviceType, @NonNull TextView tvDeviceTypeTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSet = btnSet;
    this.btnTypeDualKit = btnTypeDualKit;
    this.btnTypePowersteer = btnTypePowersteer;
    this.tbDeviceType = tbDeviceType;
    this.tvDeviceTypeTitle = tvDeviceTypeTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelSettingsDeviceTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and false, returning a detached root that the caller attaches
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelrivelSettingsDeviceTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned view is the layout root, not the parent, while parent still
    // gives the root its layout params.
    View root = inflater.inflate(R.layout.fragment_selrivel_settings_device_type, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelrivelSettingsDeviceTypeBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // btn_set is checked first, so if it and any later view are absent, the message names btn_set.
    missingId: {
      id = R.id.btn_set;
      MaterialButton btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.btn_type_dual_kit;
      MaterialButton btnTypeDualKit = ViewBindings.findChildViewById(rootView, id);
      if (btnTypeDualKit == null) {
        break missingId;
      }

      id = R.id.btn_type_powersteer;
      MaterialButton btnTypePowersteer = ViewBindings.findChildViewById(rootView, id);
      if (btnTypePowersteer == null) {
        break missingId;
      }

      id = R.id.tb_device_type;
      MaterialButtonToggleGroup tbDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tbDeviceType == null) {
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

      // Built only after all six lookups passed; a root that is not a ScrollView throws
      // ClassCastException at the cast.
      return new FragmentSelrivelSettingsDeviceTypeBinding((ScrollView) rootView, btnSet,
          btnTypeDualKit, btnTypePowersteer, tbDeviceType, tvDeviceTypeTitle, tvTitle);
    }
    // Maps the int id of the failed lookup to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
