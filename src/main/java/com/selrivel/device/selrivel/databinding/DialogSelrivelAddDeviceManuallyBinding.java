/*
 * Holds typed references to the manual-add-device dialog layout, whose root is itself a
 * TextInputLayout wrapping a single text field. inflate builds the layout detached, adds it to the
 * parent only when asked, and then calls bind. bind looks up the edit text and throws an exception
 * naming its id if the field is absent. The root doubles as the tilAddManualDevice field, so both
 * references point to the same object.
 */
package com.selrivel.device.selrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.device.selrivel.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A view binding for {@link com.google.android.material.textfield.TextInputLayout} widget that
 * represents container for a layout inflated from {@link R.layout#dialog_selrivel_add_device_manually}.
 */
public final class DialogSelrivelAddDeviceManuallyBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText etAddManualDevice;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final TextInputLayout tilAddManualDevice;

  private DialogSelrivelAddDeviceManuallyBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText etAddManualDevice, @NonNull TextInputLayout tilAddManualDevice) {
    this.rootView = rootView;
    this.etAddManualDevice = etAddManualDevice;
    this.tilAddManualDevice = tilAddManualDevice;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelrivelAddDeviceManuallyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelrivelAddDeviceManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself rather than the parent,
    // which is what bind needs. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.dialog_selrivel_add_device_manually, parent, false);
    // A true flag requires a non-null parent; a null parent fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelrivelAddDeviceManuallyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break out of this labeled block skips the return. id still holds the lookup that failed,
    // and the code below uses it.
    missingId: {
      id = R.id.et_add_manual_device;
      TextInputEditText etAddManualDevice = ViewBindings.findChildViewById(rootView, id);
      if (etAddManualDevice == null) {
        break missingId;
      }

      // The root must itself be a TextInputLayout, or this cast throws a ClassCastException.
      TextInputLayout tilAddManualDevice = (TextInputLayout) rootView;

      return new DialogSelrivelAddDeviceManuallyBinding((TextInputLayout) rootView,
          etAddManualDevice, tilAddManualDevice);
    }
    // The message uses the full resource name of the missing id rather than its raw integer, so
    // the failing view is identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
