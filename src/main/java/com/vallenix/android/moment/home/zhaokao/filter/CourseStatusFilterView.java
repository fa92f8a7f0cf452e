/*
 * Puts one choice-group content layout into BaseFilterView's filter container, and forwards data,
 * selection reads and resets to that group.
 */
package com.vallenix.android.moment.home.zhaokao.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.moment.databinding.MomentZhaokaoCourseStatusContentBinding;
import com.vallenix.android.moment.databinding.MomentZhaokaoFilterViewBinding;

import java.util.List;

/**
 * The filter panel of one tag type (course or enrolment status): its tags as one choice group.
 */
public class CourseStatusFilterView extends BaseFilterView {

    public MomentZhaokaoCourseStatusContentBinding content;

    public CourseStatusFilterView(Context context) {
        super(context);
    }

    public CourseStatusFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseStatusFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateContent(LayoutInflater inflater, MomentZhaokaoFilterViewBinding binding) {
        // Called by BaseFilterView.inflateLayout after the panel's binding exists; content stays
        // null until then, and the other methods read it.
        content = MomentZhaokaoCourseStatusContentBinding.inflate(inflater, binding.filterContainer, true);
    }

    @Override
    public void setData(List<ArticleTag> tags) {
        // The tags go to the group unchanged.
        content.filterGroup.setData(tags);
    }

    @Override
    public List<List<ArticleTag>> getSelectedTags() {
        return content.filterGroup.getSelectedTags();
    }

    @Override
    public void resetSelection() {
        // The panel's reset button calls this before telling its listener, so the group is already
        // cleared when reset() runs.
        content.filterGroup.resetSelection();
    }
}
