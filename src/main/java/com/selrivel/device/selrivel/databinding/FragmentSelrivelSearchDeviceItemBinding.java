/*
 * Binds a card item's device type icon, device id text and device ip text into typed fields.
 * inflate builds the card and hands it to bind. bind checks the three children by id in order,
 * casts the root to MaterialCardView and constructs the instance. The first absent child throws a
 * NullPointerException naming its id.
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
import com.google.android.material.card.MaterialCardView;

/**
 * Every field is non-null once built, so callers can use each one without null checks.
 */
public final class FragmentSelrivelSearchDeviceItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivDeviceType;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceIp;

  private FragmentSelrivelSearchDeviceItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivDeviceType, @NonNull TextView tvDeviceId, @NonNull TextView tvDeviceIp) {
    this.rootView = rootView;
    this.ivDeviceType = ivDeviceType;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceIp = tvDeviceIp;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelSearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelrivelSearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. When attachToParent is true, addView attaches the root,
    // and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_selrivel_search_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelrivelSearchDeviceItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in declaration order, so with both tv_device_id and tv_device_ip missing, the
      // exception names tv_device_id.
      id = R.id.iv_device_type;
      ImageView ivDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_device_ip;
      TextView tvDeviceIp = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIp == null) {
        break missingId;
      }

      // The cast follows all three lookups, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new FragmentSelrivelSearchDeviceItemBinding((MaterialCardView) rootView, ivDeviceType,
          tvDeviceId, tvDeviceIp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
