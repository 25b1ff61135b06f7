/*
 * Wraps the inflated tutorials layout in typed fields so callers skip manual view lookups: either
 * inflate overload loads the layout, and bind finds the required text view and builds the binding,
 * throwing if that view is absent.
 */
package com.selrivel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.toolbox.R;

public final class FragmentTutorialsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textHome;

  private FragmentTutorialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textHome) {
    this.rootView = rootView;
    this.textHome = textHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, so
    // bind receives the correct view.
    View root = inflater.inflate(R.layout.fragment_tutorials, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_home;
      TextView textHome = ViewBindings.findChildViewById(rootView, id);
      if (textHome == null) {
        // Leaving the labeled block skips the return and reaches the error path with id still set.
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentTutorialsBinding((ConstraintLayout) rootView, textHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
