/*
 * Binds the sales_comments_element layout: a ConstraintLayout root with a LinearLayout for
 * comments and two text views, more and title. The inflate overloads inflate that layout and
 * delegate to bind, which fetches the three children by id and builds the instance only when all
 * of them exist.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class SalesCommentsElementBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final LinearLayout comments;
    @NonNull
    public final TextView more;
    @NonNull
    public final TextView title;

    public SalesCommentsElementBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout comments, @NonNull TextView more, @NonNull TextView title) {
        this.root = root;
        this.comments = comments;
        this.more = more;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SalesCommentsElementBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout parameters from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesCommentsElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here; addView below does the
        // attaching and needs it non-null.
        View root = inflater.inflate(R.layout.sales_comments_element, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalesCommentsElementBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in the order comments, more, title, which decides the reported id when
            // several are absent; with both more and title missing, the message names more.
            id = R.id.comments;
            LinearLayout comments = rootView.findViewById(id);
            if (comments == null) {
                break missingId;
            }
            id = R.id.more;
            TextView more = rootView.findViewById(id);
            if (more == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; the three children may sit at any depth below it
            // because findViewById searches the whole subtree.
            return new SalesCommentsElementBinding((ConstraintLayout) rootView, comments, more,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
