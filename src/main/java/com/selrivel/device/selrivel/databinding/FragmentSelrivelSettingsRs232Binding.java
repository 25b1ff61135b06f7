/*
 * Binds the fragment_selrivel_settings_rs232 layout, rooted in a ScrollView, to typed fields for a
 * baud-rate auto-complete field, its text input layout, a set button and a title. inflate turns
 * the layout resource into views, and bind resolves the four children by ID. A returned binding
 * therefore has all four children, while a missing child raises a NullPointerException naming its
 * ID.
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
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSelrivelSettingsRs232Binding implements ViewBinding {
  /**
   * Root ScrollView; getRoot returns it with that type, so callers get ScrollView methods without
   * a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialAutoCompleteTextView actvBaudRate;

  @NonNull
  public final MaterialButton btnSet;

  @NonNull
  public final TextInputLayout tilBaudRate;

  @NonNull
  public final TextView tvTitle;

  private FragmentSelrivelSettingsRs232Binding(@NonNull ScrollView rootView,
      @NonNull MaterialAutoCompleteTextView actvBaudRate, @NonNull MaterialButton btnSet,
      @NonNull TextInputLayout tilBaudRate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actvBaudRate = actvBaudRate;
    this.btnSet = btnSet;
    this.tilBaudRate = tilBaudRate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelSettingsRs232Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelrivelSettingsRs232Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the ScrollView as the returned view; an attach request is honored
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_selrivel_settings_rs232, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelrivelSettingsRs232Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // actv_baud_rate is searched before til_baud_rate, so when both are absent the message names
      // actv_baud_rate.
      id = R.id.actv_baud_rate;
      MaterialAutoCompleteTextView actvBaudRate = ViewBindings.findChildViewById(rootView, id);
      if (actvBaudRate == null) {
        break missingId;
      }

      id = R.id.btn_set;
      MaterialButton btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.til_baud_rate;
      TextInputLayout tilBaudRate = ViewBindings.findChildViewById(rootView, id);
      if (tilBaudRate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all four lookups succeed, so a wrong root type
      // surfaces as ClassCastException here.
      return new FragmentSelrivelSettingsRs232Binding((ScrollView) rootView, actvBaudRate, btnSet,
          tilBaudRate, tvTitle);
    }
    // Reached only through a break; id holds the ID whose lookup failed, and getResourceName turns
    // it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
