/*
 * Feeds a list of chat messages to a RecyclerView, choosing one holder class per numeric message
 * type and binding each row with the shared listener, selection set and selection flag.
 * getItemViewType turns a message into an integer, onCreateViewHolder maps that integer to a
 * holder and layout, and onBindViewHolder casts the message to the class that holder expects, so
 * the three must stay in step. Read status is recomputed from readStatusEnabled and lastReadTime
 * on every full bind. A "refresh_read_status" payload redraws only rows whose status actually
 * changed. Selection state is held here in the adapter and handed to holders at bind time.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.utils.ReadStatusRenderUtils;
import com.vallenix.android.im.chat.view_holder.ChatViewHolder;
import com.vallenix.android.im.chat.view_holder.SoundViewHolder;
import com.vallenix.android.im.chat.view_holder.Style5ViewHolder;
import com.vallenix.android.im.chat.view_holder.SystemMessageViewHolder;
import com.vallenix.android.im.chat.view_holder.SystemTipsViewHolder;
import com.vallenix.android.im.data.message.CallLogMessage;
import com.vallenix.android.im.data.message.EmoticonMessage;
import com.vallenix.android.im.data.message.FileMessage;
import com.vallenix.android.im.data.message.ImageMessage;
import com.vallenix.android.im.data.message.InterviewQAMessage;
import com.vallenix.android.im.data.message.InvalidMessage;
import com.vallenix.android.im.data.message.Message;
import com.vallenix.android.im.data.message.One2OnePromptMessage;
import com.vallenix.android.im.data.message.Style1Message;
import com.vallenix.android.im.data.message.Style2Message;
import com.vallenix.android.im.data.message.Style3Message;
import com.vallenix.android.im.data.message.Style5Message;
import com.vallenix.android.im.data.message.SystemTipsMessage;
import com.vallenix.android.im.data.message.TextMessage;
import com.vallenix.android.im.data.message.VideoMessage;
import com.vallenix.android.im.data.message.VoiceMessage;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored as passed in, not copied; every count, view type and bind reads it live, so the
     * caller must notify the adapter after changing it.
     */
    public final List<Message> messages;

    /**
     * Passed to selection-aware holders on each bind; changing it alone does not redraw rows
     * already on screen.
     */
    public boolean selectionMode;

    /**
     * Holders receive this set directly in bindWithSelection. Turning selection mode off empties it.
     */
    public final Set<Message> selectedMessages = new HashSet<>();

    /**
     * Shared by every holder bound through bind(message, listener) or bindWithSelection; holders
     * bound with the plain bind(message) never receive it.
     */
    public final ChatActionListener listener;

    /**
     * Compared against each message by ReadStatus.of, and only takes effect on the next full bind
     * or a "refresh_read_status" payload bind.
     */
    public long lastReadTime;

    /**
     * Fixed at construction and passed with lastReadTime to every ReadStatus.of call.
     */
    public final boolean readStatusEnabled;

    public MessageAdapter(@NonNull List<Message> messages, ChatActionListener listener, boolean readStatusEnabled) {
        this.messages = messages;
        this.listener = listener;
        this.readStatusEnabled = readStatusEnabled;
    }

    /**
     * Returns the live set rather than a copy, so changes made by the caller reach holders on
     * their next bind.
     */
    public Set<Message> getSelectedMessages() {
        return selectedMessages;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    /**
     * Only leaving selection mode empties selectedMessages; entering it keeps whatever is already
     * in the set. No notify call is made here, so rows show the new mode only once they are
     * rebound.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        if (!selectionMode) {
            selectedMessages.clear();
        }
    }

    /**
     * Stores the value only; pair it with a "refresh_read_status" notify so rows whose status
     * changes get redrawn.
     */
    public void setLastReadTime(long lastReadTime) {
        this.lastReadTime = lastReadTime;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        Message model = messages.get(position);
        // if the message has been revoked, then show the tips
        if (model != null && model.hasRevoked()) {
            // A revoked message gets type 10 whatever its own type is, and onCreateViewHolder maps
            // 10 to SystemMessageViewHolder, as it does 6 and 24.
            return 10;
        }
        // A null entry falls back to the adapter default of 0, which no case in onCreateViewHolder
        // matches, so it gets an InvalidMessageViewHolder.
        return (model != null) ? model.getType() : super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Message message = messages.get(position);
        // Status is stored on the message before binding so the holder reads the current value;
        // the payload overload later compares against this stored value.
        message.setReadStatus(ReadStatusRenderUtils.ReadStatus.of(message, readStatusEnabled, lastReadTime));
        // Each cast relies on onCreateViewHolder having picked the holder from this same message's
        // type, e.g. type 2 yields an ImageMessageViewHolder and the message is bound as an
        // ImageMessage. A holder matching no branch is left unbound.
        if (holder instanceof TextMessageViewHolder) {
            ((TextMessageViewHolder) holder).bindWithSelection((TextMessage) message, listener, selectedMessages, selectionMode);
        } else if (holder instanceof ImageMessageViewHolder) {
            ((ImageMessageViewHolder) holder).bindWithSelection((ImageMessage) message, listener, selectedMessages, selectionMode);
        } else if (holder instanceof SoundViewHolder) {
            ((SoundViewHolder) holder).bindWithSelection((VoiceMessage) message, listener, selectedMessages, selectionMode);
        } else if (holder instanceof FileMessageViewHolder) {
            ((FileMessageViewHolder) holder).bindWithSelection((FileMessage) message, listener, selectedMessages, selectionMode);
        } else if (holder instanceof VideoMessageViewHolder) {
            ((VideoMessageViewHolder) holder).bindWithSelection((VideoMessage) message, listener, selectedMessages, selectionMode);
        } else if (holder instanceof SystemMessageViewHolder) {
            ((SystemMessageViewHolder) holder).bind(message, listener);
        } else if (holder instanceof SystemTipsViewHolder) {
            ((SystemTipsViewHolder) holder).bind((SystemTipsMessage) message);
        } else if (holder instanceof InterviewQAMessageViewHolder) {
            // Messages that support forwarding get the selection-aware bind with listener and
            // selection state; the others get the plain bind, which receives neither, and the same
            // split applies to the next four holder kinds.
            if (message.isSupportForward()) {
                ((InterviewQAMessageViewHolder) holder).bindWithSelection((InterviewQAMessage) message, listener, selectedMessages, selectionMode);
            } else {
                ((InterviewQAMessageViewHolder) holder).bind((InterviewQAMessage) message);
            }
        } else if (holder instanceof One2OnePromptMessageViewHolder) {
            if (message.isSupportForward()) {
                ((One2OnePromptMessageViewHolder) holder).bindWithSelection((One2OnePromptMessage) message, listener, selectedMessages, selectionMode);
            } else {
                ((One2OnePromptMessageViewHolder) holder).bind((One2OnePromptMessage) message);
            }
        } else if (holder instanceof Style1MessageViewHolder) {
            if (message.isSupportForward()) {
                ((Style1MessageViewHolder) holder).bindWithSelection((Style1Message) message, listener, selectedMessages, selectionMode);
            } else {
                ((Style1MessageViewHolder) holder).bind((Style1Message) message);
            }
        } else if (holder instanceof Style2MessageViewHolder) {
            if (message.isSupportForward()) {
                ((Style2MessageViewHolder) holder).bindWithSelection((Style2Message) message, listener, selectedMessages, selectionMode);
            } else {
                ((Style2MessageViewHolder) holder).bind((Style2Message) message);
            }
        } else if (holder instanceof Style3MessageViewHolder) {
            if (message.isSupportForward()) {
                ((Style3MessageViewHolder) holder).bindWithSelection((Style3Message) message, listener, selectedMessages, selectionMode);
            } else {
                ((Style3MessageViewHolder) holder).bind((Style3Message) message);
            }
        } else if (holder instanceof Style5ViewHolder) {
            ((Style5ViewHolder) holder).bind((Style5Message) message);
        } else if (holder instanceof CallLogMessageViewHolder) {
            ((CallLogMessageViewHolder) holder).bind((CallLogMessage) message);
        } else if (holder instanceof EmoticonMessageViewHolder) {
            ((EmoticonMessageViewHolder) holder).bindWithSelection((EmoticonMessage) message, listener, selectedMessages, selectionMode);
        } else if (holder instanceof InvalidMessageViewHolder) {
            ((InvalidMessageViewHolder) holder).bind((InvalidMessage) message);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Types 1 and 7 both map to text; 6, 10 and 24 share the system message layout; 16 uses
        // the tips layout and 25 the rich text layout; every other value, including 0, falls to
        // InvalidMessageViewHolder on the standard item layout.
        switch (viewType) {
            case 1:
            case 7:
                viewHolder = new TextMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_message_item_view, parent, false));
                break;
            case 2:
                viewHolder = new ImageMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_message_item_view, parent, false));
                break;
            case 3:
                viewHolder = new SoundViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_message_item_view, parent, false));
                break;
            case 12:
                viewHolder = new VideoMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_message_item_view, parent, false));
                break;
            case 5:
                viewHolder = new FileMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_message_item_view, parent, false));
                break;
            case 17:
                viewHolder = new InterviewQAMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_message_item_view, parent, false));
                break;
            case 18:
                viewHolder = new One2OnePromptMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_message_item_view, parent, false));
                break;
            case 6:
            case 10:
            case 24:
                viewHolder = new SystemMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_message_item_system_message, parent, false));
                break;
            case 16:
                viewHolder = new SystemTipsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_message_item_system_tips, parent, false));
                break;
            case 21:
                viewHolder = new Style1MessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_message_item_view, parent, false));
                break;
            case 22:
                viewHolder = new Style2MessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_message_item_view, parent, false));
                break;
            case 23:
                viewHolder = new Style3MessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_message_item_view, parent, false));
                break;
            case 25:
                viewHolder = new Style5ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_message_item_rich_text, parent, false));
                break;
            case 26:
                viewHolder = new CallLogMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_message_item_view, parent, false));
                break;
            case 27:
                viewHolder = new EmoticonMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_message_item_view, parent, false));
                break;
            default:
                viewHolder = new InvalidMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_message_item_view, parent, false));
                break;

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the first payload is checked. An empty list, a different first payload, or a holder
        // that is not a ChatViewHolder goes to super, which in RecyclerView performs the full
        // two-argument bind.
        if (CollectionUtils.isEmpty(payloads) || !"refresh_read_status".equals(payloads.get(0)) || !(holder instanceof ChatViewHolder)) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }

        Message model = messages.get(position);
        ReadStatusRenderUtils.ReadStatus readStatus = ReadStatusRenderUtils.ReadStatus.of(model, readStatusEnabled, lastReadTime);
        // Recomputes status with the current lastReadTime and compares it to the value stored at
        // the last bind; if ReadStatus.of now returns something different, the new value is stored
        // and the row is rebound. If it is unchanged, nothing is rebound and the row keeps its
        // current view.
        if (model.getReadStatus() != readStatus) {
            model.setReadStatus(readStatus);
            // super delegates to the full two-argument bind, which calls ReadStatus.of again and
            // stores the same value before binding the holder.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

}
