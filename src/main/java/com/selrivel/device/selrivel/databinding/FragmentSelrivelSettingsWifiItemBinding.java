/*
 * Gives typed access to the three child views of the layout fragment_selrivel_settings_wifi_item,
 * whose root is a ConstraintLayout. Both inflate overloads end in bind, which needs all three
 * children and throws on the first one missing.
 */
package com.selrivel.device.selrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.device.selrivel.R;

/**
 * Holds the views of fragment_selrivel_settings_wifi_item. All three fields are non-null once bind
 * returns.
 */
public final class FragmentSelrivelSettingsWifiItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvSsid;

  private FragmentSelrivelSettingsWifiItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvFrequency, @NonNull TextView tvSsid) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvFrequency = tvFrequency;
    this.tvSsid = tvSsid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelSettingsWifiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root that parent's LayoutParams without
   * adding it. A true value needs a non-null parent for addView.
   */
  @NonNull
  public static FragmentSelrivelSettingsWifiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_selrivel_settings_wifi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order iv_icon, tv_frequency, tv_ssid. If tv_frequency and tv_ssid are both
   * absent, only tv_frequency is reported.
   */
  @NonNull
  public static FragmentSelrivelSettingsWifiItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_ssid;
      TextView tvSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvSsid == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all three lookups, so a root of another type fails
      // with ClassCastException and not the missing-view message.
      return new FragmentSelrivelSettingsWifiItemBinding((ConstraintLayout) rootView, ivIcon,
          tvFrequency, tvSsid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
