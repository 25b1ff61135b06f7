/*
 * Binds the tilt linear offset dialog layout to typed fields: either inflate method builds the
 * layout and passes its root to bind, which finds three TextInputEditText and three
 * TextInputLayout views by id and only then calls the private constructor. Since bind throws
 * before construction when any view is absent, every public field of a returned instance is
 * non-null. getRoot() returns the inflated tree for the caller to place or show.
 */
package com.selrivel.device.selrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.device.selrivel.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogSelrivelSettingsTiltLinearOffsetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etBackToFront;

  @NonNull
  public final TextInputEditText etHeight;

  @NonNull
  public final TextInputEditText etLeftToRight;

  @NonNull
  public final TextInputLayout tilBackToFront;

  @NonNull
  public final TextInputLayout tilHeight;

  @NonNull
  public final TextInputLayout tilLeftToRight;

  private DialogSelrivelSettingsTiltLinearOffsetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etBackToFront, @NonNull TextInputEditText etHeight,
      @NonNull TextInputEditText etLeftToRight, @NonNull TextInputLayout tilBackToFront,
      @NonNull TextInputLayout tilHeight, @NonNull TextInputLayout tilLeftToRight) {
    this.rootView = rootView;
    this.etBackToFront = etBackToFront;
    this.etHeight = etHeight;
    this.etLeftToRight = etLeftToRight;
    this.tilBackToFront = tilBackToFront;
    this.tilHeight = tilHeight;
    this.tilLeftToRight = tilLeftToRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelrivelSettingsTiltLinearOffsetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelrivelSettingsTiltLinearOffsetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a given parent only supplies layout params for
    // the root, and attaching happens below, only on request.
    View root = inflater.inflate(R.layout.dialog_selrivel_settings_tilt_linear_offset, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelrivelSettingsTiltLinearOffsetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so if et_height and til_height are both absent the exception
      // names et_height, the first one reached.
      id = R.id.et_back_to_front;
      TextInputEditText etBackToFront = ViewBindings.findChildViewById(rootView, id);
      if (etBackToFront == null) {
        break missingId;
      }

      id = R.id.et_height;
      TextInputEditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_left_to_right;
      TextInputEditText etLeftToRight = ViewBindings.findChildViewById(rootView, id);
      if (etLeftToRight == null) {
        break missingId;
      }

      id = R.id.til_back_to_front;
      TextInputLayout tilBackToFront = ViewBindings.findChildViewById(rootView, id);
      if (tilBackToFront == null) {
        break missingId;
      }

      id = R.id.til_height;
      TextInputLayout tilHeight = ViewBindings.findChildViewById(rootView, id);
      if (tilHeight == null) {
        break missingId;
      }

      id = R.id.til_left_to_right;
      TextInputLayout tilLeftToRight = ViewBindings.findChildViewById(rootView, id);
      if (tilLeftToRight == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; another root type fails here
      // with ClassCastException.
      return new DialogSelrivelSettingsTiltLinearOffsetBinding((ConstraintLayout) rootView,
          etBackToFront, etHeight, etLeftToRight, tilBackToFront, tilHeight, tilLeftToRight);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
