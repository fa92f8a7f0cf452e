/*
 * Shows a filter panel built from a list of tag groups, with reset and confirm buttons and a mask
 * that closes it. bindTagGroups creates one TagGroupView per group and routes every tag pick from
 * those views through dispatchTagSelected to the TagFilterListener. Selection state is not kept
 * here: the two query methods read the checked flags on each group's selectableList at the moment
 * they are called. Confirming or tapping the mask hides the panel before the listener hears about
 * it, while reset clears the picks and leaves the panel open.
 */
package com.vallenix.android.ke.my.detail.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.ke.databinding.MyLectureDetailTagFilterViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtils;
import unnamed.ValueHolder2;

public class TagFilterView extends FbLinearLayout {


    public TagFilterView(Context context) {
        super(context);
    }

    public TagFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Created in init, so bindTagGroups can only run once init has inflated the layout.
     */
    public MyLectureDetailTagFilterViewBinding binding;

    /**
     * The group views currently in filterContainer, in the same order as tagGroups, so the reset
     * button can reach each of them.
     */
    public final List<TagGroupView> tagGroupViews = new ArrayList<>();


    public interface TagFilterListener {
        void onTagSelected(ValueHolder2<TagGroup.Tag> tag);
        void onReset();
        void onConfirm();
        void onCancel();
    }

    public TagFilterView.TagFilterListener listener;

    public List<TagGroup> tagGroups;


    public void bindTagGroups(List<TagGroup> tagGroups) {
        this.tagGroups = tagGroups;

        // Both the container and the list are emptied before rebuilding, so binding a second time
        // replaces the old groups instead of adding to them.
        binding.filterContainer.removeAllViews();
        tagGroupViews.clear();

        if (!StringUtils.isEmpty(tagGroups)) {
            for (TagGroup tagGroup : tagGroups) {
                TagGroupView tagGroupView = new TagGroupView(getContext());
                // The method reference works because dispatchTagSelected takes the selected holder
                // and the selectable list, matching the select callback the group view expects.
                tagGroupView.bindTagGroup(tagGroup, this::dispatchTagSelected);
                binding.filterContainer.addView(tagGroupView);
                tagGroupViews.add(tagGroupView);
            }
        }
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);

        binding = MyLectureDetailTagFilterViewBinding.inflate(inflater, this, true);

        // Each group view is reset before onReset fires, so a listener that reads
        // getSelectedTagIds there already sees the cleared state.
        binding.reset.setOnClickListener(v -> {
            for (TagGroupView tagGroupView : tagGroupViews) {
                tagGroupView.resetSelection();
            }
            if (listener != null) {
                listener.onReset();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.confirm.setOnClickListener(v -> {
            setVisibility(View.GONE);
            if (listener != null) {
                listener.onConfirm();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Tapping the mask closes the panel the same way confirm does, but reports onCancel
        // instead of onConfirm.
        binding.maskView.setOnClickListener(v -> {
            setVisibility(View.GONE);
            if (listener != null) {
                listener.onCancel();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Only the chosen holder is forwarded to the listener, which may be null, in which case the
     * pick is dropped here.
     */
    public void dispatchTagSelected(ValueHolder2<TagGroup.Tag> selectedTag, List<ValueHolder2<TagGroup.Tag>> allSelectable) {
        if (listener != null) {
            listener.onTagSelected(selectedTag);
        }
    }

    public List<String> getSelectedTagGroupNames() {
        List<String> tagGroupNames = new ArrayList<>();
        if (StringUtils.isEmpty(tagGroups)) {
            return tagGroupNames;
        }

        if (!StringUtils.isEmpty(tagGroups)) {
            for (TagGroup tagGroup : tagGroups) {
                boolean hasTag = false;
                for (ValueHolder2<TagGroup.Tag> valueHolder : tagGroup.getSelectableList()) {
                    // Holders flagged busy are skipped even when checked, so a group whose only
                    // checked tags are busy is not listed.
                    if (valueHolder.isChecked() && !valueHolder.isBusy()) {
                        hasTag = true;
                        break;
                    }
                }
                if (hasTag) {
                    tagGroupNames.add(tagGroup.getName());
                }
            }
        }
        return tagGroupNames;
    }

    /**
     * Collects ids across all groups in group then list order; for example, two groups with one
     * checked, non-busy tag each give two ids.
     */
    public List<String> getSelectedTagIds() {
        List<String> tagIds = new ArrayList<>();
        if (StringUtils.isEmpty(tagGroups)) {
            return tagIds;
        }

        for (TagGroup tagGroup : tagGroups) {
            for (ValueHolder2<TagGroup.Tag> valueHolder : tagGroup.getSelectableList()) {
                if (valueHolder.isChecked() && !valueHolder.isBusy()) {
                    tagIds.add(valueHolder.getValue().getId());
                }
            }
        }

        return tagIds;
    }


    public void setListener(TagFilterListener listener) {
        this.listener = listener;
    }
}
