/*
 * Binds the fragment_selrivel_settings_ref_position_fab layout, whose root is a MaterialCardView,
 * to typed fields for its three text views. The parent reference-position binding calls bind on
 * its fab_deployed child, while inflate builds the layout on its own and then calls bind. bind
 * throws before construction if any child is missing.
 */
package com.selrivel.device.selrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.device.selrivel.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentSelrivelSettingsRefPositionFabBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView: bind assigns the root view cast to MaterialCardView, not a looked-up
   * child.
   */
  @NonNull
  public final MaterialCardView contactCard;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvSaveCurrent;

  private FragmentSelrivelSettingsRefPositionFabBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView contactCard, @NonNull TextView tvClose, @NonNull TextView tvCreate,
      @NonNull TextView tvSaveCurrent) {
    this.rootView = rootView;
    this.contactCard = contactCard;
    this.tvClose = tvClose;
    this.tvCreate = tvCreate;
    this.tvSaveCurrent = tvSaveCurrent;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelSettingsRefPositionFabBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelrivelSettingsRefPositionFabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the card itself; attaching, if requested, happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_selrivel_settings_ref_position_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelrivelSettingsRefPositionFabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException rather than the missing-view error.
      MaterialCardView contactCard = (MaterialCardView) rootView;

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_save_current;
      TextView tvSaveCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveCurrent == null) {
        break missingId;
      }

      return new FragmentSelrivelSettingsRefPositionFabBinding((MaterialCardView) rootView,
          contactCard, tvClose, tvCreate, tvSaveCurrent);
    }
    // id names the lookup that returned null. For example, if tv_close is found but tv_create is
    // not, the message names tv_create and tv_save_current is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
