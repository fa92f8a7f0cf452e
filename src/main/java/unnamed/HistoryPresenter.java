/*
 * Lays out the history list's rows by each item's local type. A date row shows only its date, and
 * any other row is bound as a photo search. A photo row loads the search picture, sets which
 * answer-state views show from the item's subscribe status, and sends a tap on the row or on four
 * of its views to onHistoryClick.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.souti.history.History;
import com.vallenix.android.module.souti.search.databinding.SoutiHistoryDateItemViewBinding;
import com.vallenix.android.module.souti.search.databinding.SoutiHistoryImgItemViewBinding;

/**
 * The older history list's rows: a date row, or a photo search with its picture and the state of
 * its answer (subscribed, being answered, or ready); a tap on a search opens its result.
 */
public class HistoryPresenter extends BaseItemAdapter<History, RecyclerView.ViewHolder> {

    public final Callback<History> onHistoryClick;

    public HistoryPresenter(PageLoader pageLoader, Callback<History> onHistoryClick) {
        super(pageLoader);
        this.onHistoryClick = onHistoryClick;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the data count fall back to the base adapter's type, as they hold no
        // loaded item.
        return position < getDataCount() ? getItem(position).getLocalType() : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than the date type gets the photo layout.
        return viewType == History.HISTORY_TYPE_DATE
                ? new BindingViewHolder<>(parent, SoutiHistoryDateItemViewBinding.class)
                : new BindingViewHolder<>(parent, SoutiHistoryImgItemViewBinding.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        History history = getItem(position);
        Object binding = ((BindingViewHolder<Object>) holder).binding;
        if (binding instanceof SoutiHistoryDateItemViewBinding) {
            ((SoutiHistoryDateItemViewBinding) binding).dateText.setText(history.getLocalDate());
            return;
        }
        SoutiHistoryImgItemViewBinding item = (SoutiHistoryImgItemViewBinding) binding;
        ImageLoader.with(item.searchPic).load(history.getSearchPicUrl()).into(item.searchPic);
        int status = history.getIsSubscribed();
        // The no-need and has-result statuses both count as answered: the subscribed hint hides
        // and the check-solution view shows. Any other status does the reverse.
        boolean hasResult = status == History.SUBSCRIBE_NO_NEED_STATUS || status == History.SUBSCRIBE_HAS_RESULT_STATUS;
        item.subscribedHint.setVisibility(hasResult ? View.GONE : View.VISIBLE);
        item.checkSolution.setVisibility(hasResult ? View.VISIBLE : View.GONE);
        // The subscribing view shows only for the no-result status, and the add-subscribe view
        // only for the no-status one, whatever hasResult is.
        item.subscribing.setVisibility(status == History.SUBSCRIBE_NO_RESULT_STATUS ? View.VISIBLE : View.GONE);
        item.addSubscribe.setVisibility(status == History.SUBSCRIBE_NO_STATUS ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> onHistoryClick.accept(history));
        // The same handler is set on each of these views, so a tap on any of them does what a tap
        // on the row does.
        for (View button : new View[]{item.searchPic, item.checkSolution, item.subscribing, item.addSubscribe}) {
            button.setOnClickListener(v -> onHistoryClick.accept(history));
        }
    }
}
