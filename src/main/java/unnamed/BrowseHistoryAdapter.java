/*
 * Shows a paged browse history of dividers, time headers and history entries, each picked by a
 * view type. getItemViewType chooses the type, createItemViewHolder builds the matching holder,
 * and bindItemViewHolder fills it. The three listeners given at construction reach article, post
 * and invisible rows. Positions past the data count go to the base adapter, which also binds the
 * footer before its hint text is replaced here.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.invisible.InvisibleViewHolder;
import com.vallenix.android.moment.post.homepage.browsehistory.BrowseDivider;
import com.vallenix.android.moment.post.homepage.browsehistory.BrowseHistory;
import com.vallenix.android.moment.post.homepage.browsehistory.article.BrowseArticleViewHolder;
import com.vallenix.android.moment.post.homepage.browsehistory.post.BrowsePostViewHolder;
import com.vallenix.android.moment.post.homepage.browsehistory.time.BrowseTime;
import com.vallenix.android.moment.post.homepage.browsehistory.time.BrowseTimeViewHolder;
import com.vallenix.android.paging.LoadState;
import com.vallenix.android.paging.R;

public class BrowseHistoryAdapter extends BaseItemAdapter<BaseData, RecyclerView.ViewHolder> {
    public final ArticleActionMenu articleListener;
    public final PostActionMenu postListener;
    public final InvisibleActionMenu invisibleListener;

    public BrowseHistoryAdapter(
            BaseItemAdapter.PageLoader pageLoader,
            ArticleActionMenu articleListener,
            PostActionMenu postListener,
            InvisibleActionMenu invisibleListener) {
        super(pageLoader);
        this.articleListener = articleListener;
        this.postListener = postListener;
        this.invisibleListener = invisibleListener;
    }

    /**
     * Lets the base adapter bind the footer first, then replaces its hint text. A failed next-page
     * load shows the retry text; any other state shows the browse-history limit message.
     */
    @Override
    public void bindLoadState(@NonNull RecyclerView.ViewHolder footerHolder,
                              int noMoreType,
                              LoadState nextLoadState) {
        super.bindLoadState(footerHolder, noMoreType, nextLoadState);
        String hintText;
        boolean isFailedState = nextLoadState != null && nextLoadState == LoadState.LOAD_NEXT_FAILED;
        if (isFailedState) {
            hintText = footerHolder.itemView.getContext().getString(R.string.click_retry_network_request);
        } else {
            hintText = footerHolder.itemView.getContext()
                    .getString(com.vallenix.android.moment.R.string.moment_browse_history_max_during);
        }
        ((TextView) footerHolder.itemView.findViewById(R.id.paging_no_more_hint))
                .setText(hintText);
    }

    @Override
    public void bindItemViewHolder(@NonNull RecyclerView.ViewHolder defaultHolder, int position) {
        switch (getItemViewType(position)) {
            // Dividers carry no data, so their holder needs no binding.
            case -100:
                break;
            case -101:
                ((BrowseTimeViewHolder) defaultHolder).bind(
                        (BrowseTime) getItem(position));
                break;
            case 1:
                ((BrowseArticleViewHolder) defaultHolder).bind(
                        ((BrowseHistory) getItem(position)).getArticle(),
                        articleListener
                );
                break;
            case 3:
                ((BrowsePostViewHolder) defaultHolder).bind(
                        ((BrowseHistory) getItem(position)).getPost(),
                        postListener
                );
                break;
            case 100:
                ((InvisibleViewHolder) defaultHolder).bindData(
                        ((BrowseHistory) getItem(position)).getInvisible(),
                        invisibleListener,
                        false);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only data positions are inspected. Later positions, such as the footer, keep the base
        // adapter's view types.
        if (position < getDataCount()) {
            // dividers and time headers are not BrowseHistory items
            BaseData item = getItem(position);
            if (item instanceof BrowseDivider) {
                return -100;
            }
            if (item instanceof BrowseTime) {
                return -101;
            }
            // Any item that is neither a divider nor a time header is cast to BrowseHistory, so
            // other BaseData subclasses would throw ClassCastException here.
            return ((BrowseHistory) getItem(position)).getType();
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(
            @NonNull ViewGroup parent,
            int viewType) {
        // The cases must match the types from getItemViewType and the casts in bindItemViewHolder.
        // An unknown type gets a holder around an empty View, and bindItemViewHolder's default
        // case leaves it unbound, so the row renders nothing.
        switch (viewType) {
            case -100:
                return new DividerViewHolder(parent);
            case -101:
                return new BrowseTimeViewHolder(parent);
            case 1:
                return new BrowseArticleViewHolder(parent);
            case 3:
                return new BrowsePostViewHolder(parent);
            case 100:
                return new InvisibleViewHolder(parent);
            default:
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
        }
    }
}
