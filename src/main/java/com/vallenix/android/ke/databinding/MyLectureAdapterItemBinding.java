/*
 * Binds the lecture list row layout R.layout.my_lecture_adapter_item. inflate builds the view
 * tree, and bind looks up each required child by id, wraps the included live tag view in its own
 * binding, and passes every reference to the constructor. The root must be a SwipeLayout, and that
 * one object fills both rootView and swipeLayout. Every lookup is required: the first id that
 * finds nothing stops binding with a NullPointerException naming that id, so callers get either a
 * full binding or none.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daimajia.swipe.SwipeLayout;
import com.vallenix.android.ke.R;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewBinding2;

/**
 * 我的讲座列表Adapter Item布局
 */
public final class MyLectureAdapterItemBinding implements ViewBinding2 {
    /**
     * Top element of the row and the value getRoot returns; it is the same object as swipeLayout.
     */
    @NonNull
    public final SwipeLayout rootView;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final ImageView hideLectureIcon;

    @NonNull
    public final TextView lectureCountDownTime;

    @NonNull
    public final TextView lectureTitle;

    /**
     * Holds a binding for the included view with id live_statue, not the view itself, so its
     * children are reached through that binding.
     */
    @NonNull
    public final KeTagOnLiveBinding liveStatue;

    @NonNull
    public final ImageView pinnedSign;

    @NonNull
    public final ImageView stickToTopIcon;

    /**
     * Not looked up by id; bind fills it with the root view cast to SwipeLayout, so it and
     * rootView are one object.
     */
    @NonNull
    public final SwipeLayout swipeLayout;

    /**
     * The three teacher slots run in parallel: teacherN is the slot's container, and
     * teacherAvatarN and teacherNameN are the avatar and name for the same N.
     */
    @NonNull
    public final LinearLayout teacher1;

    @NonNull
    public final LinearLayout teacher2;

    @NonNull
    public final LinearLayout teacher3;

    @NonNull
    public final SelectableRoundedImageView teacherAvatar1;

    @NonNull
    public final SelectableRoundedImageView teacherAvatar2;

    @NonNull
    public final SelectableRoundedImageView teacherAvatar3;

    @NonNull
    public final TextView teacherName1;

    @NonNull
    public final TextView teacherName2;

    @NonNull
    public final TextView teacherName3;

    /**
     * Stores the references exactly as given, with no null checks; bind is the path that checks
     * each one first.
     */
    public MyLectureAdapterItemBinding(@NonNull SwipeLayout rootView,
                                        @NonNull FrameLayout contentContainer,
                                        @NonNull ImageView hideLectureIcon,
                                        @NonNull TextView lectureCountDownTime,
                                        @NonNull TextView lectureTitle,
                                        @NonNull KeTagOnLiveBinding liveStatue,
                                        @NonNull ImageView pinnedSign,
                                        @NonNull ImageView stickToTopIcon,
                                        @NonNull SwipeLayout swipeLayout,
                                        @NonNull LinearLayout teacher1,
                                        @NonNull LinearLayout teacher2,
                                        @NonNull LinearLayout teacher3,
                                        @NonNull SelectableRoundedImageView teacherAvatar1,
                                        @NonNull SelectableRoundedImageView teacherAvatar2,
                                        @NonNull SelectableRoundedImageView teacherAvatar3,
                                        @NonNull TextView teacherName1,
                                        @NonNull TextView teacherName2,
                                        @NonNull TextView teacherName3) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.hideLectureIcon = hideLectureIcon;
        this.lectureCountDownTime = lectureCountDownTime;
        this.lectureTitle = lectureTitle;
        this.liveStatue = liveStatue;
        this.pinnedSign = pinnedSign;
        this.stickToTopIcon = stickToTopIcon;
        this.swipeLayout = swipeLayout;
        this.teacher1 = teacher1;
        this.teacher2 = teacher2;
        this.teacher3 = teacher3;
        this.teacherAvatar1 = teacherAvatar1;
        this.teacherAvatar2 = teacherAvatar2;
        this.teacherAvatar3 = teacherAvatar3;
        this.teacherName1 = teacherName1;
        this.teacherName2 = teacherName2;
        this.teacherName3 = teacherName3;
    }

    /**
     * Returns the narrower SwipeLayout type, so callers need no cast.
     */
    @Override
    @NonNull
    public SwipeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and does not attach, so the root gets no layout params from a container.
     */
    @NonNull
    public static MyLectureAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false. A given parent only supplies layout params, and the
     * root is added by hand afterwards, before binding. attachToParent true therefore needs a
     * non-null parent, because addView is called on it.
     */
    @NonNull
    public static MyLectureAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_lecture_adapter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids are checked in a fixed order, so when several children are missing the exception names
     * the earliest one; for example, content_container is reported before hide_lecture_icon.
     */
    @NonNull
    public static MyLectureAdapterItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Every failed lookup jumps to the code after this block with id still set to the lookup
        // that failed; the only normal exit is the return inside the block.
        missingId: {
            id = R.id.content_container;
            FrameLayout contentContainer = rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.hide_lecture_icon;
            ImageView hideLectureIcon = rootView.findViewById(id);
            if (hideLectureIcon == null) {
                break missingId;
            }

            id = R.id.lectureCountDownTime;
            TextView lectureCountDownTime = rootView.findViewById(id);
            if (lectureCountDownTime == null) {
                break missingId;
            }

            id = R.id.lectureTitle;
            TextView lectureTitle = rootView.findViewById(id);
            if (lectureTitle == null) {
                break missingId;
            }

            id = R.id.live_statue;
            // Fetched as a plain View because it is an included layout; it is passed to
            // KeTagOnLiveBinding.bind only after the null check.
            View liveStatue = rootView.findViewById(id);
            if (liveStatue == null) {
                break missingId;
            }
            KeTagOnLiveBinding binding_liveStatue = KeTagOnLiveBinding.bind(liveStatue);

            id = R.id.pinned_sign;
            ImageView pinnedSign = rootView.findViewById(id);
            if (pinnedSign == null) {
                break missingId;
            }

            id = R.id.stick_to_top_icon;
            ImageView stickToTopIcon = rootView.findViewById(id);
            if (stickToTopIcon == null) {
                break missingId;
            }

            // If the layout's top element is not a SwipeLayout, this line throws
            // ClassCastException instead of the missing-view exception.
            SwipeLayout swipeLayout = (SwipeLayout) rootView;

            id = R.id.teacher1;
            LinearLayout teacher1 = rootView.findViewById(id);
            if (teacher1 == null) {
                break missingId;
            }

            id = R.id.teacher2;
            LinearLayout teacher2 = rootView.findViewById(id);
            if (teacher2 == null) {
                break missingId;
            }

            id = R.id.teacher3;
            LinearLayout teacher3 = rootView.findViewById(id);
            if (teacher3 == null) {
                break missingId;
            }

            id = R.id.teacher_avatar1;
            SelectableRoundedImageView teacherAvatar1 = rootView.findViewById(id);
            if (teacherAvatar1 == null) {
                break missingId;
            }

            id = R.id.teacher_avatar2;
            SelectableRoundedImageView teacherAvatar2 = rootView.findViewById(id);
            if (teacherAvatar2 == null) {
                break missingId;
            }

            id = R.id.teacher_avatar3;
            SelectableRoundedImageView teacherAvatar3 = rootView.findViewById(id);
            if (teacherAvatar3 == null) {
                break missingId;
            }

            id = R.id.teacher_name1;
            TextView teacherName1 = rootView.findViewById(id);
            if (teacherName1 == null) {
                break missingId;
            }

            id = R.id.teacher_name2;
            TextView teacherName2 = rootView.findViewById(id);
            if (teacherName2 == null) {
                break missingId;
            }

            id = R.id.teacher_name3;
            TextView teacherName3 = rootView.findViewById(id);
            if (teacherName3 == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups succeed; the same root is cast again here for
            // the rootView field.
            return new MyLectureAdapterItemBinding((SwipeLayout) rootView, contentContainer, hideLectureIcon,
                    lectureCountDownTime, lectureTitle, binding_liveStatue, pinnedSign, stickToTopIcon,
                    swipeLayout, teacher1, teacher2, teacher3, teacherAvatar1, teacherAvatar2,
                    teacherAvatar3, teacherName1, teacherName2, teacherName3);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message identifies the exact missing layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
