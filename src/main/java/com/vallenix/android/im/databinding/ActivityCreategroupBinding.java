/*
 * Holds typed references for the activity_creategroup layout: a LinearLayout root with a title
 * bar, a group-name field, an add-member label and a plain text view. inflate produces the view
 * tree, and bind walks the four ids in a fixed order. bind stops at the first absent view and
 * throws a NullPointerException with its resource name. The constructor stores its arguments as
 * given; only bind checks that they exist.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.R;

import unnamed.ViewBinding2;

public final class ActivityCreategroupBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView btnAddGroupMember;

    @NonNull
    public final TitleBar createGroupActionbar;

    @NonNull
    public final EditText inputGroupName;

    @NonNull
    public final TextView textView;

    public ActivityCreategroupBinding(@NonNull LinearLayout rootView,
                                      @NonNull TextView btnAddGroupMember,
                                      @NonNull TitleBar createGroupActionbar,
                                      @NonNull EditText inputGroupName,
                                      @NonNull TextView textView) {
        this.rootView = rootView;
        this.btnAddGroupMember = btnAddGroupMember;
        this.createGroupActionbar = createGroupActionbar;
        this.inputGroupName = inputGroupName;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreategroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreategroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the attach decision stays with attachToParent. With
        // attachToParent true and a null parent, the addView call throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_creategroup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreategroupBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // id is overwritten before each lookup, so when a break leaves the block, id names exactly
        // the view that came back null.
        missingId: {
            id = R.id.btn_add_group_member;
            TextView btnAddGroupMember = rootView.findViewById(id);
            if (btnAddGroupMember == null) {
                break missingId;
            }

            id = R.id.create_group_actionbar;
            TitleBar createGroupActionbar = rootView.findViewById(id);
            if (createGroupActionbar == null) {
                break missingId;
            }

            id = R.id.input_group_name;
            EditText inputGroupName = rootView.findViewById(id);
            if (inputGroupName == null) {
                break missingId;
            }

            // The view is looked up by R.id.textview, and the field name textView does not depend
            // on that id, so renaming the id in the layout requires changing this line.
            id = R.id.textview;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // Casts the root to LinearLayout without checking; any other root type throws
            // ClassCastException before a holder is made.
            return new ActivityCreategroupBinding((LinearLayout) rootView, btnAddGroupMember,
                    createGroupActionbar, inputGroupName, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
