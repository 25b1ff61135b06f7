/*
 * Wraps one card of a list item, exposing its info button, icon, title and description as typed
 * fields. inflate builds the card and passes it to bind. bind checks four children by id and uses
 * the root card itself as cardView. getRoot and cardView therefore return the same object.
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

/**
 * Every field is required, and bind throws rather than return a partial binding.
 */
public final class FragmentSelrivelDeviceSettingsItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnInfo;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private FragmentSelrivelDeviceSettingsItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnInfo, @NonNull MaterialCardView cardView,
      @NonNull ImageView ivIcon, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.cardView = cardView;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelDeviceSettingsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelrivelDeviceSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. addView attaches the root when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_selrivel_device_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelrivelDeviceSettingsItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_info;
      MaterialButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      // The root becomes cardView without any lookup, so id is not updated here. If the root is
      // not a MaterialCardView, this cast throws ClassCastException before iv_icon is checked.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and cardView are the same object, passed twice so that both getRoot and the
      // public field reach it.
      return new FragmentSelrivelDeviceSettingsItemBinding((MaterialCardView) rootView, btnInfo,
          cardView, ivIcon, tvDescription, tvTitle);
    }
    // id holds the last id assigned, whose lookup returned null. For example, a missing tv_title
    // is reported even though btn_info, iv_icon and tv_description were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
