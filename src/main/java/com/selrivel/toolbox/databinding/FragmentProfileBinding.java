/*
 * Wraps the profile screen layout, a ConstraintLayout with one MaterialTextView, exposed as
 * textProfile. The inflate overloads inflate it detached, optionally attach it, then call bind.
 * bind looks up text_profile and throws a NullPointerException naming that id when it is missing.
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

public final class FragmentProfileBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialTextView textProfile;

    private FragmentProfileBinding(ConstraintLayout rootView, MaterialTextView textProfile) {
        this.rootView = rootView;
        this.textProfile = textProfile;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, the call returns the profile root itself. The parent, if
        // given, only supplies layout parameters until the explicit addView.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        int id = R.id.text_profile;
        // The cast requires the view found under text_profile to be a MaterialTextView. A plain
        // TextView with that id would throw ClassCastException.
        MaterialTextView textProfile = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (textProfile != null) {
            // The root must be a ConstraintLayout for this cast to succeed.
            return new FragmentProfileBinding((ConstraintLayout) rootView, textProfile);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
