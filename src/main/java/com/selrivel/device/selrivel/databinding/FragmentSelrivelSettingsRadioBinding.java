/*
 * Binds the radio settings layout's three child views and its ScrollView root, created either by
 * inflating the layout or by binding a tree that already exists. bind checks btn_set, linear and
 * tv_title in that order and throws for the first one missing, so the constructor runs only when
 * all three are found.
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

/**
 * View references for the fragment_selrivel_settings_radio layout, rooted at a ScrollView. The
 * three child fields are never null once constructed.
 */
public final class FragmentSelrivelSettingsRadioBinding implements ViewBinding {

  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnSet;

  /**
   * Only the container itself is exposed; any views inside it must be reached through this
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView tvTitle;

  private FragmentSelrivelSettingsRadioBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnSet, @NonNull LinearLayout linear, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSet = btnSet;
    this.linear = linear;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelSettingsRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelrivelSettingsRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout parameters; the actual
    // attach happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_selrivel_settings_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelrivelSettingsRadioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, with btn_set present and linear missing, id holds R.id.linear at the break,
    // tv_title is never looked up, and the error names linear.
    missingId: {
      id = R.id.btn_set;
      MaterialButton btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentSelrivelSettingsRadioBinding((ScrollView) rootView, btnSet, linear,
          tvTitle);
    }
    // The last id that was tried is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
