/*
 * Shows Textbook items from ItemListAdapter in a RecyclerView. Each holder inflates its own row
 * and fills in the title, author, publisher with edition, and cover. Clicking a row opens the
 * textbook through RouteNavigator and reports a click event with the row's position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.souti.answer.R;
import com.vallenix.android.module.souti.answer.basedata.Textbook;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

public class TextbookAdapter2 extends ItemListAdapter<Textbook, TextbookAdapter2.TextbookViewHolder> {

    public static class TextbookViewHolder extends RecyclerView.ViewHolder {
        public TextbookViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.souti_answer_list_textbook_item, parent, false));
        }

        public void bind(Textbook textbook) {
            // A non-empty edition is appended to the publisher in parentheses: publisher "P" with
            // edition "3" shows "P(3)"; an empty edition leaves the publisher alone.
            String editionString = CollectionUtils.isEmptyText(textbook.getEdition()) ? "" : String.format(Locale.getDefault(), "(%s)", textbook.getEdition());
            ViewHelper helper = new ViewHelper(itemView);
            helper.setText(R.id.title, textbook.getName());
            helper.setText(R.id.author, textbook.getAuthor());
            helper.setText(R.id.sub_title, textbook.getPublisher() + editionString);
            helper.loadImage(R.id.cover, textbook.getCover());
            // The mask shows only when there is a non-empty cover; getCover() must not return null
            // here.
            helper.setVisible(R.id.cover_mask, !textbook.getCover().isEmpty());
            helper.setVisible(R.id.divider, false);
            // The listener is replaced on every bind, so it always uses the textbook from the
            // latest bind.
            helper.setOnClickListener(R.id.root, view -> {
                RouteNavigator.openTextbook(itemView.getContext(), textbook.getId(), "教材收藏页");

                EventTracker tracker = EventTracker.create();
                tracker.putString("element_content", "我的收藏教材");
                // Read at click time, not bind time, so it reflects the row's current adapter
                // position.
                tracker.putNumber("material_number", getBindingAdapterPosition());
                tracker.putNumber("material_id", textbook.getId());
                tracker.putString("material_name", textbook.getName());
                tracker.track("st_home_material_click");
                // Passes the clicked view to the analytics auto-track helper after the custom
                // event is sent.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    @NonNull
    @Override
    public TextbookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextbookViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull TextbookViewHolder holder, int position) {
        holder.bind(getItem(position));
    }
}
