/*
 * Adapter for one conversation's keyword search results, paged through the PageLoader handed to
 * the base adapter. The locator builds each row's highlighted text, and every row shows the same
 * conversation avatar and name. The keyword set by setKeyword is only read when a row is tapped,
 * where it goes into the chat route as the text to highlight.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.im.R;
import com.vallenix.android.im.data.message.MessageLocatorExt;
import com.vallenix.android.im.search.common.SearchResult;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The rows of one conversation's matched messages: the conversation's avatar and name, the message
 * with the keyword's ranges in blue and its date; a tap opens the chat at that message.
 */
public class SearchHost extends BaseItemAdapter<MessageLocatorExt, SearchHost.ItemViewHolder> {

    public final SearchResult.MessageGroup messageGroup;
    /**
     * The keyword is null until setKeyword is called. It is read at tap time, so a later change
     * also reaches rows that are already bound.
     */
    public String keyword;

    public SearchHost(PageLoader pageLoader, SearchResult.MessageGroup messageGroup) {
        super(pageLoader);
        this.messageGroup = messageGroup;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_search_item, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position) {
        MessageLocatorExt locator = getItem(position);
        // The chat opened from the row needs the conversation the message belongs to.
        locator.setConversationId(messageGroup.getConversationId());
        if (!StringUtils2.isEmpty(messageGroup.getAvatar())) {
            ImageLoader.with(holder.avatar).load(messageGroup.getAvatar()).into(holder.avatar);
        }
        holder.title.setText(messageGroup.getItemName());
        // The colour is ARGB, an opaque blue, applied to the keyword ranges that the locator
        // marks.
        holder.subtitle.setText(locator.genHighlightMsg(0xFF3C7CFC));
        // A message time of 0 or less hides the date, though the text is still set either way.
        holder.time.setVisibility(locator.getMsgTime() > 0 ? View.VISIBLE : View.GONE);
        holder.time.setText(new SimpleDateFormat("yyyy/MM/dd").format(new Date(locator.getMsgTime())));
        holder.itemView.setOnClickListener(v -> {
            RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
            // The route path carries the conversation's identify. The type, the keyword to
            // highlight and the locator, which now holds the conversation id, go as parameters.
            builder.setPath(String.format("/im/chat/%s", messageGroup.getIdentify()));
            builder.addParam("type", messageGroup.getConversationType());
            builder.addParam("highlightText", keyword);
            builder.addParam("locator", locator);
            Router.getInstance().open(v.getContext(), builder.build());
        });
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView title;
        public final TextView subtitle;
        public final TextView time;

        /**
         * Looks up the four row views once per holder, so binding never searches the layout again.
         */
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            title = itemView.findViewById(R.id.item_title);
            subtitle = itemView.findViewById(R.id.item_subtitle);
            time = itemView.findViewById(R.id.time);
        }
    }
}
