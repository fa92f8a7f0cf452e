/*
 * A linear layout that exposes a SelectableGroup of PostTag values through selectableGroup, which
 * its view binding fills from the view with id selectable_group.
 */
package com.vallenix.android.moment.post.create;

import butterknife.BindView;

import com.vallenix.android.business.moment.bean.PostTag;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.ui.selectable.SelectableGroup;

public class PostTagSelectableGroup extends FbLinearLayout {

    @BindView(com.vallenix.android.moment.R.id.selectable_group)
    public SelectableGroup<PostTag> selectableGroup;

    protected PostTagSelectableGroup() {
        super(null);
    }
}
