/*
 * Binds LectureContentView's title and subtitle TextViews and its background view by id in the
 * source view. unbind is empty, so target and the fields keep their references.
 */
package com.vallenix.android.moment.lecture;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import unnamed.ViewBinder;

public class LectureContentView_ViewBinding implements Unbinder {
    public LectureContentView target;

    @UiThread
    public LectureContentView_ViewBinding(LectureContentView target, View source) {
        this.target = target;

        target.title = ViewBinder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);

        target.subTitle = ViewBinder.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);

        // bg is bound as a plain View because it only needs a click listener.
        target.bg = ViewBinder.findRequiredView(source, R.id.bg, "field 'bg'");
    }

    @Override
    public void unbind() {
    }
}
