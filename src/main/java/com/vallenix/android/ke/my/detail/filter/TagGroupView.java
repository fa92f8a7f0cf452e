/*
 * Draws one tag group as its name above a three-column grid of selectable tags. bindTagGroup
 * builds a SelectableGroup over the RecyclerView and hands it the group's selectableList, and
 * resetSelection later rewrites the checked flags in that same list and pushes it back into the
 * selector. The binding is created in init, the selector in bindTagGroup, so binding must happen
 * before a reset.
 */
package com.vallenix.android.ke.my.detail.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.ke.databinding.MyLectureDetailTagGroupViewBinding;

import unnamed.DensityUtils2;
import unnamed.SelectableAdapter;
import unnamed.SelectableGroup;
import unnamed.StringUtils;
import unnamed.TagViewHolder;
import unnamed.ValueHolder2;

public class TagGroupView extends FbLinearLayout {

    public MyLectureDetailTagGroupViewBinding binding;
    public TagGroup tagGroup;
    /**
     * Built fresh by each bindTagGroup call and is null until the first one.
     */
    public SelectableGroup<TagGroup.Tag> selector;

    public TagGroupView(Context context) {
        super(context);
    }

    public TagGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);

        binding = MyLectureDetailTagGroupViewBinding.inflate(inflater, this, true);
    }

    /**
     * Requires bindTagGroup to have run, since tagGroup is read without a null check.
     */
    public void resetSelection() {
        if (StringUtils.isEmpty(tagGroup.getSelectableList())) {
            return;
        }
        for (ValueHolder2<TagGroup.Tag> valueHolder : tagGroup.getSelectableList()) {
            // Each holder's checked flag is set to its busy flag, so busy tags stay checked and
            // all others are cleared; for example, busy=true ends checked, busy=false ends
            // unchecked.
            valueHolder.setChecked(valueHolder.isBusy());
        }

        selector.setData(tagGroup.getSelectableList());
    }

    public void bindTagGroup(@NonNull TagGroup tagGroup, @Nullable SelectableAdapter.OnSelectListener<TagGroup.Tag> onSelected) {
        this.tagGroup = tagGroup;

        SelectableGroup.Builder<TagGroup.Tag> builder = new SelectableGroup.Builder<>();
        builder.recyclerView(binding.recyclerView);
        // Three columns, with 15dp gaps both across and down, converted to pixels for the current
        // screen density.
        builder.spanCount(3);
        builder.horizontalSpacing(DensityUtils2.dp2px(15.0F));
        builder.verticalSpacing(DensityUtils2.dp2px(15.0F));
        // Whether several tags can be checked together comes from the group itself.
        builder.multiSelect(tagGroup.isMultiSelect());
        builder.listener(onSelected);
        builder.viewHolderFactory(TagViewHolder::new);
        SelectableGroup<TagGroup.Tag> selector = builder.build();
        this.selector = selector;

        // 名称
        binding.tagGroupName.setText(tagGroup.getName());
        // tag 列表
        selector.setData(tagGroup.getSelectableList());
    }

}
