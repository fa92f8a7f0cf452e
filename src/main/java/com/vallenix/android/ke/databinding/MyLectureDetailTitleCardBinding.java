/*
 * Collects the 33 required child views of a card layout, whose root is a ShadowConstraintLayout,
 * into public final fields. Callers then reach any of them without their own lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each id in a fixed order and
 * builds the object only after all 33 lookups succeed. If any lookup fails, it throws an exception
 * naming the first id not found, so a layout that drops or renames one of these ids fails at bind
 * time instead of leaving a null field behind.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;
import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import unnamed.ViewBinding2;

public final class MyLectureDetailTitleCardBinding implements ViewBinding2 {
    @NonNull
    public final ShadowConstraintLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final View divider;

    /**
     * Bar for the extra-episode group. Its count, icon, red dot and title are found by searching
     * from the root, not from this bar, so bind accepts them wherever they sit in the tree.
     */
    @NonNull
    public final ConstraintLayout extraEpisodeBar;

    @NonNull
    public final TextView extraEpisodeCount;

    @NonNull
    public final ImageView extraEpisodeIcon;

    @NonNull
    public final ImageView extraEpisodeRedDot;

    @NonNull
    public final TextView extraEpisodeTitle;

    @NonNull
    public final TextView lectureTime;

    @NonNull
    public final ImageView lectureTimeIcon;

    @NonNull
    public final TextView lectureTitle;

    /**
     * Container for the four numbered slots below. Like the extra-episode bar, its children are
     * looked up from the root, so bind does not check that they are nested inside it.
     */
    @NonNull
    public final ConstraintLayout multiFuncEntryBar;

    /**
     * The suffixes 1 to 4 tie together one slot's icon, qa image, red dot and title. Each field is
     * bound from the id with the same suffix, for example multi_func_icon_3 into multiFuncIcon3.
     */
    @NonNull
    public final ImageView multiFuncIcon1;

    @NonNull
    public final ImageView multiFuncIcon2;

    @NonNull
    public final ImageView multiFuncIcon3;

    @NonNull
    public final ImageView multiFuncIcon4;

    @NonNull
    public final ImageView multiFuncQa1;

    @NonNull
    public final ImageView multiFuncQa2;

    @NonNull
    public final ImageView multiFuncQa3;

    @NonNull
    public final ImageView multiFuncQa4;

    @NonNull
    public final ImageView multiFuncRedDot1;

    @NonNull
    public final ImageView multiFuncRedDot2;

    @NonNull
    public final ImageView multiFuncRedDot3;

    @NonNull
    public final ImageView multiFuncRedDot4;

    @NonNull
    public final TextView multiFuncTitle1;

    @NonNull
    public final TextView multiFuncTitle2;

    @NonNull
    public final TextView multiFuncTitle3;

    @NonNull
    public final TextView multiFuncTitle4;

    @NonNull
    public final ImageView singleFuncArrow;

    /**
     * Container for the single-entry group. Its arrow, icon, qa image, red dot and title are
     * likewise found from the root and not from this bar.
     */
    @NonNull
    public final ConstraintLayout singleFuncEntryBar;

    @NonNull
    public final ImageView singleFuncIcon;

    @NonNull
    public final ImageView singleFuncQa;

    @NonNull
    public final ImageView singleFuncRedDot;

    @NonNull
    public final TextView singleFuncTitle;

    public MyLectureDetailTitleCardBinding(@NonNull ShadowConstraintLayout rootView,
            @NonNull ImageView arrow, @NonNull View divider,
            @NonNull ConstraintLayout extraEpisodeBar, @NonNull TextView extraEpisodeCount,
            @NonNull ImageView extraEpisodeIcon, @NonNull ImageView extraEpisodeRedDot,
            @NonNull TextView extraEpisodeTitle, @NonNull TextView lectureTime,
            @NonNull ImageView lectureTimeIcon, @NonNull TextView lectureTitle,
            @NonNull ConstraintLayout multiFuncEntryBar, @NonNull ImageView multiFuncIcon1,
            @NonNull ImageView multiFuncIcon2, @NonNull ImageView multiFuncIcon3,
            @NonNull ImageView multiFuncIcon4, @NonNull ImageView multiFuncQa1,
            @NonNull ImageView multiFuncQa2, @NonNull ImageView multiFuncQa3,
            @NonNull ImageView multiFuncQa4, @NonNull ImageView multiFuncRedDot1,
            @NonNull ImageView multiFuncRedDot2, @NonNull ImageView multiFuncRedDot3,
            @NonNull ImageView multiFuncRedDot4, @NonNull TextView multiFuncTitle1,
            @NonNull TextView multiFuncTitle2, @NonNull TextView multiFuncTitle3,
            @NonNull TextView multiFuncTitle4, @NonNull ImageView singleFuncArrow,
            @NonNull ConstraintLayout singleFuncEntryBar, @NonNull ImageView singleFuncIcon,
            @NonNull ImageView singleFuncQa, @NonNull ImageView singleFuncRedDot,
            @NonNull TextView singleFuncTitle) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.divider = divider;
        this.extraEpisodeBar = extraEpisodeBar;
        this.extraEpisodeCount = extraEpisodeCount;
        this.extraEpisodeIcon = extraEpisodeIcon;
        this.extraEpisodeRedDot = extraEpisodeRedDot;
        this.extraEpisodeTitle = extraEpisodeTitle;
        this.lectureTime = lectureTime;
        this.lectureTimeIcon = lectureTimeIcon;
        this.lectureTitle = lectureTitle;
        this.multiFuncEntryBar = multiFuncEntryBar;
        this.multiFuncIcon1 = multiFuncIcon1;
        this.multiFuncIcon2 = multiFuncIcon2;
        this.multiFuncIcon3 = multiFuncIcon3;
        this.multiFuncIcon4 = multiFuncIcon4;
        this.multiFuncQa1 = multiFuncQa1;
        this.multiFuncQa2 = multiFuncQa2;
        this.multiFuncQa3 = multiFuncQa3;
        this.multiFuncQa4 = multiFuncQa4;
        this.multiFuncRedDot1 = multiFuncRedDot1;
        this.multiFuncRedDot2 = multiFuncRedDot2;
        this.multiFuncRedDot3 = multiFuncRedDot3;
        this.multiFuncRedDot4 = multiFuncRedDot4;
        this.multiFuncTitle1 = multiFuncTitle1;
        this.multiFuncTitle2 = multiFuncTitle2;
        this.multiFuncTitle3 = multiFuncTitle3;
        this.multiFuncTitle4 = multiFuncTitle4;
        this.singleFuncArrow = singleFuncArrow;
        this.singleFuncEntryBar = singleFuncEntryBar;
        this.singleFuncIcon = singleFuncIcon;
        this.singleFuncQa = singleFuncQa;
        this.singleFuncRedDot = singleFuncRedDot;
        this.singleFuncTitle = singleFuncTitle;
    }

    /**
     * Returns the root as its concrete ShadowConstraintLayout type, so callers can use that type
     * without a cast.
     */
    @Override
    @NonNull
    public ShadowConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Validates the whole card in one pass. Each required view is looked up from the root; a null
     * result breaks out of the labeled block at once, so the lookups after it never run.
     */
    @NonNull
    public static MyLectureDetailTitleCardBinding bind(@NonNull View rootView) {
        int id;
        // Every step assigns the id before searching, so after a break, id still holds the id that
        // was not found. For example, if extra_episode_count is missing, the lookups from arrow
        // through extra_episode_bar succeed, and the exception names extra_episode_count.
        missingId: {
            // The arrow is a separate id from single_func_arrow further down; both are required.
            id = R.id.arrow;
            ImageView arrow = rootView.findViewById(id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.extra_episode_bar;
            ConstraintLayout extraEpisodeBar = rootView.findViewById(id);
            if (extraEpisodeBar == null) {
                break missingId;
            }

            id = R.id.extra_episode_count;
            TextView extraEpisodeCount = rootView.findViewById(id);
            if (extraEpisodeCount == null) {
                break missingId;
            }

            id = R.id.extra_episode_icon;
            ImageView extraEpisodeIcon = rootView.findViewById(id);
            if (extraEpisodeIcon == null) {
                break missingId;
            }

            id = R.id.extra_episode_red_dot;
            ImageView extraEpisodeRedDot = rootView.findViewById(id);
            if (extraEpisodeRedDot == null) {
                break missingId;
            }

            id = R.id.extra_episode_title;
            TextView extraEpisodeTitle = rootView.findViewById(id);
            if (extraEpisodeTitle == null) {
                break missingId;
            }

            // Lecture time, its icon and the lecture title come next. Each is a plain required
            // lookup, like the rest.
            id = R.id.lecture_time;
            TextView lectureTime = rootView.findViewById(id);
            if (lectureTime == null) {
                break missingId;
            }

            id = R.id.lecture_time_icon;
            ImageView lectureTimeIcon = rootView.findViewById(id);
            if (lectureTimeIcon == null) {
                break missingId;
            }

            id = R.id.lecture_title;
            TextView lectureTitle = rootView.findViewById(id);
            if (lectureTitle == null) {
                break missingId;
            }

            // The multi-function section is checked as the bar, then the four icons, four qa
            // images, four red dots and four titles. The order is by kind, not by slot, so a
            // missing slot-2 title is reported only after all icons, qa images and red dots have
            // passed.
            id = R.id.multi_func_entry_bar;
            ConstraintLayout multiFuncEntryBar = rootView.findViewById(id);
            if (multiFuncEntryBar == null) {
                break missingId;
            }

            id = R.id.multi_func_icon_1;
            ImageView multiFuncIcon1 = rootView.findViewById(id);
            if (multiFuncIcon1 == null) {
                break missingId;
            }

            id = R.id.multi_func_icon_2;
            ImageView multiFuncIcon2 = rootView.findViewById(id);
            if (multiFuncIcon2 == null) {
                break missingId;
            }

            id = R.id.multi_func_icon_3;
            ImageView multiFuncIcon3 = rootView.findViewById(id);
            if (multiFuncIcon3 == null) {
                break missingId;
            }

            id = R.id.multi_func_icon_4;
            ImageView multiFuncIcon4 = rootView.findViewById(id);
            if (multiFuncIcon4 == null) {
                break missingId;
            }

            id = R.id.multi_func_qa_1;
            ImageView multiFuncQa1 = rootView.findViewById(id);
            if (multiFuncQa1 == null) {
                break missingId;
            }

            id = R.id.multi_func_qa_2;
            ImageView multiFuncQa2 = rootView.findViewById(id);
            if (multiFuncQa2 == null) {
                break missingId;
            }

            id = R.id.multi_func_qa_3;
            ImageView multiFuncQa3 = rootView.findViewById(id);
            if (multiFuncQa3 == null) {
                break missingId;
            }

            id = R.id.multi_func_qa_4;
            ImageView multiFuncQa4 = rootView.findViewById(id);
            if (multiFuncQa4 == null) {
                break missingId;
            }

            id = R.id.multi_func_red_dot_1;
            ImageView multiFuncRedDot1 = rootView.findViewById(id);
            if (multiFuncRedDot1 == null) {
                break missingId;
            }

            id = R.id.multi_func_red_dot_2;
            ImageView multiFuncRedDot2 = rootView.findViewById(id);
            if (multiFuncRedDot2 == null) {
                break missingId;
            }

            id = R.id.multi_func_red_dot_3;
            ImageView multiFuncRedDot3 = rootView.findViewById(id);
            if (multiFuncRedDot3 == null) {
                break missingId;
            }

            id = R.id.multi_func_red_dot_4;
            ImageView multiFuncRedDot4 = rootView.findViewById(id);
            if (multiFuncRedDot4 == null) {
                break missingId;
            }

            id = R.id.multi_func_title_1;
            TextView multiFuncTitle1 = rootView.findViewById(id);
            if (multiFuncTitle1 == null) {
                break missingId;
            }

            id = R.id.multi_func_title_2;
            TextView multiFuncTitle2 = rootView.findViewById(id);
            if (multiFuncTitle2 == null) {
                break missingId;
            }

            id = R.id.multi_func_title_3;
            TextView multiFuncTitle3 = rootView.findViewById(id);
            if (multiFuncTitle3 == null) {
                break missingId;
            }

            id = R.id.multi_func_title_4;
            TextView multiFuncTitle4 = rootView.findViewById(id);
            if (multiFuncTitle4 == null) {
                break missingId;
            }

            // The single-function views are checked last. The card is therefore rejected even when
            // only this group is absent, although the multi-function views above were found.
            id = R.id.single_func_arrow;
            ImageView singleFuncArrow = rootView.findViewById(id);
            if (singleFuncArrow == null) {
                break missingId;
            }

            id = R.id.single_func_entry_bar;
            ConstraintLayout singleFuncEntryBar = rootView.findViewById(id);
            if (singleFuncEntryBar == null) {
                break missingId;
            }

            id = R.id.single_func_icon;
            ImageView singleFuncIcon = rootView.findViewById(id);
            if (singleFuncIcon == null) {
                break missingId;
            }

            id = R.id.single_func_qa;
            ImageView singleFuncQa = rootView.findViewById(id);
            if (singleFuncQa == null) {
                break missingId;
            }

            id = R.id.single_func_red_dot;
            ImageView singleFuncRedDot = rootView.findViewById(id);
            if (singleFuncRedDot == null) {
                break missingId;
            }

            id = R.id.single_func_title;
            TextView singleFuncTitle = rootView.findViewById(id);
            if (singleFuncTitle == null) {
                break missingId;
            }

            // Reached only when all 33 lookups returned non-null. The cast throws a
            // ClassCastException if the root is not a ShadowConstraintLayout, even though every
            // child was found.
            return new MyLectureDetailTitleCardBinding((ShadowConstraintLayout) rootView, arrow,
                    divider, extraEpisodeBar, extraEpisodeCount, extraEpisodeIcon, extraEpisodeRedDot, extraEpisodeTitle, lectureTime, lectureTimeIcon, lectureTitle, multiFuncEntryBar, multiFuncIcon1, multiFuncIcon2, multiFuncIcon3, multiFuncIcon4, multiFuncQa1, multiFuncQa2, multiFuncQa3, multiFuncQa4, multiFuncRedDot1, multiFuncRedDot2, multiFuncRedDot3, multiFuncRedDot4, multiFuncTitle1, multiFuncTitle2, multiFuncTitle3, multiFuncTitle4, singleFuncArrow, singleFuncEntryBar, singleFuncIcon, singleFuncQa, singleFuncRedDot, singleFuncTitle);
        }
        // getResourceName turns the numeric id into its full resource name, so the message is
        // readable. This call runs only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With no parent, the root gets no layout params from a parent and is not attached anywhere.
     * The caller must add it to a hierarchy if needed.
     */
    @NonNull
    public static MyLectureDetailTitleCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyLectureDetailTitleCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when present, only provides layout params, because the inflater is told not
        // to attach. The addView below runs before bind, so if bind throws, the view is already in
        // the parent. Passing true with a null parent fails on addView.
        View root = inflater.inflate(R.layout.my_lecture_detail_title_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
