/*
 * Holds typed references to the four required children of the book schedule item layout, whose
 * root is a ConstraintLayout: a plan-change image, a SeekBar and two text views. Inflation
 * delegates to bind, which resolves each child in a fixed order and stops at the first one not
 * found. Every field is final and non-null once construction succeeds, so callers never need to
 * recheck.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.kaoyan.reciteword.R;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordBookItemScheduleBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView changePlan;
    @NonNull
    public final SeekBar progressBar;
    @NonNull
    public final TextView progressNum;
    @NonNull
    public final TextView toWordList;

    public KaoyanRecitewordBookItemScheduleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView changePlan, @NonNull SeekBar progressBar,
            @NonNull TextView progressNum, @NonNull TextView toWordList) {

        this.rootView = rootView;
        this.changePlan = changePlan;
        this.progressBar = progressBar;
        this.progressNum = progressNum;
        this.toWordList = toWordList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanRecitewordBookItemScheduleBinding inflate(
            @NonNull LayoutInflater inflater) {
        // The single-argument form inflates with no parent and no attachment, so the root gets no
        // layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanRecitewordBookItemScheduleBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given for layout params only. Attaching is left to the explicit addView,
        // so both paths go through bind.
        View root = inflater.inflate(R.layout.kaoyan_reciteword_book_item_schedule, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanRecitewordBookItemScheduleBinding bind(@NonNull View rootView) {

        int id;
        // In this labelled block, each step stores the ID before its lookup, so a break leaves id
        // naming exactly the first missing child. For example, if change_plan is present but
        // progress_bar is absent, id is R.id.progress_bar when the block exits.
        missingId:
        {
            id = R.id.change_plan;
            ImageView changePlan = rootView.findViewById(id);
            if (changePlan == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            SeekBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_num;
            TextView progressNum = rootView.findViewById(id);
            if (progressNum == null) {
                break missingId;
            }

            id = R.id.to_word_list;
            TextView toWordList = rootView.findViewById(id);
            if (toWordList == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the cast assumes the layout's root is
            // a ConstraintLayout.
            return new KaoyanRecitewordBookItemScheduleBinding((ConstraintLayout) rootView,
                    changePlan, progressBar, progressNum, toWordList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
