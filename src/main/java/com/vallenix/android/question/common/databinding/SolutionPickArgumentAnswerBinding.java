/*
 * Gives typed access to the views of the solution_pick_argument_answer layout. inflate builds the
 * view tree from that layout and hands its root to bind, which looks up seven child views by ID
 * and stores them with the root in final fields. A caller can also pass bind a tree it has already
 * inflated. After construction the binding keeps no other state and does no further lookups, so
 * each field points to the same view for the binding's lifetime.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ubb.UbbView;

import unnamed.ViewBinding;

public final class SolutionPickArgumentAnswerBinding implements ViewBinding {
    /**
     * Root of the layout; bind gets it by casting the view it receives, so a root of any other
     * type fails there with a ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView correctJianruoView;

    @NonNull
    public final TextView correctJiaqianView;

    @NonNull
    public final TextView correctLunjuView;

    @NonNull
    public final UbbView correctUbbView;

    @NonNull
    public final TextView userJianruoView;

    @NonNull
    public final TextView userJiaqianView;

    @NonNull
    public final TextView userLunjuView;

    /**
     * Stores the views without checking them; bind is the path that ensures none of them is null.
     */
    public SolutionPickArgumentAnswerBinding(@NonNull LinearLayout rootView,
            @NonNull TextView correctJianruoView, @NonNull TextView correctJiaqianView,
            @NonNull TextView correctLunjuView, @NonNull UbbView correctUbbView,
            @NonNull TextView userJianruoView, @NonNull TextView userJiaqianView,
            @NonNull TextView userLunjuView) {
        this.rootView = rootView;
        this.correctJianruoView = correctJianruoView;
        this.correctJiaqianView = correctJiaqianView;
        this.correctLunjuView = correctLunjuView;
        this.correctUbbView = correctUbbView;
        this.userJianruoView = userJianruoView;
        this.userJiaqianView = userJiaqianView;
        this.userLunjuView = userLunjuView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolutionPickArgumentAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root's layout attributes get no parent to turn
        // them into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SolutionPickArgumentAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always receives false for attachToRoot, so a given parent only supplies
        // layout params. The addView call below does the attaching, which means attachToParent
        // true with a null parent ends in a NullPointerException.
        View root = inflater.inflate(R.layout.solution_pick_argument_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolutionPickArgumentAnswerBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so a break names the view that was not found.
        // Lookups run in the order below, so only the first missing view is reported.
        int id;
        missingId: {
            id = R.id.correct_jianruo;
            TextView correctJianruoView = rootView.findViewById(id);
            if (correctJianruoView == null) {
                break missingId;
            }

            id = R.id.correct_jiaqian;
            TextView correctJiaqianView = rootView.findViewById(id);
            if (correctJiaqianView == null) {
                break missingId;
            }

            id = R.id.correct_lunju;
            TextView correctLunjuView = rootView.findViewById(id);
            if (correctLunjuView == null) {
                break missingId;
            }

            id = R.id.correct_ubb;
            UbbView correctUbbView = rootView.findViewById(id);
            if (correctUbbView == null) {
                break missingId;
            }

            id = R.id.user_jianruo;
            TextView userJianruoView = rootView.findViewById(id);
            if (userJianruoView == null) {
                break missingId;
            }

            id = R.id.user_jiaqian;
            TextView userJiaqianView = rootView.findViewById(id);
            if (userJiaqianView == null) {
                break missingId;
            }

            id = R.id.user_lunju;
            TextView userLunjuView = rootView.findViewById(id);
            if (userLunjuView == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view.
            return new SolutionPickArgumentAnswerBinding((LinearLayout) rootView, correctJianruoView, correctJiaqianView, correctLunjuView, correctUbbView, userJianruoView, userJiaqianView, userLunjuView);
        }
        // Turns the numeric ID into its resource name; for example, a missing user_lunju gives a
        // name ending in id/user_lunju.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
