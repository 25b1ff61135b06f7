/*
 * Binds the console screen layout, whose root is a FrameLayout, to a log toggle button, a
 * RecyclerView and a scroll-down switch. inflate builds the tree and bind resolves the three views
 * by id in the order they appear, constructing the binding only when all are present; otherwise it
 * throws NullPointerException naming the first missing one.
 */
package com.selrivel.device.selrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.device.selrivel.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentSelrivelConsoleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnToggleLog;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchMaterial switchScrollDown;

  private FragmentSelrivelConsoleBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnToggleLog, @NonNull RecyclerView recyclerView,
      @NonNull SwitchMaterial switchScrollDown) {
    this.rootView = rootView;
    this.btnToggleLog = btnToggleLog;
    this.recyclerView = recyclerView;
    this.switchScrollDown = switchScrollDown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelConsoleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelrivelConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a parent, when given, only lends layout
    // params, and addView below attaches on request, needing a non-null parent.
    View root = inflater.inflate(R.layout.fragment_selrivel_console, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelrivelConsoleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both btn_toggle_log and switch_scroll_down are absent, btn_toggle_log is reported,
      // since its lookup runs first.
      id = R.id.btn_toggle_log;
      MaterialButton btnToggleLog = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleLog == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switch_scroll_down;
      SwitchMaterial switchScrollDown = ViewBindings.findChildViewById(rootView, id);
      if (switchScrollDown == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another root type fails with ClassCastException.
      return new FragmentSelrivelConsoleBinding((FrameLayout) rootView, btnToggleLog, recyclerView,
          switchScrollDown);
    }
    // Only reached through a break, with id set to the absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
