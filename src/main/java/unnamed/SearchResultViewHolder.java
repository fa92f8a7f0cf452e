/*
 * Renders one row of IM search results. bind chooses content and the tap route by item kind, and
 * everything then goes through bindRow, which fills avatar, title, subtitle and time and installs
 * the click listener. Each tap opens a route first and records the click for analytics afterwards.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.im.R;
import com.vallenix.android.im.data.message.MessageLocatorExt;
import com.vallenix.android.im.search.common.SearchResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SearchResultViewHolder extends RecyclerView.ViewHolder {

    public SearchResultViewHolder(@NonNull ViewGroup viewGroup) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.im_search_item, viewGroup, false));
    }

    /**
     * Replaces any earlier listener, so a recycled row never keeps a stale tap target. The time
     * view is visible only for a positive timestamp, and it shows the date alone, formatted as
     * yyyy/MM/dd.
     */
    public void bindRow(String avatar, String title, CharSequence subTitle, long timestamp, View.OnClickListener onClickListener) {
        itemView.setOnClickListener(onClickListener);
        ViewHelper helper = new ViewHelper(itemView);
        helper.setImage(R.id.avatar, avatar, R.drawable.user_avatar_default, true);
        helper.setText(R.id.item_title, title);
        helper.setText(R.id.item_subtitle, subTitle);
        helper.setVisible(R.id.time, timestamp > 0);
        helper.setText(R.id.time, new SimpleDateFormat("yyyy/MM/dd").format(new Date(timestamp)));
    }

    /**
     * The keyword is captured by the message click handlers and is used when the tap happens, not
     * at bind time. Items that are neither Friend nor MessageGroup leave the row untouched.
     */
    public void bind(final String keyword, SearchResult.SearchItem searchItem) {
        if (searchItem instanceof SearchResult.Friend) {
            final SearchResult.Friend friend = (SearchResult.Friend) searchItem;
            // Friends pass a timestamp of 0, so their rows hide the time. A tap opens the chat at
            // /im/chat/<userId>.
            bindRow(friend.getAvatar(), friend.getItemName(), friend.getFrom(), 0, v -> {
                Router.getInstance().openPath(v.getContext(), String.format("/im/chat/%s", friend.getUserId()));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else if (searchItem instanceof SearchResult.MessageGroup) {
            final SearchResult.MessageGroup messageGroup = (SearchResult.MessageGroup) searchItem;
            // With exactly one hit, the row shows that message highlighted and tapping jumps
            // straight to it in the chat. The conversation id is set on the locator first, both
            // for the highlight and for the locator passed as a route parameter.
            if (messageGroup.getCount() == 1) {
                final MessageLocatorExt messageLocator = (MessageLocatorExt) messageGroup.getMessages().get(0);
                messageLocator.setConversationId(messageGroup.getConversationId());
                CharSequence msgHtml = messageLocator.genHighlightMsg(0xFF3C7CFC);
                bindRow(messageGroup.getAvatar(), messageGroup.getItemName(), msgHtml, messageLocator.getMsgTime(), v -> {
                    Router router = Router.getInstance();
                    Context context = v.getContext();
                    RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
                    builder.setPath(String.format("/im/chat/%s", messageGroup.getIdentify()));
                    builder.addParam("type", messageGroup.getConversationType());
                    builder.addParam("highlightText", keyword);
                    builder.addParam("locator", messageLocator);
                    router.open(context, builder.build());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                // With several hits, the subtitle shows the count, so 3 hits show "3条相关记录". A tap
                // opens the message-search page, passing the keyword and the whole group.
                bindRow(messageGroup.getAvatar(), messageGroup.getItemName(), String.format("%s条相关记录", messageGroup.getCount()), 0, v -> {
                    Router router = Router.getInstance();
                    Context context = v.getContext();
                    RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
                    builder.setPath("/im/search/message");
                    builder.addParam("keyword", keyword);
                    builder.addParam("messageGroup", messageGroup);
                    router.open(context, builder.build());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }
    }
}
