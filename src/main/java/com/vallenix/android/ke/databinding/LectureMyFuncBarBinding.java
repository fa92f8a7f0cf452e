/*
 * Binds the lecture_my_func_bar layout, a LinearLayout root with nine children that include text
 * views, constraint containers, a relative container, an icon and a plain divider view. inflate
 * produces the tree and hands it to bind, and bind looks up each child by id and builds the object
 * or throws, naming the first one missing. Field names and id names keep the spellings used in the
 * layout, including calender and calendar side by side.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;

import unnamed.ViewBinding2;

public final class LectureMyFuncBarBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView calender;

    @NonNull
    public final TextView jpbName;

    /**
     * Differs from lectureMyCalenderContent only in spelling and class (ConstraintLayout here,
     * LinearLayout there), so each is tied to its own id in bind.
     */
    @NonNull
    public final ConstraintLayout lectureMyCalendar;

    @NonNull
    public final LinearLayout lectureMyCalenderContent;

    /**
     * Typed as plain View, so only View methods such as visibility changes are available without a
     * cast.
     */
    @NonNull
    public final View lectureMyHideDivider;

    @NonNull
    public final RelativeLayout lectureMyMsfd;

    @NonNull
    public final TextView lectureNum;

    @NonNull
    public final ConstraintLayout offlineJpbEntry;

    @NonNull
    public final ImageView offlineJpbIcon;

    /**
     * Copies each argument into its field; bind only calls this after every lookup returned a
     * view.
     */
    public LectureMyFuncBarBinding(@NonNull LinearLayout root, @NonNull TextView calender,
            @NonNull TextView jpbName, @NonNull ConstraintLayout lectureMyCalendar,
            @NonNull LinearLayout lectureMyCalenderContent, @NonNull View lectureMyHideDivider,
            @NonNull RelativeLayout lectureMyMsfd, @NonNull TextView lectureNum,
            @NonNull ConstraintLayout offlineJpbEntry, @NonNull ImageView offlineJpbIcon) {
        this.root = root;
        this.calender = calender;
        this.jpbName = jpbName;
        this.lectureMyCalendar = lectureMyCalendar;
        this.lectureMyCalenderContent = lectureMyCalenderContent;
        this.lectureMyHideDivider = lectureMyHideDivider;
        this.lectureMyMsfd = lectureMyMsfd;
        this.lectureNum = lectureNum;
        this.offlineJpbEntry = offlineJpbEntry;
        this.offlineJpbIcon = offlineJpbIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LectureMyFuncBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with no parent and no attachment, which leaves the
        // root detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so that LayoutInflater returns the layout root, then
     * attaches it only on request; a null parent with attachToParent true fails at addView.
     */
    @NonNull
    public static LectureMyFuncBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lecture_my_func_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No cast happens until the return, so all nine lookups run before a root that is not a
     * LinearLayout throws ClassCastException.
     */
    @NonNull
    public static LectureMyFuncBarBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error.
        int id;
        missingId: {
            // The order of these lookups decides which id is reported when several are missing:
            // for example, if both calender and lecture_num are absent, the error names calender.
            id = R.id.calender;
            TextView calender = rootView.findViewById(id);
            if (calender == null) {
                break missingId;
            }

            id = R.id.jpb_name;
            TextView jpbName = rootView.findViewById(id);
            if (jpbName == null) {
                break missingId;
            }

            id = R.id.lecture_my_calendar;
            ConstraintLayout lectureMyCalendar = rootView.findViewById(id);
            if (lectureMyCalendar == null) {
                break missingId;
            }

            id = R.id.lecture_my_calender_content;
            LinearLayout lectureMyCalenderContent = rootView.findViewById(id);
            if (lectureMyCalenderContent == null) {
                break missingId;
            }

            id = R.id.lecture_my_hide_divider;
            View lectureMyHideDivider = rootView.findViewById(id);
            if (lectureMyHideDivider == null) {
                break missingId;
            }

            id = R.id.lecture_my_msfd;
            RelativeLayout lectureMyMsfd = rootView.findViewById(id);
            if (lectureMyMsfd == null) {
                break missingId;
            }

            id = R.id.lecture_num;
            TextView lectureNum = rootView.findViewById(id);
            if (lectureNum == null) {
                break missingId;
            }

            id = R.id.offline_jpb_entry;
            ConstraintLayout offlineJpbEntry = rootView.findViewById(id);
            if (offlineJpbEntry == null) {
                break missingId;
            }

            id = R.id.offline_jpb_icon;
            ImageView offlineJpbIcon = rootView.findViewById(id);
            if (offlineJpbIcon == null) {
                break missingId;
            }

            // Reached only after all nine children were found; the root is cast to LinearLayout
            // here.
            return new LectureMyFuncBarBinding((LinearLayout) rootView, calender, jpbName,
                    lectureMyCalendar, lectureMyCalenderContent, lectureMyHideDivider, lectureMyMsfd,
                    lectureNum, offlineJpbEntry, offlineJpbIcon);
        }
        // Turns the recorded numeric id into its resource name, so the message identifies the
        // layout child rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
