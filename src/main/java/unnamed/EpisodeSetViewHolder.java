/*
 * Binds one row of an episode-set tree: a title, an optional subtitle, an episode count, an arrow
 * and a card shape. bind fills the text and then calls bindExpanded or bindCollapsed depending on
 * whether the node is expanded. Those two methods choose which card corners to round, so that
 * consecutive rows of one top-level set look like a single card. A title click reports the toggled
 * state to the callback and logs analytics, and trackClip later reuses the source and lecture that
 * bind stored.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.EpisodeNode;
import com.vallenix.android.business.ke.data.EpisodeSet;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.databinding.MyLectureDetailEpisodeSetItemViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class EpisodeSetViewHolder extends BindingViewHolder<MyLectureDetailEpisodeSetItemViewBinding> {
    /**
     * Stored by bind so that trackClip can report with the same values.
     */
    public String source;
    public Lecture lecture;

    public EpisodeSetViewHolder(@NonNull ViewGroup parent) {
        super(parent, MyLectureDetailEpisodeSetItemViewBinding.class);
    }

    public void bind(boolean autoClick,
                     @NonNull String source,
                     @Nullable Lecture lecture,
                     @NonNull TreeNode2<EpisodeNode> node,
                     @Nullable TreeNode2<EpisodeNode> nodeUp,
                     @Nullable TreeNode2<EpisodeNode> nodeDown,
                     @NonNull Callback3<Boolean> callback) {
        this.source = source;
        this.lecture = lecture;
        EpisodeSet episodeSet = node.getData().getEpisodeSet();
        binding.title.setText(episodeSet.getTitle());
        // The subtitle gets a "/ " prefix and uses the primary color when isCurrentTime is true;
        // an empty subtitle hides the view entirely.
        if (!StringUtils2.isEmpty(episodeSet.getSubTitle())) {
            binding.subTitle.setText(String.format("/ %s", episodeSet.getSubTitle()));
            int colorId = episodeSet.isCurrentTime()
                    ? R.color.ke_primary_color
                    : R.color.ke_my_lecture_detail_episode_tree_sub_title_normal_color;
            binding.subTitle.setTextColor(ResourceLoader.getColor(itemView.getResources(), colorId, null));
            binding.subTitle.setVisibility(View.VISIBLE);
        } else {
            binding.subTitle.setVisibility(View.GONE);
        }
        binding.count.setText(String.format("%s节", episodeSet.getEpisodeCount()));
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) binding.shadowLayout.getLayoutParams();
        layoutParams.leftMargin = DensityUtils.dpToPx(15);
        layoutParams.rightMargin = DensityUtils.dpToPx(15);

        // Top-level rows hide the top divider, and child rows show it to separate them from the
        // row above.
        if (node.getLevel() == 0) {
            binding.topDivider.setVisibility(View.GONE);
        } else {
            binding.topDivider.setVisibility(View.VISIBLE);
        }

        if (node.isExpanded()) {
            bindExpanded(node);
        } else {
            bindCollapsed(node.getLevel(), nodeDown);
        }

        // The callback receives the state the node should move to, so tapping a collapsed node
        // reports true. The listener captures the lecture argument, not the field.
        binding.titleContainer.setOnClickListener(v -> {
            callback.accept(!node.isExpanded());

            if (lecture != null) {
                CourseTrackHelper.trackClick(source, lecture.getTitle(), lecture.getId(), -1L, "course.clip");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // With autoClick, a collapsed row simulates a tap at bind time, which runs the same
        // callback and tracking as a real click; expanded rows are left alone.
        if (!node.isExpanded() && autoClick) {
            binding.titleContainer.callOnClick();
        }
    }

    /**
     * Level 0 passes 10dp for all four corner arguments, which makes a standalone card. A deeper
     * row followed by nothing or by a level-0 row is the last row of its set, so only its last two
     * corner arguments are 10dp, closing the card. Other deeper rows stay square so they join
     * their neighbours.
     */
    public final void bindCollapsed(int level,
                                    @Nullable TreeNode2<EpisodeNode> nodeDown) {
        binding.arrow.setImageResource(R.drawable.list_arrow_down);

        if (level == 0) {
            binding.shadowLayout.setSpecialCorner(
                    DensityUtils.dpToPx(10), DensityUtils.dpToPx(10),
                    DensityUtils.dpToPx(10), DensityUtils.dpToPx(10));
        } else if (level > 0 && (nodeDown == null || nodeDown.getLevel() == 0)) {
            binding.shadowLayout.setSpecialCorner(
                    0, 0,
                    DensityUtils.dpToPx(10), DensityUtils.dpToPx(10));
        } else {
            binding.shadowLayout.setSpecialCorner(0, 0, 0, 0);
        }
    }

    /**
     * An expanded top-level row with children leaves its last two corners square so the child rows
     * below continue the card; without children it rounds all four. Expanded deeper rows are
     * square whatever follows them.
     */
    public final void bindExpanded(@NonNull TreeNode2<EpisodeNode> node) {
        binding.arrow.setImageResource(R.drawable.list_arrow_up);

        if (node.getLevel() == 0) {
            boolean hasChildren = node.hasChildren();
            binding.shadowLayout.setSpecialCorner(
                    DensityUtils.dpToPx(10), DensityUtils.dpToPx(10),
                    hasChildren ? 0 : DensityUtils.dpToPx(10), hasChildren ? 0 : DensityUtils.dpToPx(10));
        } else {
            binding.shadowLayout.setSpecialCorner(0, 0, 0, 0);
        }
    }

    /**
     * Reports a clip event for the lecture from the last bind, with -1 as the fourth argument, and
     * does nothing when that lecture was null.
     */
    public void trackClip() {
        if (lecture != null) {
            CourseTrackHelper.trackClip(source, lecture.getTitle(), lecture.getId(), -1L, "course.clip");
        }
    }
}
