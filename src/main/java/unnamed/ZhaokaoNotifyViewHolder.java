/*
 * Fills one item layout from an Article: the issue date, the title, optional region and course
 * tags, and a click that routes to the article's detail page.
 */
package unnamed;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.moment.databinding.MomentZhaokaoNotifyItemBinding;
import com.vallenix.android.moment.home.feed.viewholder.ZhaokaoView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ZhaokaoNotifyViewHolder extends BindingViewHolder<MomentZhaokaoNotifyItemBinding> {

    public ZhaokaoNotifyViewHolder(@NonNull ViewGroup parent) {
        super(parent, MomentZhaokaoNotifyItemBinding.class);
    }

    public void bindArticle(Article article) {

        // A non-positive issue time sets empty text instead of skipping the call, so a date from
        // an earlier bind does not remain.
        if (article.getIssueTime() > 0) {
            String issueDate = TimeFormat.formatDate(article.getIssueTime());
            binding.date.setText(issueDate);
        } else {
            binding.date.setText("");
        }

        binding.title.setText(article.getTitle());

        bindTags(article);
    }

    public final void bindTags(Article article) {
        Pair<String, String> cr = ZhaokaoView.getRegionAndCourseTags(article);

        String region = cr.first;
        String course = cr.second;
        // The region spacer is shown and hidden together with the region tag, so no gap remains
        // when the tag is absent.
        if (StringUtils2.isEmpty(region)) {
            binding.region.setVisibility(View.GONE);
            binding.regionSpace.setVisibility(View.GONE);
        } else {
            binding.region.setText(region);
            binding.region.setVisibility(View.VISIBLE);
            binding.regionSpace.setVisibility(View.VISIBLE);
        }

        if (StringUtils2.isEmpty(course)) {
            binding.course.setVisibility(View.GONE);
        } else {
            binding.course.setText(course);
            binding.course.setVisibility(View.VISIBLE);
        }

        // open the article detail page on click
        itemView.setOnClickListener(v -> {
            // Each bind installs a new listener holding this article, so the route uses its
            // current id; e.g. id 42 opens /moment/article/detail/42.
            Router.getInstance().open(itemView.getContext(), String.format("/moment/article/detail/%s", article.getId()));
            // Runs after routing and hands the clicked view to the Sensors Data tracker.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
