/*
 * Shows a paged list of textbooks; the base adapter supplies items and paging through the given
 * page loader. TextbookViewHolder binds each row from one Textbook, filling title, author,
 * publisher with edition, and the cover. Tapping a row opens the textbook by id with a source
 * label and then reports the click to analytics.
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

public class TextbookAdapter extends BaseItemAdapter<Textbook, TextbookAdapter.TextbookViewHolder> {
    public TextbookAdapter(BaseItemAdapter.PageLoader pageLoader) {
        super(pageLoader);
    }

    @Override
    public void bindItemViewHolder(@NonNull TextbookViewHolder textbookViewHolder, int i) {
        // The last-row flag is true only at position getItemCount() - 2; with a count of 10,
        // position 8 gets it and hides its divider.
        textbookViewHolder.bind(getItem(i), i == getItemCount() - 2);
    }

    @Override
    public TextbookViewHolder createItemViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // There is only one row layout, so the view type argument is ignored.
        return new TextbookViewHolder(viewGroup);
    }

    public static class TextbookViewHolder extends RecyclerView.ViewHolder {
        public TextbookViewHolder(@NonNull ViewGroup viewGroup) {
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.souti_answer_list_textbook_item, viewGroup, false));
        }

        public void bind(final Textbook textbook, boolean z) {
            // A non-empty edition is wrapped in parentheses and appended to the publisher, so "X
            // Press" with edition "2" shows "X Press(2)"; an empty edition adds nothing.
            String edition = StringUtils.isEmptyText(textbook.getEdition()) ? "" : String.format(Locale.getDefault(), "(%s)", textbook.getEdition());
            ViewHelper viewHelper = new ViewHelper(this.itemView);
            viewHelper.setText(R.id.title, textbook.getName());
            viewHelper.setText(R.id.author, textbook.getAuthor());
            viewHelper.setText(R.id.sub_title, textbook.getPublisher() + edition);
            viewHelper.loadImage(R.id.cover, textbook.getCover());
            // The mask shows only when the cover string is non-empty; getCover must not return
            // null here.
            viewHelper.setVisible(R.id.cover_mask, !textbook.getCover().isEmpty());
            viewHelper.setVisible(R.id.divider, !z);
            viewHelper.setOnClickListener(R.id.root, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap uses the textbook captured at bind time, so a rebound holder gets a
                    // new listener for its new item.
                    TextbookNavigator.open(TextbookViewHolder.this.itemView.getContext(), textbook.getId(), "教材列表页");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
