/*
 * Looks up the four section views by id in the inflated layout and stores them in a
 * SectionRender's fields, then clears them again on unbind. ButterKnife.bind(this, rootView) in
 * SectionRender is what creates it.
 */
package com.vallenix.android.question.common.render;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.common.SectionHeadView;

import unnamed.ViewBinder;

public class SectionRender_ViewBinding implements Unbinder {

    public SectionRender target;

    @UiThread
    public SectionRender_ViewBinding(SectionRender target, View view) {
        this.target = target;
        target.headView = ViewBinder.findViewAsType(view, R.id.solution_section_head, "field 'headView'", SectionHeadView.class);
        target.contentContainer = ViewBinder.findViewAsType(view, R.id.solution_section_content, "field 'contentContainer'",
                FrameLayout.class);
        target.maskView = ViewBinder.findView(view, R.id.solution_section_content_mask, "field 'maskView'");
        target.bottomCollapseView = ViewBinder.findView(view, R.id.section_bottom_collapse, "field 'bottomCollapseView'");
    }

    @Override
    public void unbind() {
        SectionRender target = this.target;
        // A second unbind throws, because the target is dropped after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headView = null;
        target.contentContainer = null;
        target.maskView = null;
        target.bottomCollapseView = null;
    }
}
