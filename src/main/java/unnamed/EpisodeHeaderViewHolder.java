/*
 * Fills the comment list's header from an episode and whether the list holds any comments. Score,
 * stars and distribution show only when the episode has a stat with a count above zero; otherwise
 * the text "暂无评分" and zero stars stand in, and the distribution is hidden. The empty-list hint
 * depends only on hasComments. Each of the five bars is scaled to the total count.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.BaseEpisode;
import com.vallenix.android.business.ke.data.EpisodeCommentStat;
import com.vallenix.android.ke.R;
import com.vallenix.android.ui.RatingBar;

import java.util.Locale;

/**
 * The head of an episode's comments: the episode, its five-grade average with stars, and how
 * many gave each number of stars; with no comments yet it says so.
 */
public class EpisodeHeaderViewHolder extends RecyclerView.ViewHolder {

    public EpisodeHeaderViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.ke_episode_comment_header, parent, false));
    }

    public void bind(BaseEpisode episode, boolean hasComments) {
        ((TextView) itemView.findViewById(R.id.episode_title)).setText(episode == null ? "" : episode.getTitle());
        EpisodeCommentStat stat = episode == null ? null : episode.getEpisodeStat();
        TextView score = itemView.findViewById(R.id.avg_score);
        RatingBar stars = itemView.findViewById(R.id.avg_score_bar);
        View distribution = itemView.findViewById(R.id.star_distribution);
        TextView empty = itemView.findViewById(R.id.no_comment_hint);
        boolean showStat = stat != null && stat.getCount() > 0;
        // One decimal in the device's locale: an average of 4.26 shows as "4.3", with a comma as
        // separator in some locales.
        score.setText(showStat ? String.format(Locale.getDefault(), "%.1f", stat.getFiveGradeAvgScore()) : "暂无评分");
        stars.setScore(showStat ? stat.getFiveGradeAvgScore() : 0);
        distribution.setVisibility(showStat ? View.VISIBLE : View.GONE);
        // Set before the early return, so the hint is right even when there is no stat.
        empty.setVisibility(hasComments ? View.GONE : View.VISIBLE);
        if (!showStat) {
            return;
        }
        // Both arrays run from five stars down to one, so index i pairs each count with its bar.
        int[] counts = {stat.getFiveStarCount(), stat.getFourStarCount(), stat.getThreeStarCount(),
                stat.getTwoStarCount(), stat.getOneStarCount()};
        int[] bars = {R.id.five_star_bar, R.id.four_star_bar, R.id.three_star_bar, R.id.two_star_bar, R.id.one_star_bar};
        for (int i = 0; i < bars.length; i++) {
            ProgressBar bar = itemView.findViewById(bars[i]);
            // With 20 ratings, 12 of them five stars, the five-star bar is 12 of 20, three fifths
            // full.
            bar.setMax(stat.getCount());
            bar.setProgress(counts[i]);
        }
    }
}
