/*
 * Binds a layout whose root is a ConstraintLayout holding one ImageView and one TextView, exposing
 * them as typed fields. Both inflate overloads build the view tree from the layout resource and
 * pass its root to bind. bind looks up each child by id in a fixed order. It either returns a
 * binding whose fields are all set or throws, naming the first id it could not find.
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

public final class FragmentSelrivelSettingsStatusItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances exist only through bind, after both lookups have succeeded.
   */
  private FragmentSelrivelSettingsStatusItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStatus, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelSettingsStatusItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelrivelSettingsStatusItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater apply layout params from the
    // parent while leaving the attaching to the step below.
    View root = inflater.inflate(R.layout.fragment_selrivel_settings_status_item, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelrivelSettingsStatusItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root view is not a ConstraintLayout; it runs
      // only after both children were found.
      return new FragmentSelrivelSettingsStatusItemBinding((ConstraintLayout) rootView, ivStatus,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
