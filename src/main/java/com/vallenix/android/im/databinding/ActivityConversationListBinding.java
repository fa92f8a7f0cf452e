/*
 * Holds typed references for the activity_conversation_list layout: a ConstraintLayout root with a
 * hint label, a list and a title bar. inflate builds the tree and hands its root to bind. bind
 * finds each child by id in the order hint, list_view, title_bar and only then constructs the
 * holder. A missing child ends the lookup early with a NullPointerException naming it.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.R;

import unnamed.ViewBinding2;

public final class ActivityConversationListBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView hint;

    @NonNull
    public final ListView listView;

    @NonNull
    public final TitleBar titleBar;

    public ActivityConversationListBinding(@NonNull ConstraintLayout root,
                                           @NonNull TextView hint,
                                           @NonNull ListView listView,
                                           @NonNull TitleBar titleBar) {
        this.root = root;
        this.hint = hint;
        this.listView = listView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityConversationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConversationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; parent, when given, only shapes the root's layout
        // params, and the addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_conversation_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConversationListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each failed lookup breaks out with id holding that view's id. If hint and title_bar are
        // both absent, the message names hint because it is checked first.
        missingId: {
            id = R.id.hint;
            TextView hint = rootView.findViewById(id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.list_view;
            ListView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Unchecked cast: a root that is not a ConstraintLayout throws ClassCastException
            // here.
            return new ActivityConversationListBinding((ConstraintLayout) rootView, hint, listView,
                    titleBar);
        }
        // getResourceName turns the int id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
