package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.home.feed.viewholder.PostViewHolder;

/**
 * A paged list of posts, one PostViewHolder a row, all acting through one set of post actions.
 */
public class PostAdapter extends BaseItemAdapter<Post, PostViewHolder> {

    public final PostActions actions;

    public PostAdapter(PageLoader pageLoader, PostActions actions) {
        super(pageLoader);
        this.actions = actions;
    }

    @Override
    public PostViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PostViewHolder(parent);
    }

    @Override
    public void bindItemViewHolder(@NonNull PostViewHolder holder, int position) {
        holder.bind(getItem(position), actions);
    }

    /** Puts the post in place of the listed one with its id and redraws that row. */
    public void updateItem(Post post) {
        int position = indexOf(post);
        if (position >= 0) {
            items.set(position, post);
            notifyItemChanged(position);
        }
    }

    public void removeItem(Post post) {
        int position = indexOf(post);
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public int indexOf(Post post) {
        for (int i = 0; post != null && i < items.size(); i++) {
            if (items.get(i).getId() == post.getId()) {
                return i;
            }
        }
        return -1;
    }
}
