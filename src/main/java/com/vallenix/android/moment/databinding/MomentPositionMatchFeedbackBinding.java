/*
 * Holds typed references to the feedback layout's views: a close image, an EditText, three
 * ShadowButton controls and a title, all under a LinearLayout root. Instances come from bind,
 * either directly on an existing root or through the inflate overloads, which inflate the layout
 * resource and then call bind. bind checks the six children in a fixed order and fails with a
 * NullPointerException naming the first one it cannot find.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.ViewBinding2;

public final class MomentPositionMatchFeedbackBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final EditText content;

    @NonNull
    public final ShadowButton notSatisfy;

    @NonNull
    public final ShadowButton satisfy;

    @NonNull
    public final ShadowButton submit;

    @NonNull
    public final TextView title;

    public MomentPositionMatchFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull EditText content, @NonNull ShadowButton notSatisfy, @NonNull ShadowButton satisfy, @NonNull ShadowButton submit, @NonNull TextView title) {
        this.rootView = rootView;
        this.close = close;
        this.content = content;
        this.notSatisfy = notSatisfy;
        this.satisfy = satisfy;
        this.submit = submit;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MomentPositionMatchFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent, so the caller must add the root to a hierarchy
        // itself.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static MomentPositionMatchFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root and not the parent.
        // addView attaches it afterwards only when asked, and parent must be non-null on that
        // path.
        View root = inflater.inflate(R.layout.moment_position_match_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentPositionMatchFeedbackBinding bind(@NonNull View rootView) {
        // Lookups run in the order close, content, not_satisfy, satisfy, submit, title. Each null
        // check guards the next step, and id is reassigned before each lookup, so the message
        // below names the first missing child.
        int id = R.id.close;
        ImageView close = rootView.findViewById(id);
        if (close != null) {
            id = R.id.content;
            EditText content = rootView.findViewById(id);
            if (content != null) {
                id = R.id.not_satisfy;
                ShadowButton notSatisfy = rootView.findViewById(id);
                if (notSatisfy != null) {
                    id = R.id.satisfy;
                    ShadowButton satisfy = rootView.findViewById(id);
                    if (satisfy != null) {
                        id = R.id.submit;
                        ShadowButton submit = rootView.findViewById(id);
                        if (submit != null) {
                            id = R.id.title;
                            TextView title = rootView.findViewById(id);
                            if (title != null) {
                                // The root must be a LinearLayout, otherwise this cast throws
                                // ClassCastException.
                                return new MomentPositionMatchFeedbackBinding((LinearLayout) rootView, close, content, notSatisfy, satisfy, submit, title);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
