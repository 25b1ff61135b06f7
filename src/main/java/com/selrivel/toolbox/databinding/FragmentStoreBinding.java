/*
 * Wraps the store screen layout, a ConstraintLayout holding one TextView found under
 * text_slideshow and exposed as textSlideshow. The inflate overloads inflate it detached,
 * optionally add it to the parent, then call bind. bind returns a binding only if that TextView
 * exists.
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

public final class FragmentStoreBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView textSlideshow;

    private FragmentStoreBinding(ConstraintLayout rootView, TextView textSlideshow) {
        this.rootView = rootView;
        this.textSlideshow = textSlideshow;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the store root rather than the parent. Attaching happens only
        // through addView.
        View root = inflater.inflate(R.layout.fragment_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStoreBinding bind(@NonNull View rootView) {
        int id = R.id.text_slideshow;
        TextView textSlideshow = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textSlideshow != null) {
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentStoreBinding((ConstraintLayout) rootView, textSlideshow);
        }
        // The message appends the full resource name of text_slideshow.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
