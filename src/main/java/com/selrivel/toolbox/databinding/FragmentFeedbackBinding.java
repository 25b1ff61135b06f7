/*
 * Wraps the feedback screen layout, a ConstraintLayout holding one TextView, exposed as
 * textGallery. The inflate overloads inflate the layout detached, optionally add it to the parent,
 * then call bind, which looks up text_gallery. bind returns a binding only if that view exists.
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

public final class FragmentFeedbackBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView textGallery;

    private FragmentFeedbackBinding(ConstraintLayout rootView, TextView textGallery) {
        this.rootView = rootView;
        this.textGallery = textGallery;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the layout root, which is what bind casts. Attachment is a
        // separate addView step.
        View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeedbackBinding bind(@NonNull View rootView) {
        int id = R.id.text_gallery;
        TextView textGallery = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textGallery != null) {
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentFeedbackBinding((ConstraintLayout) rootView, textGallery);
        }
        // The message carries the full resource name of text_gallery.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
