/*
 * Binds one dashboard item layout to a status icon and three text views for title, status value
 * and description. inflate builds the ConstraintLayout tree and hands it to bind, which finds the
 * four views by id and constructs the binding only if all exist, else throws NullPointerException
 * naming the first missing id.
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

public final class FragmentSelrivelDeviceDashboardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final TextView tvStatusDescription;

  @NonNull
  public final TextView tvStatusValue;

  @NonNull
  public final TextView tvTitle;

  private FragmentSelrivelDeviceDashboardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStatusIcon, @NonNull TextView tvStatusDescription,
      @NonNull TextView tvStatusValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivStatusIcon = ivStatusIcon;
    this.tvStatusDescription = tvStatusDescription;
    this.tvStatusValue = tvStatusValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelDeviceDashboardItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root lacks a container's layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelrivelDeviceDashboardItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, done only for a true attachToParent and needing a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_selrivel_device_dashboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelrivelDeviceDashboardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the message: with iv_status_icon and tv_title both absent,
      // iv_status_icon is reported.
      id = R.id.iv_status_icon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.tv_status_description;
      TextView tvStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDescription == null) {
        break missingId;
      }

      id = R.id.tv_status_value;
      TextView tvStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, else ClassCastException.
      return new FragmentSelrivelDeviceDashboardItemBinding((ConstraintLayout) rootView,
          ivStatusIcon, tvStatusDescription, tvStatusValue, tvTitle);
    }
    // id still holds the value set just before the failed lookup, mapped here to its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
