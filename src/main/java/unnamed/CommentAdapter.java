/*
 * Extends CommentListAdapter to put a question row before the comments. A view type equal to
 * headerType makes a QuestionHolder, and any other type is left to the parent. Binding gives the
 * question row its question, and gives each comment row the question's user along with the
 * comment. addComment inserts top-level comments at index 1, just below the question, and hands
 * replies to addChildComment.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.moment.comment.CommentViewHolder;
import com.vallenix.android.moment.comment.data.Comment;
import com.vallenix.android.moment.question.data.QuestionDetail;

/**
 * The comment list under a question: position 0 holds the question (its title and text), later
 * positions its comments, as CommentListAdapter keeps them under a post.
 */
public class CommentAdapter extends CommentListAdapter {

    public final QuestionDetail questionDetail;

    public CommentAdapter(BaseItemAdapter.PageLoader pageLoader, QuestionDetail questionDetail, ListConfig config,
                          CommentViewHolder.Listener listener, long highlightCommentId) {
        super(config.activity, pageLoader, CommentViewHolder.from(listener), highlightCommentId, null);
        this.questionDetail = questionDetail;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == headerType) {
            return new QuestionHolder(parent);
        }
        return super.createItemViewHolder(parent, viewType);
    }

    @Override
    public void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows are told apart by holder class, so whichever row headerType maps to is bound with
        // the question.
        if (holder instanceof QuestionHolder) {
            ((QuestionHolder) holder).bind(questionDetail.getQuestion());
        } else {
            Comment comment = (Comment) getItem(position);
            ((CommentViewHolder) holder).bind(questionDetail.getQuestion().getQuestionUser(), null, comment,
                    expandedStates, commentListener, position);
        }
    }

    /** Redraws the comment's row, e.g. after its like changed. */
    public void refreshComment(Comment comment) {
        updateLike(comment);
    }

    /**
     * Puts a new comment first under the question, or a reply under its parent; answers the row to
     * scroll to.
     */
    public int addComment(Comment parent, Comment comment) {
        if (parent == null) {
            // Index 1 keeps the question on top. With the question and three comments, the new one
            // becomes the second of five items.
            getItems().add(1, comment);
            // Every row after index 1 shifts down one place, so the whole list is redrawn.
            notifyDataSetChanged();
            return 1;
        }
        addChildComment(parent, comment);
        // A negative index from indexOf is raised to 0, the question's row.
        return Math.max(indexOf(parent), 0);
    }

    /** Opens or folds the comment's text. */
    public void expandComment(Comment comment) {
        int key = (int) comment.getId();
        // Flips the comment's expanded flag, keyed by its id cast to int, then redraws its row
        // through updateLike.
        expandedStates.put(key, !expandedStates.get(key));
        updateLike(comment);
    }

    public void expandReplies(Comment comment, int position) {
        notifyItemChanged(position);
    }

    public static class QuestionHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView contentView;

        public QuestionHolder(ViewGroup parent) {
            super(new LinearLayout(parent.getContext()));
            LinearLayout layout = (LinearLayout) itemView;
            layout.setOrientation(LinearLayout.VERTICAL);
            // The root is built in code, so its layout params are set here to fill the list's
            // width and wrap its content's height.
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // 16 dp in pixels: at density 3.0 this is 48 px.
            int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
            layout.setPadding(pad, pad, pad, pad);
            titleView = new TextView(parent.getContext());
            titleView.setTextSize(18);
            contentView = new TextView(parent.getContext());
            layout.addView(titleView);
            layout.addView(contentView);
        }

        public void bind(Question question) {
            titleView.setText(question.getTitle());
            contentView.setText(question.getContent());
        }
    }
}
