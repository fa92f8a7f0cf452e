/*
 * A linear layout that holds a SelectableGroup of Topic values. init inflates its content and then
 * fills selectableGroup by binding, so the field can be used only after init has run.
 */
package com.vallenix.android.moment.post.create;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.topic.Topic;
import com.vallenix.android.ui.selectable.SelectableGroup;

public class PostTopicSelectableGroup extends FbLinearLayout {
    @BindView(R.id.selectable_group)
    public SelectableGroup<Topic> selectableGroup;

    @Override
    public void init(Context context, LayoutInflater layoutInflater, AttributeSet attributeSet) {
        super.init(context, layoutInflater, attributeSet);
        // The children come from moment_post_tag_group, attached to this view, and they must exist
        // before ButterKnife.bind looks up selectable_group.
        layoutInflater.inflate(R.layout.moment_post_tag_group, this);
        ButterKnife.bind(this);
    }

    protected PostTopicSelectableGroup() {
        super(null);
    }

    public PostTopicSelectableGroup(Context context) {
        super(context);
    }

    public PostTopicSelectableGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
