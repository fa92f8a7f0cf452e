/*
 * Assigns MemberVideoRender's tipContainer and memberVideoWrapper by looking up their ids in the
 * bound view and checking the types; ButterKnife.bind in showVideo reaches this after each
 * inflate, and unbind leaves both fields set.
 */
package com.vallenix.android.question.common.render;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinder;

public class MemberVideoRender_ViewBinding implements Unbinder {

    @UiThread
    public MemberVideoRender_ViewBinding(MemberVideoRender target, View view) {
        target.tipContainer = ViewBinder.findRequiredViewAsType(view, R.id.solution_member_container, "field 'tipContainer'", FrameLayout.class);
        target.memberVideoWrapper = ViewBinder.findRequiredViewAsType(view, R.id.member_video_wrapper, "field 'memberVideoWrapper'", ViewGroup.class);
    }

    @Override
    public void unbind() {
    }
}
