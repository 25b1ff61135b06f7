/*
 * Wraps the drawer header layout, a FrameLayout root holding one ShapeableImageView, and exposes
 * that image as imgAvatar. The inflate overloads inflate the header detached, optionally add it to
 * the parent, then call bind. bind returns a binding only when img_avatar is present.
 */
package com.selrivel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.toolbox.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityToolboxDrawerHeaderBinding implements ViewBinding {
    public final ShapeableImageView imgAvatar;
    private final FrameLayout rootView;

    private ActivityToolboxDrawerHeaderBinding(FrameLayout rootView, ShapeableImageView imgAvatar) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityToolboxDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityToolboxDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the header itself, so bind receives the header
        // root rather than the parent.
        View root = inflater.inflate(R.layout.activity_toolbox_drawer_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityToolboxDrawerHeaderBinding bind(@NonNull View rootView) {
        int id = R.id.img_avatar;
        ShapeableImageView imgAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (imgAvatar != null) {
            // bind requires a FrameLayout root, or this cast throws ClassCastException.
            return new ActivityToolboxDrawerHeaderBinding((FrameLayout) rootView, imgAvatar);
        }
        // The message appends the full resource name of img_avatar, so the failure names the exact
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
