/*
 * Fills every @BindView field of ZhaokaoView from the views under the given root. It uses typed
 * lookups for fields declared as ImageView, TextView or RoundCornerButton, and untyped lookups for
 * fields declared as plain View. It keeps the target so that unbind can release it.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinder;

public class ZhaokaoView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; it is the only state this binding holds.
     */
    public ZhaokaoView target;

    @UiThread
    public ZhaokaoView_ViewBinding(ZhaokaoView target, View rootView) {
        this.target = target;
        target.avatarView = ViewBinder.findViewAsType(rootView, R.id.avatar, "field 'avatarView'", ImageView.class);
        target.nameView = ViewBinder.findViewAsType(rootView, R.id.name, "field 'nameView'", TextView.class);
        target.feedbackView = ViewBinder.findViewAsType(rootView, R.id.feedback, "field 'feedbackView'", ImageView.class);
        target.titleView = ViewBinder.findViewAsType(rootView, R.id.title, "field 'titleView'", TextView.class);
        target.enrollStatus = ViewBinder.findViewAsType(rootView, R.id.enroll_status, "field 'enrollStatus'", RoundCornerButton.class);
        target.regionView = ViewBinder.findViewAsType(rootView, R.id.region, "field 'regionView'", TextView.class);
        // regionSpaceView is declared as View, so no target class is passed.
        target.regionSpaceView = ViewBinder.findView(rootView, R.id.region_space, "field 'regionSpaceView'");
        target.courseView = ViewBinder.findViewAsType(rootView, R.id.course, "field 'courseView'", TextView.class);
        target.courseSpaceView = ViewBinder.findView(rootView, R.id.course_space, "field 'courseSpaceView'");
        target.dividerView = ViewBinder.findView(rootView, R.id.divider, "field 'dividerView'");
        target.dividerLightView = ViewBinder.findView(rootView, R.id.divider_light, "field 'dividerLightView'");
        target.jobContainer = ViewBinder.findView(rootView, R.id.job_container, "field 'jobContainer'");
        target.properJobView = ViewBinder.findViewAsType(rootView, R.id.proper_job, "field 'properJobView'", TextView.class);
        target.recruitNumView = ViewBinder.findViewAsType(rootView, R.id.recruit_num, "field 'recruitNumView'", TextView.class);
        target.dateView = ViewBinder.findViewAsType(rootView, R.id.date, "field 'dateView'", TextView.class);
    }

    @Override
    public void unbind() {
        // Only the reference to the target is dropped; the view fields already assigned on it keep
        // their values.
        this.target = null;
    }

}
