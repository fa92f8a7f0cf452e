/*
 * Binds LectureActionsView's three count TextViews and its animation ImageView by id in the source
 * view, with each lookup requiring the view to be of that type. unbind is empty, so target and the
 * fields keep their references.
 */
package com.vallenix.android.moment.lecture;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import unnamed.ViewBinder;

public class LectureActionsView_ViewBinding implements Unbinder {
    public LectureActionsView target;

    @UiThread
    public LectureActionsView_ViewBinding(LectureActionsView target, View source) {
        // The target is stored, but unbind does not clear it.
        this.target = target;

        target.readCountView = ViewBinder.findRequiredViewAsType(source, R.id.read_count_view, "field 'readCountView'", TextView.class);

        target.forwardCountView = ViewBinder.findRequiredViewAsType(source, R.id.forward_count_view, "field 'forwardCountView'", TextView.class);

        target.likeCountView = ViewBinder.findRequiredViewAsType(source, R.id.like_count_view, "field 'likeCountView'", TextView.class);

        target.likeAnimView = ViewBinder.findRequiredViewAsType(source, R.id.like_anim_view, "field 'likeAnimView'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
