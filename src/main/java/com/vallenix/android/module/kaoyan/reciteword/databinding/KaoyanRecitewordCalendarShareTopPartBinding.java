/*
 * Binds the top share section, a FrameLayout root holding an avatar image and a nickname text. It
 * can be inflated on its own, or bound to the view the calendar activity binding finds under
 * top_share_part. bind looks up avatar, then nick_name, and builds the binding only when both
 * exist.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.kaoyan.reciteword.R;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordCalendarShareTopPartBinding implements ViewBinding2 {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView nickName;

    public KaoyanRecitewordCalendarShareTopPartBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView avatar, @NonNull TextView nickName) {

        this.rootView = rootView;
        this.avatar = avatar;
        this.nickName = nickName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanRecitewordCalendarShareTopPartBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanRecitewordCalendarShareTopPartBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent if one is given. Attaching is deferred to addView, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.kaoyan_reciteword_calendar_share_top_part, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanRecitewordCalendarShareTopPartBinding bind(@NonNull View rootView) {

        int id;
        // Because id is set before each lookup, the exception below names the first absent view;
        // if avatar is missing, nick_name is never checked.
        missingId:
        {
            id = R.id.avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.nick_name;
            TextView nickName = rootView.findViewById(id);
            if (nickName == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; otherwise a
            // ClassCastException is thrown here.
            return new KaoyanRecitewordCalendarShareTopPartBinding((FrameLayout) rootView, avatar,
                    nickName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
