package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.paging.LoadState;
import com.vallenix.android.paging.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list's adapter: the items, then one load-state row. While more pages may follow, the
 * row shows progress and, once it is bound, asks the page loader for the next page; after a failed
 * page it offers a retry, at the end it says there is no more.
 */
public abstract class BaseItemAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** View type of the load-state row, the value that adapters with view types of their own give it. */
    public static final int VIEW_TYPE_LOAD_STATE = -19870812;

    /** Asks for the next page; after a failed page only when retry is true. */
    public interface PageLoader {
        void loadNextPage(boolean retry);
    }

    /** The page loader under the names some screens give it. */
    public interface LoadMoreListener extends PageLoader {
    }

    public interface NextPageLoader extends PageLoader {
    }

    public final PageLoader pageLoader;
    public List<T> items = new ArrayList<>();
    public LoadState loadState;

    public BaseItemAdapter(PageLoader pageLoader) {
        this.pageLoader = pageLoader;
    }

    public abstract VH createItemViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void bindItemViewHolder(@NonNull VH holder, int position);

    public void setPageData(PageData<T> pageData) {
        items = pageData == null ? new ArrayList<>() : pageData.items;
        notifyDataSetChanged();
    }

    public void setLoadState(LoadState loadState) {
        this.loadState = loadState;
        if (getItemCount() > 0) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    public LoadState getLoadState() {
        return loadState;
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public int getDataCount() {
        return items.size();
    }

    /** The items and, below them, the load-state row; an empty list has no rows at all. */
    @Override
    public int getItemCount() {
        return items.isEmpty() ? 0 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position >= items.size() ? VIEW_TYPE_LOAD_STATE : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOAD_STATE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_list_footer, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return createItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_LOAD_STATE) {
            bindLoadState(holder, position, loadState);
        } else {
            bindItemViewHolder((VH) holder, position);
        }
    }

    /**
     * Shows the load-state row for the state; while more pages may follow, binding it asks for
     * the next one.
     */
    public void bindLoadState(@NonNull RecyclerView.ViewHolder holder, int position, LoadState state) {
        View progress = holder.itemView.findViewById(R.id.paging_progress_bar);
        TextView hint = holder.itemView.findViewById(R.id.paging_no_more_hint);
        holder.itemView.setOnClickListener(null);
        holder.itemView.setVisibility(View.VISIBLE);
        if (state == LoadState.LOADING_NEXT || state == LoadState.INIT_LOAD_SUCCESS
                || state == LoadState.LOAD_NEXT_SUCCESS) {
            progress.setVisibility(View.VISIBLE);
            hint.setVisibility(View.GONE);
            if (state != LoadState.LOADING_NEXT && pageLoader != null) {
                // Posted: a load started inside a layout pass would change the list while it is
                // laid out. A row bound again for the same state asks only once.
                holder.itemView.post(() -> {
                    if (loadState == state) {
                        pageLoader.loadNextPage(false);
                    }
                });
            }
        } else if (state == LoadState.LOAD_NEXT_FAILED) {
            progress.setVisibility(View.GONE);
            hint.setVisibility(View.VISIBLE);
            hint.setText(R.string.paging_load_next_failed);
            holder.itemView.setOnClickListener(v -> {
                if (pageLoader != null) {
                    pageLoader.loadNextPage(true);
                }
            });
        } else if (state == LoadState.LOAD_FINISHED) {
            progress.setVisibility(View.GONE);
            hint.setVisibility(View.VISIBLE);
            hint.setText(R.string.paging_no_more);
        } else {
            // The first load, its failure and an empty list are shown by the page's state views.
            progress.setVisibility(View.GONE);
            hint.setVisibility(View.GONE);
        }
    }
}
