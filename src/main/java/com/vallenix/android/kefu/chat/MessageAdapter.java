/*
 * Binds each Message in a held list to a reused row holder. Each bind resets the row's side,
 * colours, click handler and menu children before filling them in again. menuOf parses the
 * message's msgtype extension to decide whether a menu is drawn. Otherwise, the message type
 * decides the text, and file rows read their download progress from chatPresenter. setPresenters
 * has to run before a file or menu row is bound or clicked, because those paths call the
 * presenters without a null check.
 */
package com.vallenix.android.kefu.chat;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.vallenix.android.kefu.R;
import com.vallenix.android.kefu.util.ContextMenuUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChatMenu;

/**
 * The customer-service chat's rows: the visitor's messages on the right, the agent's on the left.
 * A message that carries a menu (msgtype choice) lists its items; a click on one goes to the
 * service selection for the app's own category menu, else to the chat (the agent's robot menu).
 * A long press offers copy (texts) and delete; a file row downloads or opens its file.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setData supplies the shared list.
     */
    public List<Message> messages = new ArrayList<>();

    public ChatPresenter chatPresenter;

    public ImServiceSelectPresenter selectPresenter;

    public ContextMenuUtils.ContextMenuItemListener menuClickListener;

    public void setPresenters(ChatPresenter chatPresenter, ImServiceSelectPresenter selectPresenter) {
        this.chatPresenter = chatPresenter;
        this.selectPresenter = selectPresenter;
    }

    public void setOnMenuClickListener(ContextMenuUtils.ContextMenuItemListener listener) {
        this.menuClickListener = listener;
    }

    /** The list is held, not copied: whoever changes it makes the notify calls. */
    public void setData(List<Message> messages) {
        this.messages = messages;
    }

    public void updateMessage(Message message) {
        // indexOf compares by Message.equals, so the instance passed in must match one already in
        // the list; an unknown message triggers no refresh.
        int position = messages.indexOf(message);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.kefu_message_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Message message = messages.get(position);
        boolean received = message.direct() == Message.Direct.RECEIVE;
        // Received messages align to the start edge and sent ones to the end edge; bubble and text
        // colours follow the same split.
        holder.row.setGravity(received ? Gravity.START : Gravity.END);
        holder.content.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(),
                received ? R.color.kefu_bubble_receive : R.color.kefu_bubble_send));
        holder.content.setTextColor(received ? 0xFF14161A : 0xFFFFFFFF);
        // Holders are recycled, so the click handler and menu items left by a previous message are
        // cleared before this message is bound.
        holder.content.setOnClickListener(null);
        holder.menu.removeAllViews();

        JSONObject choice = menuOf(message);
        if (choice != null) {
            holder.content.setText(choice.optString("title"));
            // A message with a custom type sends its item clicks to selectPresenter; any other
            // message sends them to chatPresenter. Both act as a ChatMenu.Listener here.
            ChatMenu.Listener listener = EasemobHelper.getCustomType(message) != null ? selectPresenter : chatPresenter;
            JSONArray items = choice.optJSONArray("items");
            // A missing items array is skipped by the null check in the loop condition, leaving
            // only the title.
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                TextView itemView = new TextView(holder.itemView.getContext());
                itemView.setPadding(0, 12, 0, 12);
                itemView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.kefu_menu_item));
                itemView.setText(item.optString("name"));
                // Each click passes the item's id and name as strings; optString yields "" for a
                // missing key.
                itemView.setOnClickListener(v -> listener.onMenuClick(item.optString("id"), item.optString("name")));
                holder.menu.addView(itemView);
            }
        } else if (message.getType() == Message.Type.TXT) {
            holder.content.setText(((EMTextMessageBody) message.body()).getMessage());
        } else if (message.getType() == Message.Type.IMAGE) {
            holder.content.setText("[图片]");
        } else if (message.getType() == Message.Type.FILE && message.body() instanceof EMFileMessageBody) {
            // A null progress means no download has been started, and a negative value means the
            // download failed.
            Integer progress = chatPresenter.getDownloadProgress(message);
            String name = ((EMFileMessageBody) message.body()).getFileName();
            // For example, a file named report.pdf shows "report.pdf" with no progress,
            // "report.pdf 42%" at 42, and the name followed by the failure label at -1.
            holder.content.setText(progress == null ? name : name + " " + (progress < 0 ? "下载失败" : progress + "%"));
            holder.content.setOnClickListener(v -> chatPresenter.downloadFile(message));
        } else {
            holder.content.setText("[暂不支持的消息]");
        }
        // only a text can be copied
        ContextMenuUtils.MenuType[] menuTypes = message.getType() == Message.Type.TXT
                ? ContextMenuUtils.MenuType.values()
                : new ContextMenuUtils.MenuType[]{ContextMenuUtils.MenuType.MENU_DELETE};
        ContextMenuUtils.setupContextMenu(holder.content, message, menuTypes, menuClickListener);
    }

    /** The "choice" of a message's msgtype (a menu), or null when it has none. */
    public static JSONObject menuOf(Message message) {
        // Any value stored under msgtype is accepted; String.valueOf turns it into text so that it
        // can be parsed as JSON.
        Object msgtype = message.ext().get("msgtype");
        if (msgtype == null) {
            return null;
        }
        try {
            // Text that is not a JSON object throws here, and the catch turns that into "no menu".
            JSONObject choice = new JSONObject(String.valueOf(msgtype)).optJSONObject("choice");
            // A choice without items counts as no menu, so such a message falls through to the
            // type-based text.
            return choice != null && choice.has("items") ? choice : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout row;
        public final TextView content;
        public final LinearLayout menu;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            row = itemView.findViewById(R.id.kefu_message_row);
            content = itemView.findViewById(R.id.kefu_message_content);
            menu = itemView.findViewById(R.id.kefu_message_menu);
        }
    }
}
