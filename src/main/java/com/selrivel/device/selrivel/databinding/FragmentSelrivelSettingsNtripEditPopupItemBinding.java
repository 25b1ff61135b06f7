/*
 * Binds the two text views of fragment_selrivel_settings_ntrip_edit_popup_item under its root
 * LinearLayout. inflate creates the view tree, and bind finds each required child by ID, returning
 * a binding or throwing with the name of the missing ID.
 */
package com.selrivel.device.selrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.device.selrivel.R;

public final class FragmentSelrivelSettingsNtripEditPopupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMountpointInfo;

  @NonNull
  public final TextView tvMountpointName;

  private FragmentSelrivelSettingsNtripEditPopupItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMountpointInfo, @NonNull TextView tvMountpointName) {
    this.rootView = rootView;
    this.tvMountpointInfo = tvMountpointInfo;
    this.tvMountpointName = tvMountpointName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelSettingsNtripEditPopupItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelrivelSettingsNtripEditPopupItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; addView attaches root afterwards when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_selrivel_settings_ntrip_edit_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelrivelSettingsNtripEditPopupItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that a break leaves the failed ID in place for the message
    // below.
    missingId: {
      id = R.id.tv_mountpoint_info;
      TextView tvMountpointInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMountpointInfo == null) {
        break missingId;
      }

      id = R.id.tv_mountpoint_name;
      TextView tvMountpointName = ViewBindings.findChildViewById(rootView, id);
      if (tvMountpointName == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentSelrivelSettingsNtripEditPopupItemBinding((LinearLayout) rootView,
          tvMountpointInfo, tvMountpointName);
    }
    // Converts the ID into its resource name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
