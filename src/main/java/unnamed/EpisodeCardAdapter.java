/*
 * Shows at most one row, the episode card given to setCard, with its picture loaded by Glide.
 * setCard stores the card and both handlers together and refreshes the list. Holders call back
 * through the adapter's click handler field, so they use whatever handler setCard set last. The
 * show handler runs each time the row is attached to the window, so scrolling it off and back
 * reports it again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallenix.android.module.video.databinding.ShoppingCartEpisodeCardBinding;
import com.vallenix.android.module.video.play.page.common.shoppingcart.EpisodeCard;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * The cart's header: the episode's card, its picture, which opens the card's page when tapped. It
 * has one row once a card is set and none before.
 */
public class EpisodeCardAdapter extends RecyclerView.Adapter<EpisodeCardAdapter.EpisodeCardViewHolder> {
    public EpisodeCard card;
    public ArticlePredicate<EpisodeCard, Boolean> clickHandler;
    public ArticlePredicate<EpisodeCard, Boolean> showHandler;

    public void setCard(EpisodeCard card, ArticlePredicate<EpisodeCard, Boolean> clickHandler,
                        ArticlePredicate<EpisodeCard, Boolean> showHandler) {
        this.card = card;
        this.clickHandler = clickHandler;
        this.showHandler = showHandler;
        // The item count switches between 0 and 1 with the card, so the whole set is refreshed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EpisodeCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The lambda reads the field at click time, not at creation, so a later setCard's handler
        // also reaches holders already made; setCard must have passed a non-null click handler
        // before the row can be tapped.
        return new EpisodeCardViewHolder(parent, card -> clickHandler.apply(card));
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeCardViewHolder holder, int position) {
        holder.bind(card);
    }

    /** The card is reported as shown each time its row comes on screen. */
    @Override
    public void onViewAttachedToWindow(@NonNull EpisodeCardViewHolder holder) {
        if (showHandler != null) {
            // Reports the card as the adapter holds it now, the same one that onBindViewHolder
            // bound.
            showHandler.apply(card);
        }
    }

    @Override
    public int getItemCount() {
        // A null card means no row, so onBindViewHolder and the attach callback only run once a
        // card is set.
        return card == null ? 0 : 1;
    }

    public static class EpisodeCardViewHolder extends RecyclerView.ViewHolder {
        public final ShoppingCartEpisodeCardBinding binding;
        public final ArticlePredicate<EpisodeCard, Boolean> clickHandler;

        public EpisodeCardViewHolder(ViewGroup parent, ArticlePredicate<EpisodeCard, Boolean> clickHandler) {
            this(ShoppingCartEpisodeCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), clickHandler);
        }

        public EpisodeCardViewHolder(ShoppingCartEpisodeCardBinding binding, ArticlePredicate<EpisodeCard, Boolean> clickHandler) {
            super(binding.getRoot());
            this.binding = binding;
            this.clickHandler = clickHandler;
        }

        public void bind(EpisodeCard card) {
            // Glide ties the load to the background view, and a new load into the same view
            // replaces the earlier request when the holder is rebound.
            Glide.with(binding.background).load(card.getPictureUrl()).into(binding.background);
            binding.card.setOnClickListener(v -> {
                clickHandler.apply(card);
                // The click is handed to the tracking helper after the handler has run.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
