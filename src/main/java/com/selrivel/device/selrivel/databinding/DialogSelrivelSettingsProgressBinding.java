/*
 * Binds dialog_selrivel_settings_progress. inflate creates the layout and optionally attaches it
 * to a parent, and bind checks that iv_progress exists beneath the FrameLayout root before
 * wrapping both.
 */
package com.selrivel.device.selrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.device.selrivel.R;

/**
 * Binding for dialog_selrivel_settings_progress, holding only its FrameLayout root and ivProgress.
 */
public final class DialogSelrivelSettingsProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivProgress;

  private DialogSelrivelSettingsProgressBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivProgress) {
    this.rootView = rootView;
    this.ivProgress = ivProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelrivelSettingsProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the result stays detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelrivelSettingsProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_selrivel_settings_progress, parent, false);
    // Attaching happens here rather than in the inflater, so the method still returns the layout
    // root. A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelrivelSettingsProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_progress;
      // With only one required view, id can only hold R.id.iv_progress when the block is left.
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      // The FrameLayout cast is reached only after ivProgress is found; a root of another type
      // throws ClassCastException instead.
      return new DialogSelrivelSettingsProgressBinding((FrameLayout) rootView, ivProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
