/*
 * Wraps one IM conversation for a chat screen: it loads pages of history or a page around a
 * located message, sends, revokes, deletes and resends messages, and marks the conversation read.
 * Raw SDK messages build up in the shared messages list. loadHistory uses the last entry of that
 * list as its paging anchor, and the history observer appends to it after dropping duplicates. The
 * loading flag becomes true when a history request subscribes and false on success or failure, and
 * both loaders return at once while it is true. Callbacks receive app Message objects made by
 * convertToMessages, never raw SDK messages.
 */
package com.vallenix.android.im.chat.message;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.im.data.message.EmoticonMessage;
import com.vallenix.android.im.data.message.FileMessage;
import com.vallenix.android.im.data.message.ImageMessage;
import com.vallenix.android.im.data.message.Message;
import com.vallenix.android.im.data.message.MessageLocatorExt;
import com.vallenix.android.im.data.message.VoiceMessage;
import com.vallenix.android.im.IMApis;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.AccountManager;
import unnamed.Callback;
import unnamed.CollectionUtils;
import unnamed.ApiObservable;
import unnamed.ConversationTypeUtils;
import unnamed.Disposable;
import unnamed.MessageLoader;
import unnamed.MessageConverter;
import unnamed.MessageSendCallback;
import unnamed.VoiceFiles;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessageRequestManager {

    /**
     * Handed to each ApiObserverNew created here, for both sends and history loads.
     */
    public final LifecycleOwner context;
    public final TIMConversation conversation;
    /**
     * Owned by the observer from newHistoryObserver. It guards loadHistory and loadByLocator
     * against starting a second request while one is in flight.
     */
    public boolean loading;

    // messages within this conversation, newly incoming messages first
    public final List<TIMMessage> messages = new LinkedList<>();

    public MessageRequestManager(LifecycleOwner context, TIMConversation conversation) {
        this.context = context;
        this.conversation = conversation;
    }

    // filter new messages, excluding those non-new messages
    public static List<TIMMessage> excludeDuplicates(List<TIMMessage> newMessages, List<TIMMessage> messages) {
        // Null or empty inputs become empty lists. An empty newMessages then yields an empty
        // result, and an empty history skips the cross-list check.
        newMessages = (CollectionUtils.isEmpty(newMessages) ? Collections.<TIMMessage>emptyList() : newMessages);
        messages = (CollectionUtils.isEmpty(messages) ? Collections.<TIMMessage>emptyList() : messages);

        // only compare with the last 20 messages of the existing list
        final int historySize = messages.size();
        final int compareSize = Math.min(20, historySize);
        // Only a tail window is compared. With 50 stored messages, compareSize is 20 and indices
        // 30 to 49 are checked; with 5 stored, all 5 are checked. A repeat of an older message
        // outside the window is kept.
        List<TIMMessage> existingMessages = compareSize > 0 ? messages.subList(historySize - compareSize, historySize) : Collections.<TIMMessage>emptyList();
        List<TIMMessage> latestMessages = new ArrayList<>();

        for (TIMMessage msg : newMessages) {
            boolean duplicate = false;
            // Sameness is decided by the SDK's checkEquals against this new message's locator.
            TIMMessageLocator loc = msg.getMessageLocator();

            // iterate through old messages
            for (TIMMessage oldMsg : existingMessages) {
                if (oldMsg.checkEquals(loc)) {
                    duplicate = true;
                    break;
                }
            }

            // iterate through in-batch messages
            if (!duplicate) {
                // Also drops repeats within the same batch, keeping the first occurrence in input
                // order.
                for (TIMMessage localMsg : latestMessages) {
                    if (localMsg.checkEquals(loc)) {
                        duplicate = true;
                        break;
                    }
                }

                if (!duplicate) {
                    latestMessages.add(msg);
                }
            }
        }

        return latestMessages;
    }

    /**
     * Inserts at the front, matching the newest-first order, while history pages are appended at
     * the end.
     */
    public void prependMessage(TIMMessage msg) {
        this.messages.add(0, msg);
    }

    /**
     * Called by the history observer after every successful page load.
     */
    public void markAsRead() {
        conversation.setReadMessage(null, null);
    }

    public void revokeMessage(final Message msg) {
        conversation.revokeMessage(msg.getTimMessage(), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                // Error code 10031 gets its own toast; any other code shows a generic failure
                // toast with the code appended.
                if (i == 10031) {
                    ToastUtils.showShort("发送时间超过两分钟的消息，不能被撤回");
                } else {
                    ToastUtils.showShort("撤回消息失败 " + i);
                }
            }

            @Override
            public void onSuccess() {
                // On success the revocation is also reported to the server with the conversation
                // type, the current user's id, the peer and the message sequence number.
                Map<String, String> params = new HashMap<>();
                String peer = conversation.getPeer();
                int conversationType = ConversationTypeUtils.toLocalType(conversation.getType());
                params.put("conversation_type", String.valueOf(conversationType));
                params.put("from_identifier", String.valueOf(AccountManager.getInstance().getUserId()));
                // 1: group conversation
                if (conversationType == 1) {
                    // Group conversations name the target by group_id and other conversations by
                    // to_identifier, both taken from the conversation peer.
                    params.put("group_id", peer);
                } else {
                    params.put("to_identifier", peer);
                }
                params.put("message_id", String.valueOf(msg.getTimMessage().getSeq()));
                // Subscribed without an observer, so nothing here reacts to the report's result.
                IMApis.getApi().reportRevokeMessageSuccess(params).subscribe();
            }
        });
    }

    public void deleteMessage(Message message) {
        // Removes the message through the SDK only, with a null callback. The in-memory messages
        // list is left unchanged.
        conversation.deleteMessages(Collections.singletonList(message.getTimMessage()), null);
    }

    /**
     * Sends the messages one at a time in list order. finishedCallback runs on the main thread
     * once per message sent. A null or empty list returns without calling it.
     */
    public void sendMessages(List<Message> messages, final Callback<Message> finishedCallback) {
        if (CollectionUtils.isEmpty(messages)) {
            return;
        }

        // concatMapSingle waits for each Single before starting the next send. The Single succeeds
        // only when MessageSendCallback invokes emitter::onSuccess, and the sends start on the io
        // scheduler.
        ApiObservable.wrap(Observable.fromIterable(messages)
                .concatMapSingle(msg -> Single.<Message>create(emitter -> conversation.sendMessage(msg.getTimMessage(), new MessageSendCallback(this, msg, emitter::onSuccess))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()))
                .subscribe(new ApiObserverNew<Message>(context) {
                    @Override
                    public void onSuccess(Message msg) {
                        finishedCallback.accept(msg);
                    }
                });
    }

    public void loadByLocator(MessageLocatorExt locator, Callback<List<Message>> finishedCallback) {
        if (this.loading) {
            return;
        }

        Observable<List<TIMMessage>> rspObservable;
        // With no locator, this loads the latest page of 20, the same as a first loadHistory.
        if (locator == null) {
            rspObservable = MessageLoader.loadMessages(conversation, null, 20);
        } else {
            final TIMMessageLocator tim = new TIMMessageLocator();
            // Integer division by 1000 drops the remainder, so a value of 12345 becomes 12.
            tim.setTimestamp(locator.getMsgTime() / 1000L);
            tim.setSelf(locator.isSelf());
            tim.setSeq(locator.getMsgSeq());
            tim.setRand(locator.getMsgRandom());

            // If loading around the locator fails, the server is asked for an offset for that
            // message. rsp.getData() is then used as the count of latest messages to load.
            rspObservable = MessageLoader.loadMessagesAround(conversation, tim)
                    .onErrorResumeNext(IMApis.getApi().getMessageOffset(locator.getConversationId(), locator.getMsgIdInDb())
                            .flatMap(rsp -> MessageLoader.loadMessages(conversation, null, rsp.getData())));
        }

        ApiObservable.wrap(rspObservable).subscribe(newHistoryObserver(finishedCallback));
    }

    public void loadHistory(Callback<List<Message>> finishedCallback) {
        if (this.loading) {
            return;
        }

        // Pages from the last stored message in the newest-first list. With an empty list, null is
        // passed as the anchor, so the first page is requested. The page size is 20.
        ApiObservable.wrap(MessageLoader.loadMessages(conversation, messages.size() == 0 ? null : messages.get(messages.size() - 1), 20))
                .subscribe(newHistoryObserver(finishedCallback));
    }

    /**
     * Shared result handler for both loaders. It owns the loading flag and merges each page into
     * messages.
     */
    public final ApiObserverNew<List<TIMMessage>> newHistoryObserver(final Callback<List<Message>> callback) {
        return new ApiObserverNew<List<TIMMessage>>(context) {

            @Override
            public void onFailed(Throwable e) {
                loading = false;
                super.onFailed(e);
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                loading = false;
                markAsRead();

                // Drops duplicates against the tail of messages and within the page before
                // appending, so only unstored messages are added. Entries MessageConverter cannot
                // convert are skipped afterwards, so msgs may be shorter than what was appended.
                timMessages = filterNewMessages(timMessages, messages);
                messages.addAll(timMessages);
                List<Message> msgs = convertToMessages(timMessages);
                callback.accept(msgs);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // loading becomes true only once the request has been subscribed.
                loading = true;
            }
        };
    }

    /**
     * Null results from MessageConverter are skipped. The output can therefore be shorter than the
     * input, and indexes need not line up.
     */
    public static List<Message> convertToMessages(List<TIMMessage> timMessages) {
        List<Message> msgs = new ArrayList<>();
        for (TIMMessage msg : timMessages) {
            Message msg1 = MessageConverter.convert(msg);
            if (msg1 != null) {
                msgs.add(msg1);
            }
        }
        return msgs;
    }

    public static List<TIMMessage> filterNewMessages(List<TIMMessage> timMessages, List<TIMMessage> messages) {
        return excludeDuplicates(timMessages, messages);
    }

    // clone a message to resend
    public static Message resendMessage(Message message) {
        // Text and face messages copy the whole SDK message into a new one and convert it back.
        if (message.getType() == Message.TYPE_TEXT || message.getType() == Message.TYPE_FACE) {
            TIMMessage newMsg = new TIMMessage();
            newMsg.copyFrom(message.getTimMessage());

            return MessageConverter.convert(newMsg);

        } else if (message.getType() == Message.TYPE_SOUND) {
            // Media types read only element 0, and the cast expects the matching SDK element class
            // there.
            TIMSoundElem timElem = (TIMSoundElem) message.getTimMessage().getElement(0);

            // Voice is resent only when its local path contains VoiceFiles.DIR; any other path
            // gets a toast and null.
            if (timElem != null && timElem.getPath().contains(VoiceFiles.DIR)) {
                return new VoiceMessage(timElem.getDuration(), timElem.getPath(), Message.TYPE_SOUND);
            } else {
                ToastUtils.showShort("老版app生成的语音消息无法重发");
                return null;
            }

        } else if (message.getType() == Message.TYPE_IMAGE) {
            TIMImageElem timElem = (TIMImageElem) message.getTimMessage().getElement(0);
            // The image is rebuilt from the local path of its SDK element.
            return new ImageMessage(timElem.getPath(), false, Message.TYPE_IMAGE);

        } else if (message.getType() == Message.TYPE_FILE) {
            TIMFileElem fileElem = (TIMFileElem) message.getTimMessage().getElement(0);
            return new FileMessage(fileElem.getPath(), fileElem.getFileName(), Message.TYPE_FILE);
        } else if (message.getType() == Message.TYPE_EMOTICON) {
            // Emoticons cast the message itself to EmoticonMessage and reuse its emoticon.
            return new EmoticonMessage(((EmoticonMessage) message).getEmoticon());
        } else {
            // Every type not matched above gets a toast and null.
            ToastUtils.showShort("暂不支持重发该消息类型");
            return null;
        }
    }
}
