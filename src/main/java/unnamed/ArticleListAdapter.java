/*
 * Adapts a paged article list to rows: the page loader goes to the base adapter, each row gets a
 * fresh ArticleViewHolder, and binding hands the row's article together with the one shared action
 * menu to the holder.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.moment.home.feed.viewholder.ArticleViewHolder;

/**
 * A paged list of articles, one ArticleViewHolder a row, all acting through one menu.
 */
public class ArticleListAdapter extends BaseItemAdapter<Article, ArticleViewHolder> {

    /**
     * One instance serves every row; it is set once in the constructor.
     */
    public final ArticleActionMenu menu;

    public ArticleListAdapter(PageLoader pageLoader, ArticleActionMenu menu) {
        super(pageLoader);
        this.menu = menu;
    }

    @Override
    public ArticleViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArticleViewHolder(parent);
    }

    @Override
    public void bindItemViewHolder(@NonNull ArticleViewHolder holder, int position) {
        holder.bind(getItem(position), menu);
    }
}
