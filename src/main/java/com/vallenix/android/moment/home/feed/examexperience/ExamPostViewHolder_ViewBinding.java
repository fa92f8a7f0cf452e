/*
 * Fills and clears the user-info and content fields of an ExamPostViewHolder. The constructor
 * finds both views in the source view by layout id and required class, with a field label for each
 * lookup; unbind drops the target and nulls both fields.
 */
package com.vallenix.android.moment.home.feed.examexperience;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.PostUserInfoView;

import unnamed.ViewBinder;

public class ExamPostViewHolder_ViewBinding implements Unbinder {
    public ExamPostViewHolder target;

    @UiThread
    public ExamPostViewHolder_ViewBinding(ExamPostViewHolder target, View source) {
        this.target = target;
        target.postUserInfoView = ViewBinder.findRequiredViewAsType(source, R.id.post_userinfo_view,
                "field 'postUserInfoView'", PostUserInfoView.class);
        target.postContentView = ViewBinder.findRequiredViewAsType(source, R.id.post_content_view,
                "field 'postContentView'", ExamPostContentView.class);
    }

    @Override
    public void unbind() {
        ExamPostViewHolder target = this.target;
        // Guards against a repeated unbind, which throws because the first call already set target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.postUserInfoView = null;
        target.postContentView = null;
    }
}
