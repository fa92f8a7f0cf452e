/*
 * Adapts a paged list of Phrase items to PhraseListItemViewHolder rows, with paging left to the
 * loader given to the base adapter. All rows share the one action listener passed in, so item
 * actions from any row reach the same handler.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.im.chat.subpage.phrase.Phrase;
import com.vallenix.android.im.chat.subpage.phrase.list.PhraseListItemViewHolder;

public class PhraseAdapter extends BaseItemAdapter<Phrase, PhraseListItemViewHolder> {
    public PhraseListItemViewHolder.ItemActionListener listener;

    public PhraseAdapter(BaseItemAdapter.PageLoader loader,
                         PhraseListItemViewHolder.ItemActionListener listener){
        super(loader);
        this.listener = listener;
    }

    @Override
    public void bindItemViewHolder(@NonNull PhraseListItemViewHolder holder, int position) {
        holder.bind(getItem(position), listener);
    }

    @Override
    public PhraseListItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhraseListItemViewHolder(parent);
    }
}
