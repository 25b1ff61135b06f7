/*
 * Wraps the settings screen layout, a ConstraintLayout with one MaterialTextView, exposed as
 * textSettings. The inflate overloads inflate it detached, optionally attach it, then call bind.
 * bind resolves text_settings and fails with a NullPointerException naming that id if it is
 * absent.
 */
package com.selrivel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.toolbox.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentSettingsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialTextView textSettings;

    private FragmentSettingsBinding(ConstraintLayout rootView, MaterialTextView textSettings) {
        this.rootView = rootView;
        this.textSettings = textSettings;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the returned view as the layout's own root, so bind receives
        // the settings root and not the parent.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        int id = R.id.text_settings;
        // The view found under text_settings must be a MaterialTextView, or this cast throws
        // ClassCastException.
        MaterialTextView textSettings = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (textSettings != null) {
            // The root must be a ConstraintLayout for this cast to succeed.
            return new FragmentSettingsBinding((ConstraintLayout) rootView, textSettings);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
