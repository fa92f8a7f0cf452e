/*
 * Holds typed references to the sales_group_teacher_element layout: a ConstraintLayout root with a
 * RecyclerView and a tips row made of a LinearLayout, an image and a text. The inflate methods
 * build the tree and pass its root to bind. bind finds the four children by id, throws a
 * NullPointerException naming the first one it cannot find, and otherwise hands them to the
 * constructor.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class SalesGroupTeacherElementBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView teacherList;
    @NonNull
    public final LinearLayout tipsContainer;
    @NonNull
    public final ImageView tipsLabel;
    @NonNull
    public final TextView tipsText;

    public SalesGroupTeacherElementBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull RecyclerView teacherList, @NonNull LinearLayout tipsContainer,
                                            @NonNull ImageView tipsLabel, @NonNull TextView tipsText) {
        this.rootView = rootView;
        this.teacherList = teacherList;
        this.tipsContainer = tipsContainer;
        this.tipsLabel = tipsLabel;
        this.tipsText = tipsText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument inflate with no parent and attachToParent false.
     */
    @NonNull
    public static SalesGroupTeacherElementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only shapes the root's layout params since attachToRoot is false; the root is added
     * to parent here when attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static SalesGroupTeacherElementBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sales_group_teacher_element, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalesGroupTeacherElementBinding bind(@NonNull View rootView) {
        // Tracks the id being tried; a failed lookup breaks out of the labeled block with it still
        // set, for the message built below.
        int id;
        missingId:
        {
            id = R.id.teacher_list;
            RecyclerView teacherList = rootView.findViewById(id);
            if (teacherList == null) {
                break missingId;
            }

            id = R.id.tips_container;
            LinearLayout tipsContainer = rootView.findViewById(id);
            if (tipsContainer == null) {
                break missingId;
            }

            id = R.id.tips_label;
            ImageView tipsLabel = rootView.findViewById(id);
            if (tipsLabel == null) {
                break missingId;
            }

            id = R.id.tips_text;
            TextView tipsText = rootView.findViewById(id);
            if (tipsText == null) {
                break missingId;
            }

            // The root cast happens only after all four lookups succeed, so a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new SalesGroupTeacherElementBinding((ConstraintLayout) rootView,
                    teacherList, tipsContainer, tipsLabel, tipsText);
        }
        // Example: if tips_label is absent, id is R.id.tips_label here and the message ends with
        // its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
