/*
 * A view holder for the connected device action item: bind checks that the root contains the
 * device_action_bg button and wraps both views, or throws with the missing id's name. There is no
 * inflate method, so the caller supplies an already inflated root.
 */
package com.vallenix.android.smartpen.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.android.smartpen.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class SmartpenDeviceActionConnectedBinding implements ViewBinding2 {
    /**
     * A plain View, so any root type is accepted without a cast.
     */
    @NonNull public final View rootView;

    @NonNull public final RoundCornerButton deviceActionBg;

    public SmartpenDeviceActionConnectedBinding(
            @NonNull View rootView, @NonNull RoundCornerButton deviceActionBg) {
        this.rootView = rootView;
        this.deviceActionBg = deviceActionBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SmartpenDeviceActionConnectedBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.device_action_bg;
            // The generic lookup casts to RoundCornerButton, so a view of another type under this
            // id throws ClassCastException.
            RoundCornerButton deviceActionBg = rootView.findViewById(id);
            if (deviceActionBg == null) {
                break missingId;
            }

            return new SmartpenDeviceActionConnectedBinding(rootView, deviceActionBg);
        }
        // Reached only when the single lookup failed, so id is device_action_bg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
