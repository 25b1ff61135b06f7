/*
 * Holds typed references to the firmware-info dialog: a ScrollView root with five text views for
 * the device, the device id and the ESP32 build type, version code and version name. inflate
 * creates the layout detached, adds it to a parent only when asked, and passes the root to bind.
 * bind looks up the five text views in order and throws an exception naming the first missing one;
 * otherwise it casts the root and returns the binding. Callers fill the text views through the
 * public fields.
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

/**
 * A view binding for {@link ScrollView} widget that represents container for a layout inflated from
 * {@link R.layout#dialog_selrivel_settings_firmware_info}.
 */
public final class DialogSelrivelSettingsFirmwareInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * All five fields are plain text views, so this dialog only displays values and has no input.
   */
  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvEsp32BuildType;

  @NonNull
  public final TextView tvEsp32VersionCode;

  @NonNull
  public final TextView tvEsp32VersionName;

  private DialogSelrivelSettingsFirmwareInfoBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvDevice, @NonNull TextView tvDeviceId,
      @NonNull TextView tvEsp32BuildType, @NonNull TextView tvEsp32VersionCode,
      @NonNull TextView tvEsp32VersionName) {
    this.rootView = rootView;
    this.tvDevice = tvDevice;
    this.tvDeviceId = tvDeviceId;
    this.tvEsp32BuildType = tvEsp32BuildType;
    this.tvEsp32VersionCode = tvEsp32VersionCode;
    this.tvEsp32VersionName = tvEsp32VersionName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelrivelSettingsFirmwareInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelrivelSettingsFirmwareInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which bind needs
    // as its root view.
    View root = inflater.inflate(R.layout.dialog_selrivel_settings_firmware_info, parent, false);
    // Requesting attachment with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelrivelSettingsFirmwareInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves this block with id naming the view that was not found. For example, if only
    // tv_esp32_version_code is missing, the first three lookups pass and id ends as that id.
    missingId: {
      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_esp32_build_type;
      TextView tvEsp32BuildType = ViewBindings.findChildViewById(rootView, id);
      if (tvEsp32BuildType == null) {
        break missingId;
      }

      id = R.id.tv_esp32_version_code;
      TextView tvEsp32VersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEsp32VersionCode == null) {
        break missingId;
      }

      id = R.id.tv_esp32_version_name;
      TextView tvEsp32VersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvEsp32VersionName == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws a ClassCastException.
      return new DialogSelrivelSettingsFirmwareInfoBinding((ScrollView) rootView, tvDevice,
          tvDeviceId, tvEsp32BuildType, tvEsp32VersionCode, tvEsp32VersionName);
    }
    // Reached only through a break. The resource name of the missing id makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
