/*
 * Wraps the data-access rationale layout, a LinearLayout with three TextViews, and exposes those
 * views as typed fields. Either inflate overload inflates the layout detached and passes the view
 * to bind; bind can also be called directly on a view inflated elsewhere. A binding is returned
 * only when all three children are found.
 */
package com.selrivel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.toolbox.R;

public final class ActivityDataAccessRationaleBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView textOrigin;
    public final TextView textPermissionGroup;
    public final TextView textTimestamp;

    private ActivityDataAccessRationaleBinding(LinearLayout rootView, TextView textOrigin, TextView textPermissionGroup, TextView textTimestamp) {
        this.rootView = rootView;
        this.textOrigin = textOrigin;
        this.textPermissionGroup = textPermissionGroup;
        this.textTimestamp = textTimestamp;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDataAccessRationaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDataAccessRationaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent.
        // The parent then only supplies layout parameters, and attaching, when requested, is done
        // by the explicit addView below.
        View root = inflater.inflate(R.layout.activity_data_access_rationale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDataAccessRationaleBinding bind(@NonNull View rootView) {
        String missingId;
        // The lookups run in a fixed order: origin, permission group, then timestamp. The first
        // null stops the chain, and only that view's resource name reaches the exception message.
        int id = R.id.text_origin;
        TextView textOrigin = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textOrigin == null) {
            missingId = rootView.getResources().getResourceName(id);
        } else {
            int id2 = R.id.text_permission_group;
            TextView textPermissionGroup = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (textPermissionGroup == null) {
                missingId = rootView.getResources().getResourceName(id2);
            } else {
                int id3 = R.id.text_timestamp;
                TextView textTimestamp = (TextView) ViewBindings.findChildViewById(rootView, id3);
                if (textTimestamp != null) {
                    // The root must be a LinearLayout, or this cast throws ClassCastException.
                    return new ActivityDataAccessRationaleBinding((LinearLayout) rootView, textOrigin, textPermissionGroup, textTimestamp);
                }
                missingId = rootView.getResources().getResourceName(id3);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
