/*
 * Shows an episode's rating header followed by its comments in a paged list. The static
 * placeholder item in the data marks where the header goes. getItemViewType maps it to view type
 * 1997 and every other data item to 1998, and createItemViewHolder builds the matching holder for
 * each type. onCommentAdded folds a new comment's score into the episode stats and refreshes
 * position 0.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.BaseEpisode;
import com.vallenix.android.business.ke.data.EpisodeCommentStat;
import com.vallenix.android.ke.data.EpisodeComment;
import com.vallenix.android.paging.LoadState;

public class EpisodeCommentAdapter extends BaseItemAdapter<EpisodeComment, RecyclerView.ViewHolder> {
    /**
     * Compared by identity, so only this exact instance becomes the header, never an equal-looking
     * comment.
     */
    public static final EpisodeComment placeholder = new EpisodeComment();

    public final BaseEpisode episode;

    public EpisodeCommentAdapter(BaseItemAdapter.PageLoader pageLoader, BaseEpisode episode) {
        super(pageLoader);
        this.episode = episode;
    }

    @Override
    public void bindLoadState(@NonNull RecyclerView.ViewHolder holder, int position, LoadState state) {
        super.bindLoadState(holder, position, state);
        // Load-state rows are collapsed to zero size, so paging footers take no visible space.
        ViewUtils.setSize(holder.itemView, 0, 0);
    }

    @Override
    public void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header is told whether the data holds more than one item, that is, anything besides
        // a single entry.
        if (holder instanceof EpisodeHeaderViewHolder) {
            ((EpisodeHeaderViewHolder) holder).bind(episode, getDataCount() > 1);
        } else if (holder instanceof CommentViewHolder2) {
            ((CommentViewHolder2) holder).bind(getItem(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the data, such as load-state rows, keep the base adapter's view type.
        if (position >= getDataCount())
            return super.getItemViewType(position);
        // 占位项显示为评分统计头部(1997)，其余为评论(1998)
        return getItem(position) == placeholder ? 1997 : 1998;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1997) {
            return new EpisodeHeaderViewHolder(parent);
        }
        // Every view type other than 1997 gets a comment holder.
        return new CommentViewHolder2(parent);
    }

    public void onCommentAdded(EpisodeComment comment) {
        // Missing comment, episode or stats make this a no-op.
        if (comment == null || episode == null || episode.getEpisodeStat() == null) {
            return;
        }
        EpisodeCommentStat episodeStat = episode.getEpisodeStat();
        float newScore = comment.getFiveGradeScore();
        // Running average uses the old count before it is incremented. For example, an average of
        // 4.0 over 3 comments plus a new score of 5 gives (12 + 5) / 4 = 4.25.
        episodeStat.setFiveGradeAvgScore(
                (episodeStat.getFiveGradeAvgScore() * episodeStat.getCount()
                        + newScore) / (episodeStat.getCount() + 1));
        episodeStat.setCount(episodeStat.getCount() + 1);
        // Scores fall into the highest bucket whose threshold they reach, so 4.5 counts as
        // four-star and anything below 2 counts as one-star.
        if (newScore >= 5) {
            episodeStat.setFiveStarCount(episodeStat.getFiveStarCount() + 1);
        } else if (newScore >= 4) {
            episodeStat.setFourStarCount(episodeStat.getFourStarCount() + 1);
        } else if (newScore >= 3) {
            episodeStat.setThreeStarCount(episodeStat.getThreeStarCount() + 1);
        } else if (newScore >= 2) {
            episodeStat.setTwoStarCount(episodeStat.getTwoStarCount() + 1);
        } else {
            episodeStat.setOneStarCount(episodeStat.getOneStarCount() + 1);
        }
        // Only position 0 is refreshed, which relies on the header sitting first.
        notifyItemChanged(0);
    }
}
