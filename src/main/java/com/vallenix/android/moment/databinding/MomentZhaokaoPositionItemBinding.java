/*
 * Binds the moment_zhaokao_position_item layout: a ConstraintLayout root holding seven TextViews
 * and an included layout wrapped by its own MomentPositionMatchViewBinding. inflate creates the
 * tree and passes the root to bind, which resolves every child by id in declared order. For the
 * included layout, bind checks that the root exists and then binds it with the nested binding's
 * bind method. If any id is absent, bind throws a NullPointerException naming the first missing
 * one.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentZhaokaoPositionItemBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView code;
    @NonNull
    public final TextView codeTitle;
    @NonNull
    public final TextView company;
    @NonNull
    public final TextView companyTitle;
    /**
     * Unlike the other fields, this holds a nested binding rather than a view, so callers reach
     * the included layout's children through it.
     */
    @NonNull
    public final MomentPositionMatchViewBinding matchPercent;
    @NonNull
    public final TextView num;
    @NonNull
    public final TextView numTitle;
    @NonNull
    public final TextView title;

    public MomentZhaokaoPositionItemBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull TextView code,
                                            @NonNull TextView codeTitle,
                                            @NonNull TextView company,
                                            @NonNull TextView companyTitle,
                                            @NonNull MomentPositionMatchViewBinding matchPercent,
                                            @NonNull TextView num,
                                            @NonNull TextView numTitle,
                                            @NonNull TextView title) {
        this.rootView = rootView;
        this.code = code;
        this.codeTitle = codeTitle;
        this.company = company;
        this.companyTitle = companyTitle;
        this.matchPercent = matchPercent;
        this.num = num;
        this.numTitle = numTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentZhaokaoPositionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentZhaokaoPositionItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // The parent, when non-null, only supplies layout params here. Attaching happens below and
        // only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.moment_zhaokao_position_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentZhaokaoPositionItemBinding bind(@NonNull View rootView) {
        int id;
        // A break jumps past the return with id set to the failed lookup, so the message names the
        // first missing view in the order code, code_title, company, company_title, match_percent,
        // num, num_title, title.
        missingId:
        {
            id = R.id.code;
            TextView code = rootView.findViewById(id);
            if (code == null) {
                break missingId;
            }

            id = R.id.code_title;
            TextView codeTitle = rootView.findViewById(id);
            if (codeTitle == null) {
                break missingId;
            }

            id = R.id.company;
            TextView company = rootView.findViewById(id);
            if (company == null) {
                break missingId;
            }

            id = R.id.company_title;
            TextView companyTitle = rootView.findViewById(id);
            if (companyTitle == null) {
                break missingId;
            }

            // Only the existence of the include root is checked here. Its own children are
            // resolved by the nested bind call on the next line, which runs only after the first
            // five lookups have succeeded and before num, num_title and title are checked.
            id = R.id.match_percent;
            View matchPercent = rootView.findViewById(id);
            if (matchPercent == null) {
                break missingId;
            }
            MomentPositionMatchViewBinding binding_matchPercent = MomentPositionMatchViewBinding.bind(matchPercent);

            id = R.id.num;
            TextView num = rootView.findViewById(id);
            if (num == null) {
                break missingId;
            }

            id = R.id.num_title;
            TextView numTitle = rootView.findViewById(id);
            if (numTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; a view from another
            // layout fails here with ClassCastException.
            return new MomentZhaokaoPositionItemBinding((ConstraintLayout) rootView,
                    code,
                    codeTitle,
                    company,
                    companyTitle,
                    binding_matchPercent,
                    num,
                    numTitle,
                    title);
        }
        // getResourceName maps the numeric id held at the break back to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
