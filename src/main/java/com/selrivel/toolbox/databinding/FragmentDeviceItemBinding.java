/*
 * Wraps one device list item, whose root is a MaterialCardView containing an ImageView and a
 * TextView. The inflate overloads inflate the item detached, optionally attach it, then call bind,
 * which checks the icon first and the name second. Nothing is returned unless both are found.
 */
package com.selrivel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.toolbox.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentDeviceItemBinding implements ViewBinding {
    /**
     * This is the same object as rootView, because bind passes the root for both constructor
     * arguments. Styling this card therefore styles the whole item.
     */
    public final MaterialCardView cardDevicePowersteer;
    public final ImageView ivDeviceType;
    private final MaterialCardView rootView;
    public final TextView tvDeviceName;

    private FragmentDeviceItemBinding(MaterialCardView rootView, MaterialCardView cardDevicePowersteer, ImageView ivDeviceType, TextView tvDeviceName) {
        this.rootView = rootView;
        this.cardDevicePowersteer = cardDevicePowersteer;
        this.ivDeviceType = ivDeviceType;
        this.tvDeviceName = tvDeviceName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    public static FragmentDeviceItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDeviceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_device_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDeviceItemBinding bind(View rootView) {
        String missingId;
        // The root itself is used as the card, with no id lookup. A root of any type other than
        // MaterialCardView throws ClassCastException here, before any child is checked.
        MaterialCardView cardDevicePowersteer = (MaterialCardView) rootView;
        int id = R.id.iv_device_type;
        ImageView ivDeviceType = (ImageView) ViewBindings.findChildViewById(rootView, id);
        // If iv_device_type is missing, tv_device_name is never looked up, so only the icon's
        // resource name appears in the error.
        if (ivDeviceType == null) {
            missingId = rootView.getResources().getResourceName(id);
        } else {
            int id2 = R.id.tv_device_name;
            TextView tvDeviceName = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (tvDeviceName != null) {
                // The card appears twice, first as the root and second as cardDevicePowersteer.
                return new FragmentDeviceItemBinding(cardDevicePowersteer, cardDevicePowersteer, ivDeviceType, tvDeviceName);
            }
            missingId = rootView.getResources().getResourceName(id2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
