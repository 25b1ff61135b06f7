/*
 * Binds the device dashboard layout, whose root view is itself a RecyclerView, so bind needs no id
 * lookup: it casts the root and stores it both as the root and as the recyclerView field.
 */
package com.selrivel.device.selrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrivel.device.selrivel.R;

public final class FragmentSelrivelDeviceDashboardBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSelrivelDeviceDashboardBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelDeviceDashboardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelrivelDeviceDashboardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_selrivel_device_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelrivelDeviceDashboardBinding bind(@NonNull View rootView) {
    // An explicit check, since there is no lookup step that would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up pointing at the same object; a root that is not a RecyclerView fails here
    // with ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentSelrivelDeviceDashboardBinding((RecyclerView) rootView, recyclerView);
  }
}
