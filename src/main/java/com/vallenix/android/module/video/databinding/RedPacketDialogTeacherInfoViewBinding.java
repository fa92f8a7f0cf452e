/*
 * Gives typed access to a teacher avatar and name found under an existing view. There is no
 * inflate, so callers must already hold the inflated view and pass it to bind. bind looks up the
 * two children by ID and throws naming the first one missing. The root is kept as a plain View
 * with no cast, so it may be of any view type.
 */
package com.vallenix.android.module.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.module.video.R;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewBinding2;

public final class RedPacketDialogTeacherInfoViewBinding implements ViewBinding2 {
    /**
     * Typed as View and never cast, so any view containing the two children can be bound.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final SelectableRoundedImageView teacherAvatar;

    @NonNull
    public final TextView teacherName;

    public RedPacketDialogTeacherInfoViewBinding(@NonNull View rootView,
            @NonNull SelectableRoundedImageView teacherAvatar, @NonNull TextView teacherName) {
        this.rootView = rootView;
        this.teacherAvatar = teacherAvatar;
        this.teacherName = teacherName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RedPacketDialogTeacherInfoViewBinding bind(@NonNull View rootView) {
        int id;
        // If teacher_avatar is missing, the block exits with id equal to R.id.teacher_avatar, and
        // teacher_name is not looked up.
        missingId: {
            id = R.id.teacher_avatar;
            // findViewById searches rootView and its descendants. The view with this ID must be a
            // SelectableRoundedImageView, or the assignment throws ClassCastException.
            SelectableRoundedImageView teacherAvatar = rootView.findViewById(id);
            if (teacherAvatar == null) {
                break missingId;
            }

            id = R.id.teacher_name;
            TextView teacherName = rootView.findViewById(id);
            if (teacherName == null) {
                break missingId;
            }

            return new RedPacketDialogTeacherInfoViewBinding(rootView, teacherAvatar, teacherName);
        }
        // getResourceName gives the missing ID's package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
