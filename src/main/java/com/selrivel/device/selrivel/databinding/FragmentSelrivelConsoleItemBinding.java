/*
 * Binds the console item layout, a HorizontalScrollView root, to its single TextView: inflate
 * builds the tree, and bind looks up tv_log_sentence and throws NullPointerException with its
 * resource name when it is absent.
 */
package com.selrivel.device.selrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.device.selrivel.R;

public final class FragmentSelrivelConsoleItemBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final TextView tvLogSentence;

  private FragmentSelrivelConsoleItemBinding(@NonNull HorizontalScrollView rootView,
      @NonNull TextView tvLogSentence) {
    this.rootView = rootView;
    this.tvLogSentence = tvLogSentence;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelConsoleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelrivelConsoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; passing a parent gives the root layout params from it, and a
    // true attachToParent adds the root at once, requiring a non-null parent.
    View root = inflater.inflate(R.layout.fragment_selrivel_console_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelrivelConsoleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      // With a single lookup, the id at the break is always tv_log_sentence.
      id = R.id.tv_log_sentence;
      TextView tvLogSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvLogSentence == null) {
        break missingId;
      }

      // The cast requires the root to be a HorizontalScrollView, else ClassCastException.
      return new FragmentSelrivelConsoleItemBinding((HorizontalScrollView) rootView, tvLogSentence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
