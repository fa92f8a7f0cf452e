package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.home.feed.viewholder.ArticleViewHolder;
import com.vallenix.android.moment.home.feed.viewholder.PostViewHolder;

/**
 * A paged feed of posts and articles (the follow feed): a post row acts through the post action
 * router, an article row through the article menu.
 */
public class FeedAdapter extends BaseItemAdapter<BaseData, RecyclerView.ViewHolder> {

    public static final int TYPE_POST = 3;
    public static final int TYPE_ARTICLE = 1;

    public final ArticleActionMenu articleMenu;
    public final PostActionRouter postActions;

    public FeedAdapter(PageLoader pageLoader, ArticleActionMenu articleMenu, PostActionRouter postActions) {
        super(pageLoader);
        this.articleMenu = articleMenu;
        this.postActions = postActions;
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= getDataCount()) {
            return super.getItemViewType(position);
        }
        return getItem(position) instanceof Article ? TYPE_ARTICLE : TYPE_POST;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_ARTICLE ? new ArticleViewHolder(parent) : new PostViewHolder(parent);
    }

    @Override
    public void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseData item = getItem(position);
        if (holder instanceof ArticleViewHolder) {
            ((ArticleViewHolder) holder).bind((Article) item, articleMenu);
        } else {
            ((PostViewHolder) holder).bind((Post) item, postActions);
        }
    }

    /** Puts the post in place of the listed one with its id and redraws that row. */
    public void updatePost(Post post) {
        replace(post, post == null ? 0 : post.getId());
    }

    public void updateArticle(Article article) {
        replace(article, article == null ? 0 : article.getId());
    }

    /** A new post goes to the top of the feed. */
    public void addPost(Post post) {
        items.add(0, post);
        notifyItemInserted(0);
    }

    /** Sets the favoured state of the listed post or article with the id. */
    public void setFavored(long id, boolean favored) {
        for (int i = 0; i < getDataCount(); i++) {
            BaseData item = getItem(i);
            if (item instanceof Post && ((Post) item).getId() == id) {
                ((Post) item).setFavored(favored);
                notifyItemChanged(i);
            } else if (item instanceof Article && ((Article) item).getId() == id) {
                ((Article) item).setFavor(favored);
                notifyItemChanged(i);
            }
        }
    }

    public void replace(BaseData data, long id) {
        for (int i = 0; data != null && i < getDataCount(); i++) {
            BaseData item = getItem(i);
            if (item.getClass() == data.getClass()
                    && (item instanceof Post ? ((Post) item).getId() : ((Article) item).getId()) == id) {
                items.set(i, data);
                notifyItemChanged(i);
                return;
            }
        }
    }
}
