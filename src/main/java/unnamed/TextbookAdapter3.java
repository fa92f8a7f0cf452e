/*
 * Recycler adapter that shows textbooks from the inherited item list, one row each.
 * onBindViewHolder takes the item at the position, and the holder fills title, author, publisher
 * with edition and cover, shows the cover mask only when the cover value is non-empty, and hides
 * the divider. Tapping a row opens the textbook by id and then records a click event with the row
 * position, id and name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.souti.answer.R;
import com.vallenix.android.module.souti.answer.basedata.Textbook;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

public class TextbookAdapter3 extends ItemListAdapter<Textbook, TextbookAdapter3.TextbookViewHolder> {

    public static class TextbookViewHolder extends RecyclerView.ViewHolder {
        public TextbookViewHolder(@NonNull ViewGroup parent) {
            // attachToRoot is false: the RecyclerView attaches the row itself, while parent still
            // supplies the layout params.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.souti_answer_list_textbook_item, parent, false));
        }

        public void bind(final Textbook textbook) {
            // An empty edition adds nothing; otherwise it is wrapped in parentheses, so publisher
            // "P" with edition "2" shows "P(2)".
            String edition = EmptyUtils.isEmpty(textbook.getEdition()) ? "" : String.format(Locale.getDefault(), "(%s)", textbook.getEdition());
            final ViewHelper helper = new ViewHelper(this.itemView);
            helper.setText(R.id.title, textbook.getName());
            helper.setText(R.id.author, textbook.getAuthor());
            helper.setText(R.id.sub_title, textbook.getPublisher() + edition);
            helper.setImage(R.id.cover, textbook.getCover());
            // getCover must not be null here, since isEmpty is called on it.
            helper.setVisible(R.id.cover_mask, !textbook.getCover().isEmpty());
            helper.setVisible(R.id.divider, false);
            helper.setOnClickListener(R.id.root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // textbook is captured at bind time; each bind installs a new listener, so a
                    // recycled row opens the item it now shows.
                    RouteNavigator.navigate(TextbookViewHolder.this.itemView.getContext(), textbook.getId(), "教材列表页");
                    EventTracker tracker = EventTracker.getInstance();
                    tracker.putString("element_content", "教材答案");
                    // Read at click time, so it reflects the current row position, which is
                    // RecyclerView.NO_POSITION (-1) if the item was removed.
                    tracker.putNumber("material_number", getBindingAdapterPosition());
                    tracker.putNumber("material_id", textbook.getId());
                    tracker.putString("material_name", textbook.getName());
                    tracker.track("st_home_material_click");
                    // Passes the clicked view to the analytics SDK's auto-track helper.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    @NonNull
    public TextbookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextbookViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull TextbookViewHolder holder, int position) {
        holder.bind(getItem(position));
    }
}
