package unnamed;

import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.comment.CommentHeaderViewHolder;
import com.vallenix.android.moment.comment.CommentViewHolder;
import com.vallenix.android.moment.comment.data.Comment;
import com.vallenix.android.paging.LoadState;

import java.util.ArrayList;
import java.util.List;

/**
 * Position 0 always holds the Post (or the Article) shown as header, and later positions hold
 * Comment items. Comment rows read getItem(0) for the post's author, so the header must stay first. In a comment's detail
 * (primaryComment set) position 0 holds that comment and later positions its replies.
 */
public class CommentListAdapter extends BaseItemAdapter<BaseData, RecyclerView.ViewHolder> {

    public final CommentViewHolder.ActionListener commentListener;

    /**
     * One map is shared by every comment holder, so a comment's expanded state outlives any single
     * bind.
     */
    public final SparseBooleanArray expandedStates = new SparseBooleanArray();

    public final long highlightCommentId;

    public boolean highlightShown;

    public int headerType = 100;

    public FbActivity activity;

    public String momentId;

    public Runnable highlightCallback;

    /** The comment whose replies the list shows (comment detail); null under a post or article. */
    public Comment primaryComment;

    /** Run when the detail is to close back to what the comment is under. */
    public ArticlePredicate<Comment, Boolean> finishCallback;

    /** The comment detail's form: no post header, no highlight. */
    public CommentListAdapter(BaseItemAdapter.PageLoader pagingCallback, CommentViewHolder.ActionListener listener,
                              ArticlePredicate<Comment, Boolean> finishCallback) {
        this(null, pagingCallback, listener, -1, null);
        this.finishCallback = finishCallback;
    }

    public CommentListAdapter(FbActivity activity, BaseItemAdapter.PageLoader pagingCallback,
                              CommentViewHolder.ActionListener listener,
                              long highlightCommentId, String momentId) {
        super(pagingCallback);
        commentListener = listener;
        this.highlightCommentId = highlightCommentId;
        this.activity = activity;
        this.momentId = momentId;
    }

    @Override
    public void bindLoadState(@NonNull RecyclerView.ViewHolder holder, int position, LoadState state) {
        super.bindLoadState(holder, position, state);
        // Loading rows are always hidden after the base binding runs.
        holder.itemView.setVisibility(View.GONE);
    }

    @Override
    public void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (primaryComment != null) {
            ((CommentViewHolder) holder).bind(null, primaryComment, (Comment) getItem(position), expandedStates,
                    commentListener, position);
        }
        else if (holder instanceof CommentHeaderViewHolder && getItem(position) instanceof Article) {
            ((CommentHeaderViewHolder) holder).bindArticle(activity, (Article) getItem(position), getDataCount() > 1,
                    momentId, highlightCallback);
        }
        else if (holder instanceof CommentHeaderViewHolder) {
            Post post = (Post) getItem(position);
            ((CommentHeaderViewHolder) holder).bindPost(activity, post, getDataCount() > 1,
                    momentId, highlightCallback);
        }
        else if (holder instanceof CommentViewHolder) {
            final Comment comment = (Comment) getItem(position);
            // An article has no author among the users, so none of its comments is marked as the author's.
            ((CommentViewHolder) holder).bind(getItem(0) instanceof Post ? ((Post) getItem(0)).getUserInfo() : null, null,
                    comment, expandedStates, commentListener, position);

            // Top comments get a tinted background and the rest are transparent. The highlight
            // timer restores the same colour later.
            final int bgid = comment.isTopComment() ? R.color.moment_fafafb : R.color.transparent;
            // The highlight runs at most once per adapter, and only when the target comment is the
            // first row after the header. Setting highlightShown stops a rebind from restarting
            // it.
            if (position == 1 && !highlightShown && highlightCommentId == comment.getId()) {
                // After 3000 ms the row gets its normal background and divider back. Until then it
                // shows the highlight drawable with no divider.
                holder.itemView.postDelayed(() -> {
                    int current = holder.getAdapterPosition();
                    if (current == RecyclerView.NO_POSITION || current != indexOf(comment)) {
                        return;
                    }
                    holder.itemView.setBackgroundResource(bgid);
                    holder.itemView.findViewById(R.id.divider).setBackgroundResource(R.color.moment_comment_divider_dart);
                }, 3000);

                holder.itemView.setBackgroundResource(R.drawable.moment_comment_hightlight);
                holder.itemView.findViewById(R.id.divider).setBackgroundResource(R.color.transparent);
                highlightShown = true;
            }
            else {
                holder.itemView.setBackgroundResource(bgid);
                holder.itemView.findViewById(R.id.divider).setBackgroundResource(R.color.moment_comment_divider_dart);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // createItemViewHolder maps headerType back to the header holder, so the two methods must
        // agree on this value.
        if (position == 0) {
            return headerType;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (primaryComment != null) {
            return new CommentViewHolder(parent, false);
        }
        if (viewType == headerType) {
            return new CommentHeaderViewHolder(parent);
        }
        return new CommentViewHolder(parent, true);
    }

    @Override
    public void setPageData(PageData<BaseData> dataQueue) {
        super.setPageData(dataQueue);
    }

    public void addChildComment(Comment parentComment, Comment comment) {
        if (!CollectionUtils.isEmpty(parentComment.getChildComments())) {
            // A new child reply goes to the front of the list. The count is raised by one in both
            // branches.
            parentComment.getChildComments().add(0, comment);
        } else {
            List<Comment> childComments = new ArrayList<Comment>();
            childComments.add(comment);
            parentComment.setChildComments(childComments);
        }
        parentComment.setChildCommentNum(parentComment.getChildCommentNum() + 1);
        // A full refresh is used because the parent comment's row position is not known here.
        notifyDataSetChanged();
    }

    public void clearTopComment(int position) {
        // Out-of-range positions are ignored. The item there must be a Comment, so passing
        // position 0 (the Post) would fail the cast.
        if (getDataCount() > position) {
            ((Comment) getItem(position)).setTopComment(false);
            notifyItemChanged(position);
        }
    }

    public void setPrimaryComment(Comment primaryComment) {
        this.primaryComment = primaryComment;
    }

    /** The row of the comment with this one's id, or -1. */
    public int indexOf(Comment comment) {
        for (int i = 0; comment != null && i < getDataCount(); i++) {
            BaseData item = getItem(i);
            if (item instanceof Comment && ((Comment) item).getId() == comment.getId()) {
                return i;
            }
        }
        return -1;
    }

    /** Moves the comment to the first row after the head, flagged as the top comment. */
    public void pinComment(Comment comment) {
        int index = indexOf(comment);
        if (index < 1) {
            return;
        }
        clearTopComment(1);
        getItems().remove(index);
        comment.setTopComment(true);
        getItems().add(1, comment);
        notifyDataSetChanged();
    }

    /** Takes the top flag off the comment at position; the list keeps its order. */
    public void hideComment(Comment comment, int position) {
        clearTopComment(position);
    }

    /** Removes the comment's row; a reply also leaves the primary comment's reply count. */
    public void removeComment(Comment comment) {
        int index = indexOf(comment);
        if (index < 0) {
            return;
        }
        getItems().remove(index);
        if (primaryComment != null && comment.getId() != primaryComment.getId()) {
            primaryComment.setChildCommentNum(primaryComment.getChildCommentNum() - 1);
        }
        notifyDataSetChanged();
    }

    public void updateLike(Comment comment) {
        int index = indexOf(comment);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    public void setHighlightCallback(Runnable highlightCallback) {
        this.highlightCallback = highlightCallback;
    }
}
