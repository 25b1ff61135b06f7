/*
 * Wraps an inflated status-indicator layout and exposes its root LinearLayout plus one icon and
 * three text views as fields. Both inflate overloads build the view tree from the layout resource
 * and pass it to bind. bind looks up each child by id and builds the binding only when all four
 * are found; otherwise it throws, naming the first id that could not be found by its resource
 * name.
 */
package com.selrivel.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.core.ui.R;

/**
 * Binding for layout view_device_status_indicator (title, status icon, value and a description
 * that starts hidden).
 */
public final class ViewDeviceStatusIndicatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivStatusIcon;
    @NonNull
    public final TextView tvStatusDescription;
    @NonNull
    public final TextView tvStatusValue;
    @NonNull
    public final TextView tvTitle;

    private ViewDeviceStatusIndicatorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatusIcon,
            @NonNull TextView tvStatusDescription, @NonNull TextView tvStatusValue, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivStatusIcon = ivStatusIcon;
        this.tvStatusDescription = tvStatusDescription;
        this.tvStatusValue = tvStatusValue;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDeviceStatusIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDeviceStatusIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false, so parent only supplies layout params
        // here. Adding the view to the parent is a separate step below, done before bind runs.
        View root = inflater.inflate(R.layout.view_device_status_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDeviceStatusIndicatorBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup. When a lookup returns null, id still holds the id
        // that failed, so the error below can name it.
        int id = R.id.iv_status_icon;
        ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivStatusIcon != null) {
            id = R.id.tv_status_description;
            TextView tvStatusDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusDescription != null) {
                id = R.id.tv_status_value;
                TextView tvStatusValue = ViewBindings.findChildViewById(rootView, id);
                if (tvStatusValue != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        // The root is cast to LinearLayout, so bind expects the root of this
                        // particular layout. A root of any other type fails with
                        // ClassCastException.
                        return new ViewDeviceStatusIndicatorBinding((LinearLayout) rootView, ivStatusIcon,
                                tvStatusDescription, tvStatusValue, tvTitle);
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. getResourceName turns the failed
        // numeric id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
