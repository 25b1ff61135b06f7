/*
 * Wraps the device list screen layout: a ConstraintLayout with a RecyclerView, a code version
 * label and a title. The inflate overloads inflate it detached, optionally attach it to the
 * parent, then call bind. bind resolves the three children in order and throws a
 * NullPointerException naming the first missing one.
 */
package com.selrivel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.toolbox.R;

public final class FragmentDeviceListBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    private final ConstraintLayout rootView;
    public final TextView tvCodeVersion;
    public final TextView tvTitle;

    private FragmentDeviceListBinding(ConstraintLayout rootView, RecyclerView recyclerView, TextView tvCodeVersion, TextView tvTitle) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvCodeVersion = tvCodeVersion;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentDeviceListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDeviceListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false means the returned view is the layout root, which bind expects. Any
        // attaching is done by addView.
        View root = inflater.inflate(R.layout.fragment_device_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDeviceListBinding bind(View rootView) {
        String missingId;
        // The order is recycler_view, then tv_code_version, then tv_title. For example, when both
        // text views are absent, only tv_code_version is named, because the chain stops at the
        // first null.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            missingId = rootView.getResources().getResourceName(id);
        } else {
            int id2 = R.id.tv_code_version;
            TextView tvCodeVersion = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (tvCodeVersion == null) {
                missingId = rootView.getResources().getResourceName(id2);
            } else {
                int id3 = R.id.tv_title;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id3);
                if (tvTitle != null) {
                    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                    return new FragmentDeviceListBinding((ConstraintLayout) rootView, recyclerView, tvCodeVersion, tvTitle);
                }
                missingId = rootView.getResources().getResourceName(id3);
            }
        }
        // missingId is set on every branch that reaches this point, so the message always names
        // one absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
