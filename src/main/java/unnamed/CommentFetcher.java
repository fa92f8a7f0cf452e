package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.ke.detail.contents.LectureComment;

/**
 * The list of a lecture's comments, one LectureCommentViewHolder each; reaching the end asks the
 * page loader for more.
 */
public class CommentFetcher extends BaseItemAdapter<LectureComment, LectureCommentViewHolder> {

    public CommentFetcher(PageLoader pageLoader) {
        super(pageLoader);
    }

    @Override
    public LectureCommentViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LectureCommentViewHolder(parent);
    }

    @Override
    public void bindItemViewHolder(@NonNull LectureCommentViewHolder holder, int position) {
        holder.bind(getItem(position));
    }
}
