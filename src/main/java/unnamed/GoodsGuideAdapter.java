/*
 * Shows a list of sale-guide cards for one goods item in a RecyclerView. setData stores the
 * source, the goods and up to six guides, then refreshes the whole list. Each bind builds a
 * view-data object for its guide and fills in the title, subtitle, price, sale text, up to three
 * teacher avatars and the highlight tags. Clicking a card logs a goods-click event with the source
 * and goods, then opens the guide's jump path. Clicking an avatar whose teacher has a nonzero id
 * opens that teacher's home page.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.Goods;
import com.vallenix.android.business.ke.data.Highlight;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.business.salecenter.data.SaleGuide;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.databinding.KeGoodsGuideSubGoodsItemBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsGuideAdapter extends RecyclerView.Adapter<GoodsGuideAdapter.GuideViewHolder> {

    /**
     * These three fields are set only by setData and are read on every bind, so a bind that runs
     * before setData sees null.
     */
    public Goods goods;
    public List<SaleGuide> guides;
    public String source;

    @NonNull
    @Override
    public GuideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GuideViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull GuideViewHolder holder, int i) {
        holder.bindGuide(source, goods, guides.get(i));
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(guides) ? 0 : guides.size();
    }

    // Keeps at most the first six guides
    public void setData(String source, Goods goods, List<SaleGuide> guides) {
        this.source = source;
        this.goods = goods;
        // Lists of seven or more guides are copied into a new list of their first six. Lists of
        // six or fewer, and null, are stored as given, so later changes to the caller's list show
        // through.
        if (guides!=null&&guides.size()>6)
        {
            this.guides = new ArrayList<>();

            for (int i = 0; i < 6; i++) {
                this.guides.add(guides.get(i));
            }
        }else {
            this.guides = guides;
        }

        // Rebinds every row, since both the count and the data may have changed.
        notifyDataSetChanged();
    }

    public static class GuideViewHolder extends RecyclerView.ViewHolder {

        /**
         * Exactly three slots; any teacher after the third is not shown.
         */
        public final ImageView[] teacherAvatars;
        public final KeGoodsGuideSubGoodsItemBinding binding;

        public GuideViewHolder(@NonNull ViewGroup parent) {
            super(KeGoodsGuideSubGoodsItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                            parent, false)
                    .getRoot());
            // Replaces the inflated layout params so that each card fills the parent in both
            // directions.
            ViewGroup.LayoutParams layoutParams =
                    new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
            itemView.setLayoutParams(layoutParams);
            binding = KeGoodsGuideSubGoodsItemBinding.bind(itemView);
            teacherAvatars = new ImageView[]{binding.avatar1, binding.avatar2, binding.avatar3};
        }

        public void bindGuide(String source, Goods goods, SaleGuide guide) {
            // When the factory yields null, bindContent returns early and leaves the previous card
            // content in place, but the click listener below is still replaced.
            bindContent(GoodsViewDataFactory.create(itemView.getContext(), guide));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Built fresh on each click; the only extra field is the guide type.
                    Map<String, String> logMap = new HashMap<>();
                    logMap.put("guide_type", "guidecenter_card");
                    CourseEventLogger.logGoodsClick(itemView.getContext(), source, goods, "fb_courselist_click", logMap);
                    Router.getInstance().open(itemView.getContext(), guide.getJumpPath());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        public final void bindContent(GoodsViewData viewData) {
            if (viewData == null) {
                return;
            }
            binding.title.setText(viewData.getTitle());
            binding.subtitle.setText(viewData.getSubtitle());
            // An empty subtitle is hidden with GONE so that it takes no space.
            binding.subtitle.setVisibility(StringUtils2.isEmpty(viewData.getSubtitle())
                    ? View.GONE : View.VISIBLE);
            binding.priceInfo.setText(viewData.getPriceInfo());
            binding.saleInfo.setText(viewData.getSaleInfo());
            bindTeachers(viewData.getTeachers());
            bindHighlights(viewData.getHighlights());
        }

        public final void bindHighlights(List<Highlight> tags) {
            SpanTextHelper.fillHighlightLayout(binding.tags, tags);
        }

        public final void bindTeachers(List<Teacher> teachers) {
            if (!ViewStateUtils.isAlive(itemView)) {
                return;
            }
            // For example, with two teachers, slots 0 and 1 show avatars and slot 2 is made
            // INVISIBLE, which keeps its space in the layout.
            for (int i = 0; i < teacherAvatars.length; i++) {
                ImageView avatarView = teacherAvatars[i];
                if (StringUtils.isEmpty(teachers) || i >= teachers.size()) {
                    avatarView.setVisibility(View.INVISIBLE);
                } else {
                    avatarView.setVisibility(View.VISIBLE);
                    Teacher teacher = teachers.get(i);
                    // A null teacher still loads an avatar from an empty avatar string; the
                    // default drawable is shown while loading and on error.
                    ImageLoader.with(itemView.getContext())
                            .load(AvatarUtils.getUrl(teacher != null ? teacher.getAvatar() : ""))
                            .circleCrop().apply(
                                    new TypedRequestBuilder().placeholder(R.drawable.user_avatar_default).error(R.drawable.user_avatar_default)
                            )
                            .into(avatarView);
                    // Clears any listener left from an earlier binding of this recycled holder, so
                    // a teacher without an id cannot be clicked.
                    if (teacher == null || teacher.getId() == 0) {
                        avatarView.setOnClickListener(null);
                        avatarView.setClickable(false);
                        continue;
                    }
                    avatarView.setOnClickListener(view -> {
                        TeacherClickTracker.openTeacherHome(
                                ActivityUtils.findActivity(view),
                                teacher.getId(),
                                "课程列表"
                        );
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                }
            }
        }
    }
}
