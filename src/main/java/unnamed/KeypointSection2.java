/*
 * Builds the keypoint section of a solution screen. createView inflates the section layout, hides
 * the collapse control, sets the header title and fills a vertical RecyclerView with the keypoints
 * passed to the constructor. KeypointAdapter keeps its own copy of that list and creates a
 * KeypointViewHolder for each row. Each holder's bind writes a styled title and the frequency
 * text. The context and keypoints must be set before createView, since it reads both.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.question.data.accessory.kaoyan.StageKeypointAccessory;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.databinding.QuestionSolutionStageKeypointItemBinding;
import com.vallenix.android.question.common.databinding.QuestionSolutionStageKeypointSectionBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class KeypointSection2 extends AbstractCategory {

    public Context context;
    public List<StageKeypointAccessory.StageKeypoint> keypoints;
    /**
     * Assigned only by createView, so it stays null until the view has been created.
     */
    public QuestionSolutionStageKeypointSectionBinding binding;

    public KeypointSection2(Context context,
            List<StageKeypointAccessory.StageKeypoint> keypoints) {
        this.context = context;
        this.keypoints = keypoints;
    }

    @Override
    public View createView() {
        binding = QuestionSolutionStageKeypointSectionBinding.inflate(
                LayoutInflater.from(context)
        );

        ViewHelper vh = new ViewHelper(binding.getRoot());
        vh.setVisibility(R.id.section_head_collapse, View.GONE);
        vh.setText(R.id.section_head_title, "考点");

        // The RecyclerView needs a layout manager to lay out any rows; this one places them in a
        // single vertical list.
        binding.keypoints.setLayoutManager(new LinearLayoutManager(context));
        KeypointAdapter adapter = new KeypointAdapter();
        binding.keypoints.setAdapter(adapter);
        // The rows are copied in after the adapter is attached, and setKeypoints calls
        // notifyDataSetChanged so the attached list redraws.
        adapter.setKeypoints(keypoints);
        return binding.getRoot();
    }

    public static class KeypointAdapter
            extends RecyclerView.Adapter<KeypointViewHolder> {

        /**
         * setKeypoints replaces this list's contents rather than the reference, so later changes
         * to the caller's list are not shown until setKeypoints runs again.
         */
        public final List<StageKeypointAccessory.StageKeypoint> items = new ArrayList<>();

        public KeypointAdapter() {}

        @Override
        public void onBindViewHolder(@NonNull KeypointViewHolder holder,
                int position) {
            holder.bind(items.get(position));
        }

        @NonNull
        @Override
        public KeypointViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                int viewType) {
            return new KeypointViewHolder(parent);
        }

        public void setKeypoints(List<StageKeypointAccessory.StageKeypoint> keypoints) {
            items.clear();
            // When isEmptyList reports nothing to show, items stays cleared and the section
            // renders no rows.
            if (!StringUtils.isEmptyList(keypoints)) {
                items.addAll(keypoints);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public static class KeypointViewHolder
            extends
            BindingViewHolder<QuestionSolutionStageKeypointItemBinding> {

        public KeypointViewHolder(@NonNull ViewGroup parent) {
            // Styling here runs once per created holder, not on every bind, so recycled rows keep
            // the same colour and text size.
            super(parent, QuestionSolutionStageKeypointItemBinding.class);
            binding.frequencyUbb.setTextColor(
                    parent.getContext()
                            .getResources()
                            .getColor(R.color.fb_manatee)
            );
            binding.frequencyUbb.setTextSize(DensityUtils.sp2px(12.0F));
        }

        public void bind(StageKeypointAccessory.StageKeypoint keypoint) {
            Context context = binding.getRoot().getContext();
            binding.keypointTitle.setText(buildTitle(context, keypoint));
            // 没有考频数据时显示默认文案
            binding.frequencyUbb.setUbb(
                    StringUtils.isEmpty(keypoint.getFrequency())
                            ? "[p]近十年未考察。[/p]"
                            : keypoint.getFrequency()
            );
        }

        /**
         * Builds the title as a span sequence. If the name is non-empty, it is added at size 15,
         * bold, in the keypoint tag colour. For important keypoints, a 6dp gap and the importance
         * icon follow. With neither part present, the result is empty.
         */
        public final CharSequence buildTitle(Context context,
                StageKeypointAccessory.StageKeypoint keypoint) {
            SpanUtils spanUtils = new SpanUtils();
            Resources resources = context.getResources();
            if (StringUtils.isNotEmpty(keypoint.getName())) {
                // The SpanUtils set calls after append style the text just appended, so they must
                // follow it.
                spanUtils.append(keypoint.getName());
                spanUtils.setFontSize(15, true);
                spanUtils.setTypeface(Typeface.DEFAULT_BOLD);
                spanUtils.setForegroundColor(resources.getColor(R.color.keypoint_tag_text_normal));
            }

            if (keypoint.getImportance()) {
                Drawable importanceIcon = ResourceLoader.getDrawable(
                        resources,
                        R.drawable.solution_stage_keypoint_importance_icon,
                        null
                );
                // Fails with NullPointerException if the icon drawable cannot be loaded, rather
                // than appending a null image.
                Objects.requireNonNull(importanceIcon);
                // The gap is added only together with the icon, so a title without the icon has no
                // trailing space.
                spanUtils.appendSpace(DensityUtils.dp2px(6.0F));
                spanUtils.appendImage(importanceIcon, 2);
            }
            return spanUtils.create();
        }
    }
}
