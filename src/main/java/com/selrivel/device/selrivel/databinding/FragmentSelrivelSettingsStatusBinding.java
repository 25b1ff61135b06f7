/*
 * Binds the fragment_selrivel_settings_status layout, a ConstraintLayout holding a RecyclerView
 * and a title, to typed fields. inflate builds the views, and bind checks both children, throwing
 * a NullPointerException that names the first missing ID before any instance is made.
 */
package com.selrivel.device.selrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.device.selrivel.R;

public final class FragmentSelrivelSettingsStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private FragmentSelrivelSettingsStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelSettingsStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelrivelSettingsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ConstraintLayout root is returned; attaching to parent, done
    // below when requested, needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_selrivel_settings_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelrivelSettingsStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // recycler_view is checked first, so a layout missing both children reports recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a different root type throws
      // ClassCastException after both lookups succeed.
      return new FragmentSelrivelSettingsStatusBinding((ConstraintLayout) rootView, recyclerView,
          tvTitle);
    }
    // Turns id into its full resource name for the message; id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
