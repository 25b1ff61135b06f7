/*
 * Binds the update progress dialog layout, a LinearLayout root, to its LinearProgressIndicator and
 * warning TextView: inflate builds the tree and bind looks up both views by id, throwing
 * NullPointerException with the resource name of the first one absent, so a returned instance
 * never holds a null field.
 */
package com.selrivel.device.selrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.device.selrivel.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class DialogSelrivelSettingsUpdateProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView tvWarning;

  private DialogSelrivelSettingsUpdateProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelrivelSettingsUpdateProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelrivelSettingsUpdateProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Only an explicit attachToParent adds the root to parent, which must then be non-null; the
    // inflater itself never attaches.
    View root = inflater.inflate(R.layout.dialog_selrivel_settings_update_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelrivelSettingsUpdateProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // In this layout progress_indicator must be a LinearProgressIndicator; the connection status
      // binding looks up the same id name as a CircularProgressIndicator, so the type follows the
      // layout.
      id = R.id.progress_indicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, else ClassCastException.
      return new DialogSelrivelSettingsUpdateProgressBinding((LinearLayout) rootView,
          progressIndicator, tvWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
