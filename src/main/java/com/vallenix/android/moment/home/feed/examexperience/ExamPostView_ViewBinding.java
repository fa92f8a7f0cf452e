/*
 * Fills and clears the container, user-info and content fields of an ExamPostView by layout id in
 * the source view. container is found as a plain View, while the other two are also requested as
 * their classes. unbind clears the target reference and all three fields.
 */
package com.vallenix.android.moment.home.feed.examexperience;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.PostUserInfoView;

import unnamed.ViewBinder;

public class ExamPostView_ViewBinding implements Unbinder {

    public ExamPostView target;

    @UiThread
    public ExamPostView_ViewBinding(ExamPostView target, View source) {
        this.target = target;
        target.container = ViewBinder.findRequiredView(source, R.id.container, "field 'container'");
        target.postUserInfoView = ViewBinder.findRequiredViewAsType(source, R.id.post_userinfo_view,
                "field 'postUserInfoView'", PostUserInfoView.class);
        target.postContentView = ViewBinder.findRequiredViewAsType(source, R.id.post_content_view,
                "field 'postContentView'", ExamPostContentView.class);
    }

    @Override
    public void unbind() {
        ExamPostView target = this.target;
        // A second unbind throws IllegalStateException, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.postUserInfoView = null;
        target.postContentView = null;
    }
}
