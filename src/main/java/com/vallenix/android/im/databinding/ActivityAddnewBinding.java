/*
 * Holds typed references to the views of the activity_addnew layout: a RelativeLayout root with a
 * search field, a list, a no-result label, a cancel label, a divider and a title row. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each child by id in a
 * fixed order and builds the holder only when all six are present; otherwise it throws an
 * exception naming the first missing id. Fields are final and set once in the constructor, so a
 * holder keeps referring to the views it was bound against.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;

import unnamed.ViewBinding2;

public final class ActivityAddnewBinding implements ViewBinding2 {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final View divider;

    @NonNull
    public final EditText inputSearch;

    @NonNull
    public final ListView list;

    @NonNull
    public final TextView noResult;

    @NonNull
    public final LinearLayout title;

    /**
     * Stores the views as given without checking them; bind is the path that first confirms each
     * one was found in the tree.
     */
    public ActivityAddnewBinding(@NonNull RelativeLayout rootView,
                                 @NonNull TextView cancel,
                                 @NonNull View divider,
                                 @NonNull EditText inputSearch,
                                 @NonNull ListView list,
                                 @NonNull TextView noResult,
                                 @NonNull LinearLayout title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.divider = divider;
        this.inputSearch = inputSearch;
        this.list = list;
        this.noResult = noResult;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddnewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container from which to derive the root's layout
        // params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddnewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here, so the inflater only uses parent to build layout params, and
        // attaching is done explicitly below. Passing attachToParent true with a null parent
        // reaches parent.addView and throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_addnew, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddnewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each failed lookup breaks out of this labeled block with id set to the missing view;
        // reaching the return means all six were found. For example, if cancel and title are both
        // missing, cancel is reported because it is checked first.
        missingId: {
            id = R.id.cancel;
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.inputSearch;
            EditText inputSearch = rootView.findViewById(id);
            if (inputSearch == null) {
                break missingId;
            }

            id = R.id.list;
            ListView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.noResult;
            TextView noResult = rootView.findViewById(id);
            if (noResult == null) {
                break missingId;
            }

            id = R.id.title;
            LinearLayout title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root is cast without a check, so binding a view whose root is not a
            // RelativeLayout throws ClassCastException instead of the missing-view error.
            return new ActivityAddnewBinding((RelativeLayout) rootView, cancel, divider,
                    inputSearch, list, noResult, title);
        }
        // Converts the numeric id into its resource name, so the message shows the id's name
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
