/*
 * Keeps the in-memory message list of one conversation and shows it in a RecyclerView through an
 * adapter that wraps that same list, so every change to the list is followed by a matching adapter
 * notify call. Outgoing text, voice, emoticon, image and file messages are appended at once and
 * handed to the request manager, whose callback refreshes each row. Incoming messages, revocations
 * and read receipts arrive through the dispatcher listener. setup must run before anything that
 * touches requestManager or adapter, since it builds both, registers the listeners and loads the
 * first page around an optional anchor.
 */
package com.vallenix.android.im.chat.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.input.emoticon.Emoticon;
import com.vallenix.android.im.data.conversation.ConversationConfig;
import com.vallenix.android.im.data.message.EmoticonMessage;
import com.vallenix.android.im.data.message.FileMessage;
import com.vallenix.android.im.data.message.ImageMessage;
import com.vallenix.android.im.data.message.Message;
import com.vallenix.android.im.data.message.MessageLocatorExt;
import com.vallenix.android.im.data.message.TextMessage;
import com.vallenix.android.im.data.message.VoiceMessage;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.pickimage.ViewImagesFragment;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.imsdk.ext.message.TIMMessageReceipt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.MessageAdapter;
import unnamed.ChatActionListener;
import unnamed.MessageListHelper;
import unnamed.MessageConverter;
import unnamed.SelectionManager;
import unnamed.CollectionUtils;
import unnamed.FileChecker;
import unnamed.MessageListener;
import unnamed.ImMessageDispatcher;
import unnamed.LifecycleObserver;
import unnamed.MessageForwardHelper;
import unnamed.ConversationTypeUtils;
import unnamed.DensityUtils2;
import unnamed.StringUtils2;
import unnamed.OnLifecycleEvent;
import unnamed.UnreadScrollHelper;
import unnamed.ChatHost;
import unnamed.InputHandler;

/**
 * 1. message的呈现和渲染
 * 2. 发送、渲染、处理消息的生命周期
 */
public class MessageRender implements MessageListener, ChatActionListener, LifecycleObserver {
    /**
     * Pixel gap above every row except the first, which gets SPACING_LARGE; only the last row gets
     * SPACING_BOTTOM below it (see the item decoration in setup).
     */
    public static final int SPACING_SMALL = DensityUtils2.dp2px(13.0F);
    public static final int SPACING_LARGE = DensityUtils2.dp2px(18.0F);
    public static final int SPACING_BOTTOM = DensityUtils2.dp2px(18.0F);

    /**
     * Supplies the activity, peer id and conversation type, and receives avatar clicks, touches,
     * shown-message reports and counts for other conversations.
     */
    public final ChatHost host;
    public final RecyclerView recyclerView;
    /**
     * Null until setup runs; sending, deleting, revoking and history loads all go through it.
     */
    public MessageRequestManager requestManager;
    /**
     * Built in setup over the messages list itself, not a copy of it.
     */
    public MessageAdapter adapter;
    public final UnreadScrollHelper scrollHelper;
    public final SelectionManager selectionManager;

    /**
     * Oldest first: prepends insert at index 0 and appends go to the end, and the code keeps each
     * entry's last-message timestamp equal to that of the entry just before it.
     */
    public final List<Message> messages;

    /**
     * Only creates helpers and the empty list; adapter and requestManager stay null until setup.
     */
    public MessageRender(ChatHost host, RecyclerView recyclerView) {
        this.host = host;
        this.recyclerView = recyclerView;
        this.scrollHelper = new UnreadScrollHelper(recyclerView);
        this.selectionManager = new SelectionManager(host.getActivity());
        messages = new ArrayList<>();
    }

    /**
     * Each path that fails a check shows a toast and is skipped alone; the accepted ones go out
     * together in one sendMessages call.
     */
    public void addFiles(List<String> paths) {
        List<Message> messages = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            // The size bound below is 1024 * 1024 * 28 = 29,360,128 bytes; a file of exactly that
            // size passes because the test is strictly greater.
            if (!file.exists() && file.length() <= 0) {
                // 文件不存在
                ToastUtils.showShort(R.string.chat_file_not_exist);
            } else if (file.length() > 1024 * 1024 * 28) {
                // 单个文件不超过28M
                ToastUtils.showShort(R.string.chat_file_too_large);
            } else {
                messages.add(new FileMessage(file.getPath(), file.getName(), Message.TYPE_FILE));
            }
        }
        sendMessages(messages);
    }

    /**
     * Same pattern as addFiles, with the isOriginal flag passed to every ImageMessage built.
     */
    public void addImages(List<String> paths, boolean isOriginal) {
        List<Message> messages = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            // The largest accepted image is 1024 * 1024 * 10 = 10,485,760 bytes.
            if (!file.exists()) {
                // 文件不存在
                ToastUtils.showShort(R.string.chat_file_not_exist);
            } else if (file.length() > 1024 * 1024 * 10) {
                // 单个图片不超过10M
                ToastUtils.showShort(R.string.chat_file_too_large);
            } else {
                messages.add(new ImageMessage(path, isOriginal, Message.TYPE_IMAGE));
            }
        }
        sendMessages(messages);
    }

    /**
     * Rows are appended before the request starts, so they show at once; the callback then
     * refreshes each row by id as its send finishes.
     */
    public final void sendMessages(List<Message> messages) {
        for (Message message : messages) {
            appendMessage(message);
        }

        requestManager.sendMessages(messages, message -> {
            refreshMessage(message);
            // A sound message whose send did not fail has its local recording deleted; a failed
            // one keeps the file.
            if (!message.isSendFail() && message.getType() == Message.TYPE_SOUND) {
                // Relies on the first element of a sound message being a TIMSoundElem; the cast
                // throws on any other element kind.
                TIMSoundElem soundElem = (TIMSoundElem) message.getTimMessage().getElement(0);
                if (FileChecker.isFileExists(soundElem.getPath())) {
                    FileChecker.delete(soundElem.getPath());
                }
            }
        });
    }

    public void sendText(CharSequence text) {
        sendMessages(Collections.singletonList(TextMessage.buildFromCharSequence(text)));
    }

    /**
     * The accepted range is 1 to 60 inclusive in the caller's unit: 0 is too short, 61 too long,
     * 60 is sent.
     */
    public void sendVoice(long duration, String path) {
        if (duration < 1) {
            ToastUtils.showShort(R.string.chat_audio_too_short);
        } else if (duration > 60) {
            ToastUtils.showShort(R.string.chat_audio_too_long);
        } else {
            sendMessages(Collections.singletonList(new VoiceMessage(duration, path, Message.TYPE_SOUND)));
        }
    }

    public void sendEmoticon(Emoticon emoticon) {
        sendMessages(Collections.singletonList(new EmoticonMessage(emoticon)));
    }


    /**
     * notifyDataSetChanged rebinds every row so each one picks up the new selection mode.
     */
    public final void setEditMode(boolean editMode) {
        adapter.setSelectionMode(editMode);
        adapter.notifyDataSetChanged();
    }

    /**
     * Input is expected newest first: each item goes to index 0, so input [x, y, z] ends up as [z,
     * y, x, old rows...], with x's timestamp set as the old head's previous and y's as x's
     * previous.
     */
    public final void prependMessages(List<Message> messages) {
        int appendCount = 0;
        for (int i = 0; i < messages.size(); i++) {
            Message message = messages.get(i);
            // Skipped entries are not counted, so appendCount matches the rows actually inserted.
            if (message == null || message.getTimMessage() == null) {
                continue;
            }

            // The first input item lands right above the old head, so the old head's previous
            // timestamp becomes that item's.
            if (i == 0 && !this.messages.isEmpty()) {
                this.messages.get(0).setLastMessageTimestamp(message.getTimMessage().timestamp());
            }
            // After insertion an item's upper neighbour is the next input item, since later items
            // go above it; the last input item gets no timestamp here.
            if (i < messages.size() - 1) {
                message.setLastMessageTimestamp(messages.get(i + 1).getTimMessage().timestamp());
            }
            this.messages.add(0, message);
            ++appendCount;
        }
        adapter.notifyItemRangeInserted(0, appendCount);
    }

    /**
     * Whether the list was scrolled to the bottom is read before the insert: with 5 rows and last
     * visible position 4, the new row 5 is scrolled to; if the user is at row 2, the list stays
     * put.
     */
    public final void appendMessage(Message message) {
        if (message == null || message.getTimMessage() == null) {
            return;
        }

        // Before setup sets a LinearLayoutManager, the message is dropped without being added.
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }

        final boolean isAtBottom = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() == this.messages.size() - 1;
        // Stays 0 for the first message of an empty list.
        long lastMessageTimestamp = 0;
        if (!messages.isEmpty()) {
            lastMessageTimestamp = messages.get(messages.size() - 1).getTimMessage().timestamp();
        }
        message.setLastMessageTimestamp(lastMessageTimestamp);
        this.messages.add(message);
        // The position passed here is the index of the new item, the last in the list.
        adapter.notifyItemInserted(this.messages.size() - 1);
        if (isAtBottom) {
            recyclerView.scrollToPosition(this.messages.size() - 1);
        }
    }

    /**
     * Searches from the end by id and removes only the first match; the row after it is relinked
     * first, so removing b from [a, b, c] gives c a's timestamp, and removing a gives b 0.
     */
    public final void removeMessage(Message message) {
        for (int i = messages.size() - 1; i >= 0; i --) {
            if (StringUtils2.isEqual(message.getId(), messages.get(i).getId())) {
                if (i < messages.size() - 1) {
                    Message invalidMessage = messages.get(i + 1);
                    if (i > 0) {
                        invalidMessage.setLastMessageTimestamp(messages.get(i - 1).getTimMessage().timestamp());
                    } else {
                        invalidMessage.setLastMessageTimestamp(0);
                    }
                }

                messages.remove(i);
                // A full rebind also redraws the neighbour whose timestamp just changed.
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Matches by id from the newest end and notifies only the first hit; an unknown id changes
     * nothing.
     */
    public final void refreshMessage(Message message) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (StringUtils2.isEqual(messages.get(i).getId(), message.getId())) {
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public boolean onRevoke(View view, Message message) {
        requestManager.revokeMessage(message);
        return true;
    }

    @Override
    public void onResend(Message message) {
        // A null result leaves the failed message where it is; otherwise the old one is deleted
        // and removed and the copy is appended, so it moves to the bottom.
        Message resendMessage = MessageRequestManager.resendMessage(message);
        if (resendMessage != null) {
            requestManager.deleteMessage(message);
            removeMessage(message);
            sendMessages(Collections.singletonList(resendMessage));
        }
    }

    @Override
    public boolean onCopy(View view, Message message) {
        ClipboardManager clipboardManager = (ClipboardManager) host.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the message summary with an empty clip label.
        ClipData clipData = ClipData.newPlainText("", message.getSummary());
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils.showShort("已复制");
        return true;
    }

    @Override
    public boolean onOpen(View view, Message message) {
        // Hands the single message to the forward helper.
        MessageForwardHelper.getInstance().forwardMessage(host.getActivity(), message);
        return true;
    }

    /**
     * Walks from newest to oldest, so the viewer's index 0 is the newest image; with images at
     * list positions 2, 5 and 9 and the pivot at 5, the order is [9, 5, 2] and initialPosition is
     * 1. The pivot is matched by identity and defaults to 0 when not found.
     */
    @Override
    public void onViewImages(Message pivotMessage) {
        ArrayList<Image> images = new ArrayList<>();
        int initialPosition = 0;

        for (int i = messages.size() - 1; i >= 0; i--) {
            Message message = messages.get(i);
            if (! (message instanceof ImageMessage) || message.getTimMessage() == null) {
                continue;
            }

            if (message == pivotMessage) {
                initialPosition = images.size();
            }

            TIMMessage timMessage = message.getTimMessage();
            TIMImageElem imageElem = (TIMImageElem) timMessage.getElement(0);
            Image image = new Image();
            // A message still sending or failed uses its local path, and only if that file exists;
            // otherwise the Image gets no path.
            if (timMessage.status() == TIMMessageStatus.Sending || timMessage.status() == TIMMessageStatus.SendFail) {
                if (imageElem != null && FileChecker.isFileExists(imageElem.getPath())) {
                    image.setPath(imageElem.getPath());
                }
            } else {
                // 优先取原图，其次取缩略图
                for (TIMImage timImage : imageElem.getImageList()) {
                    // The loop stops at the first Original or Thumb entry in list order; other
                    // image types are passed over.
                    if (timImage == null) {
                        continue;
                    }
                    if (timImage.getType() == TIMImageType.Original) {
                        image.setPath(timImage.getUrl());
                        break;
                    } else if (timImage.getType() == TIMImageType.Thumb) {
                        image.setPath(timImage.getUrl());
                        break;
                    }
                }
            }
            // Every image message adds an entry, even one without a path, which keeps
            // initialPosition aligned with the pivot.
            images.add(image);
        }

        ViewImagesFragment.Builder builder = new ViewImagesFragment.Builder(host.getActivity().getSupportFragmentManager());
        builder.setImages(images);
        builder.setCurrentIndex(initialPosition);
        builder.setAction("save");
        builder.show();
    }

    /**
     * Does nothing when the host is not an InputHandler.
     */
    @Override
    public void onReeditMessage(Message message) {
        // a revoked text of one's own goes back into the input
        if (host instanceof InputHandler) {
            ((InputHandler) host).quoteMessage(message);
        }
    }

    @Override
    public void onAvatarClick(Message message) {
        host.onAvatarClick(message);
    }

    /**
     * The request manager is told first, then the row leaves the list through removeMessage.
     */
    @Override
    public boolean onDelete(View view, Message message) {
        requestManager.deleteMessage(message);
        removeMessage(message);
        return true;
    }

    /**
     * The pressed message is not selected here; the selection manager later calls forwardSelected
     * with the outcome.
     */
    @Override
    public boolean onSelect(View view, Message message) {
        setEditMode(true);
        selectionManager.startSelection(this::forwardSelected);
        return true;
    }

    /**
     * Undoes the addListener call made in setup.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        ImMessageDispatcher.getInstance().removeListener(this);
    }

    /**
     * Scans oldest first and marks only the first match; getTimMessage is never null here because
     * append and prepend skip such messages.
     */
    @Override
    public void onMessageRevoked(TIMMessageLocator locator) {
        for (int i = 0; i < messages.size(); i++) {
            Message message = messages.get(i);
            if (message.getTimMessage().checkEquals(locator)) {
                message.setRevoked(true);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Messages for this conversation need both the peer and the local conversation type to match;
     * each is appended, passed to the request manager and marked read one at a time.
     */
    @Override
    public void onNewMessages(List<TIMMessage> messages) {
        int totalMessageCount = 0;
        for (TIMMessage message : messages) {
            if (message == null) {
                continue;
            }
            String conversationId = message.getConversation().getPeer();
            int category = ConversationTypeUtils.toLocalType(message.getConversation().getType());
            if (conversationId.equals(host.getPeer()) && category == host.getConversationType()) {
                appendMessage(MessageConverter.convert(message));
                requestManager.prependMessage(message);
                requestManager.markAsRead();
            } else {
                // Only C2C and Group messages from other conversations are counted: 3 such
                // messages, one of another type, give 2, and the host hears once with the total.
                if (message.getConversation().getType() == TIMConversationType.C2C ||
                        message.getConversation().getType() == TIMConversationType.Group) {
                    totalMessageCount++;
                }
            }
        }

        if (totalMessageCount > 0) {
            host.onOtherConversationMessages(totalMessageCount);
        }
    }

    /**
     * Keeps the largest receipt timestamp for this peer; receipts for other peers are ignored.
     */
    @Override
    public void onRecvReceipt(List<TIMMessageReceipt> receipts) {
        long lastReadTimeStamp = 0;
        for (TIMMessageReceipt receipt : receipts) {
            if (StringUtils2.isEqual(receipt.getConversation().getPeer(), host.getPeer())) {
                lastReadTimeStamp = Math.max(receipt.getTimestamp(), lastReadTimeStamp);
            }
        }

        // Zero means no receipt matched; otherwise the value is scaled by 1000 (e.g. 5 becomes
        // 5000) and every row is redrawn with the "refresh_read_status" payload.
        if (lastReadTimeStamp != 0L) {
            adapter.setLastReadTime(lastReadTimeStamp * 1000);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "refresh_read_status");
        }
    }

    /**
     * Returns true only when back left selection mode, so the caller should not handle it further.
     */
    public boolean handleBackPressed() {
        if (adapter != null && adapter.isSelectionMode()) {
            selectionManager.cancelSelection();
            setEditMode(false);
            return true;
        }

        return false;
    }

    /**
     * false only leaves edit mode; true forwards a sorted copy of the selection, and edit mode
     * ends either way.
     */
    public final void forwardSelected(boolean ok) {
        if (!ok) {
            setEditMode(false);
            return;
        }

        if (!CollectionUtils.isEmpty(adapter.getSelectedMessages())) {
            ArrayList<Message> messages = new ArrayList<>(adapter.getSelectedMessages());
            // Selection order is replaced by chronological order, with rand breaking ties. The
            // values are compared as longs, so the sign holds for any difference.
            Collections.sort(messages, (m1, m2) -> {
                long compare;
                if (m1.getTimMessage().timestamp() != m2.getTimMessage().timestamp()) {
                    compare = Long.compare(m1.getTimMessage().timestamp(), m2.getTimMessage().timestamp());
                } else {
                    compare = Long.compare(m1.getTimMessage().getRand(), m2.getTimMessage().getRand());
                }
                return (int) compare;
            });
            MessageForwardHelper.getInstance().forwardMessages(host.getActivity(), messages);
        }
        setEditMode(false);
    }

    /**
     * Must be called once before the other methods, since it creates requestManager and adapter
     * and attaches both listeners.
     */
    public void setup(ConversationConfig config, final MessageLocatorExt messageAnchor, long lastReadTime) {
        final FbActivity activity = host.getActivity();
        activity.getLifecycle().addObserver(this);
        ImMessageDispatcher.getInstance().addListener(this);

        TIMConversationType conversionType = ConversationTypeUtils.toTimType(host.getConversationType());
        TIMConversation timConversation = TIMManager.getInstance().getConversation(conversionType, host.getPeer());
        // The unread count is narrowed to int; the helper gets a callback that scrolls to a given
        // position.
        scrollHelper.setup((int) timConversation.getUnreadMessageNum(), p -> recyclerView.scrollToPosition(p));

        requestManager = new MessageRequestManager(activity, timConversation);

        // The adapter wraps this same list and reports row actions back to this object.
        adapter = new MessageAdapter(messages, this, config.isDisplayReadStatus());
        adapter.setLastReadTime(lastReadTime);

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // Row 0 gets 18 dp above it, every other row 13 dp.
                outRect.top = position == 0 ? SPACING_LARGE : SPACING_SMALL;
                // Item count is read at layout time, so the former last row keeps its bottom gap
                // until decorations are recomputed.
                outRect.bottom = position == adapter.getItemCount() - 1 ? SPACING_BOTTOM : 0;
            }
        });

        // Inserts and full changes can change which row is first or last, so decorations are
        // recomputed on the next frame via post; other change kinds are not handled.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                recyclerView.post(recyclerView::invalidateItemDecorations);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                recyclerView.post(recyclerView::invalidateItemDecorations);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // The first idle state reports every row from the first visible one to the end; later
            // idle states report only the first visible row.
            public boolean firstScroll = true;
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getLayoutManager() == null) {
                    return;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    // Reaching row 0 loads older history, which is prepended through
                    // prependMessages.
                    if (position == 0) {
                        requestManager.loadHistory(list -> prependMessages(list));
                    }

                    if (position >= 0) {
                        // With 10 rows and first visible 3, the first idle reports rows 9 down to
                        // 3 and then row 3 again.
                        position = Math.min(messages.size() - 1, position);

                        if (firstScroll) {
                            firstScroll = false;
                            for (int i = messages.size() - 1; i >= position; --i) {
                                host.onMessageShown(messages.get(i));
                            }
                        }
                        host.onMessageShown(messages.get(position));
                        scrollHelper.updateFirstVisiblePosition(position);
                    }
                }
            }
        });

        (new MessageListHelper(recyclerView)).attach();
        // Returning false lets the list still handle the touch for scrolling and clicks.
        recyclerView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                host.onMessageListTouched();
            }

            return false;
        });

        /* Init Messages */
        recyclerView.post(() -> activity.getDialogManager().showProgress(activity, ""));


        // The notification is cleared and the progress dialog dismissed whether or not anything
        // loaded.
        requestManager.loadByLocator(messageAnchor, list -> {
            ImMessageDispatcher.getInstance().clearNotification(host.getPeer());

            if (CollectionUtils.isEmpty(list)) {
                activity.getDialogManager().dismissProgress();
                return;
            }

            prependMessages(list);
            // Posted so the scroll runs after the inserted rows are laid out; with an anchor no
            // scroll is made here.
            recyclerView.post(() -> {
                if (messageAnchor == null) {
                    recyclerView.smoothScrollToPosition(list.size() - 1);
                }
                activity.getDialogManager().dismissProgress();
            });
        });
    }
}
