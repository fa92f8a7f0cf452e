/*
 * Keeps the chat messages for a video play page and pushes them to any number of registered list
 * views and one optional chat view. Engine callbacks feed incoming messages into an RxJava stream
 * that batches them onto the main thread. There each message goes into the full buffer and, unless
 * its user type is 2, into the filtered buffer. Room-info and count callbacks feed a throttled
 * stream that refreshes the online count, while ban callbacks and room info set each view's
 * interactive flag. The filtered flag, the top message and the at-message are shared state that
 * refreshViews replays onto views when they are added.
 */
package com.vallenix.android.module.video.play.page.common.chat.msg;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.vallenix.android.truman.common.data.Message;
import com.vallenix.android.truman.common.data.RoomInfo;
import com.vallenix.android.truman.engine.BaseEngine;
import com.vallenix.android.truman.engine.CallbackListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ChatView;
import unnamed.AccountManager;
import unnamed.MessageBuffer;
import unnamed.MessageListView;
import unnamed.StringUtils;
import unnamed.CollectionUtils2;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The constructor registers this class as an observer of the page lifecycle, so onDestroy runs
 * when the page is destroyed.
 */
public class MessagePresenter implements LifecycleObserver {
    /**
     * addView skips views already present, so each view appears once, and every broadcast loops
     * over this list.
     */
    public List<MessageListView> views = new ArrayList<>();
    public ChatView chatView;
    public Disposable messageSubscription;
    /**
     * This is set only when the stream is subscribed, which happens on an io thread because of
     * subscribeOn. It can still be null when the first engine callback arrives, so callers check
     * for null before emitting.
     */
    public ObservableEmitter<Message> messageEmitter;
    public Disposable userCountSubscription;
    public ObservableEmitter<Integer> userCountEmitter;
    /**
     * This holds the last message of type 1, which refreshViews replays; onTopMessageCanceled
     * clears it.
     */
    public Message topMessage;
    /**
     * This holds the last message that isAtSomebody matched for the current user; it is passed to
     * removeMessage on each refresh until clearAtMessage resets it.
     */
    public Message atMessage;

    public BaseEngine engine;
    /**
     * When true, refreshViews replays filteredMessages; when false, it replays allMessages.
     */
    public boolean filtered = false;

    public MessageBuffer<Message> allMessages = new MessageBuffer<>(500);
    public MessageBuffer<Message> filteredMessages = new MessageBuffer<>(500);

    public MessagePresenter(LifecycleOwner pageLifecycle, BaseEngine engine) {
        this.engine = engine;
        pageLifecycle.getLifecycle().addObserver(this);
        setupSubscriptions();
    }

    public void setChatView(ChatView chatView) {
        this.chatView = chatView;
    }

    /**
     * A new view is brought up to date at once through refreshViews, while adding a duplicate does
     * nothing, not even a refresh.
     */
    public void addView(MessageListView view) {
        if (this.views.contains(view)) {
            return;
        }
        this.views.add(view);
        refreshViews();
    }

    /**
     * After this, later refreshViews calls no longer pass an at-message to removeMessage.
     */
    public void clearAtMessage() {
        atMessage = null;
        for (MessageListView view : views) {
            view.release();
        }
    }

    /**
     * Switches to the full buffer, hands its messages to each view and updates the chat view's
     * label with false.
     */
    public void showAllMessages() {
        filtered = false;
        for (MessageListView view : views) {
            view.appendMessages(allMessages.getMessages());
            view.clear();
        }
        if (chatView != null) {
            chatView.updateTeacherLabel(filtered);
        }
    }

    /**
     * Empties both buffers but leaves the filtered flag, the top message and the at-message as
     * they are.
     */
    public void clearMessages() {
        allMessages.clear();
        filteredMessages.clear();
        if (!CollectionUtils2.isEmpty(views)) {
            for (MessageListView view : views) {
                view.clear();
            }
        }
    }

    public void showFilteredMessages() {
        filtered = true;
        for (MessageListView view : views) {
            view.appendMessages(filteredMessages.getMessages());
            view.clear();
        }
        if (chatView != null) {
            chatView.updateTeacherLabel(filtered);
        }
    }

    /**
     * Runs once from the constructor; calling it again would overwrite both subscription fields
     * without disposing the old ones.
     */
    public final void setupSubscriptions() {
        // buffer gathers the messages emitted in each 300-microsecond window into one list, and
        // observeOn delivers each list on the main thread, so both buffers are written only there.
        this.messageSubscription = Observable.<Message>create(e -> messageEmitter = e)
                .buffer(300, TimeUnit.MICROSECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messages -> {
                    // Time-based buffering emits a list every window even when nothing arrived, so
                    // empty batches stop here.
                    if (StringUtils.isEmpty(messages)) {
                        return;
                    }

                    // Every message is kept in allMessages; a message with user type 2 goes only
                    // there, while one with user type 1 goes into both buffers.
                    for (Message message : messages) {
                        allMessages.add(message);
                        // messages of user type 2 are left out of the filtered list
                        if (2 != message.getUserType()) {
                            filteredMessages.add(message);
                        }
                    }

                    if (CollectionUtils2.isEmpty(views)) {
                        return;
                    }

                    for (MessageListView view : views) {
                        view.clear();
                    }
                });

        // throttleLast forwards only the latest value in each 300-microsecond window, so a burst
        // of count updates causes one refresh. The emitted value itself is ignored, and the count
        // is read again from the engine's room info.
        this.userCountSubscription = Observable.<Integer>create(e -> userCountEmitter = e)
                .throttleLast(300, TimeUnit.MICROSECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userCount -> {
                    if (chatView != null && engine.getRoomInfo() != null) {
                        chatView.updateOnlineCount(engine.getRoomInfo().getUserCount());
                    }
                });

        engine.addCallbackListener(new CallbackListener() {
            @Override
            public void onAllUserBanned() {
                // A global ban passes true to every view, while onUserBanned does so only when the
                // banned id is the current user.
                for (MessageListView view : views) {
                    view.setInteractive(true);
                }
            }

            @Override
            public void onUserBanned(int userId) {
                if (AccountManager.isCurrentUser(userId)) {
                    for (MessageListView view : views) {
                        view.setInteractive(true);
                    }
                }
            }

            @Override
            public void onAllUserUnBanned() {
                // After an unban, each view gets the current user's own ban state from room info;
                // nothing changes while room info is null.
                if (engine.getRoomInfo() != null) {
                    for (MessageListView view : views) {
                        view.setInteractive(engine.getRoomInfo().isUserChatBanned(AccountManager.getInstance().getUserId()));
                    }
                }
            }

            @Override
            public void onUserUnBanned(int userId) {
                if (engine.getRoomInfo() != null && AccountManager.isCurrentUser(userId)) {
                    for (MessageListView view : views) {
                        view.setInteractive(engine.getRoomInfo().isUserChatBanned(AccountManager.getInstance().getUserId()));
                    }
                }
            }

            @Override
            public void onTopMessageCanceled() {
                topMessage = null;
                for (MessageListView view : views) {
                    view.showLoading();
                }
            }

            @Override
            public void onSystemMessage(Message message) {
                // System messages take the same path as chat messages.
                onChatMessagedReceived(message);
            }

            @Override
            public void onRoomInfo(RoomInfo roomInfo) {
                if (roomInfo == null) {
                    return;
                }

                if (userCountEmitter != null) {
                    userCountEmitter.onNext(roomInfo.getUserCount());
                }
                // A view gets true when all messages are banned or the current user is banned. For
                // example, with isBanAllMessage false and the user not banned, it gets false.
                for (MessageListView view : views) {
                    view.setInteractive(roomInfo.isBanAllMessage() || roomInfo.isUserChatBanned(AccountManager.getInstance().getUserId()));
                }
            }

            @Override
            public void onSyncUserCount(int userCount) {
                if (userCountEmitter != null) {
                    userCountEmitter.onNext(userCount);
                }
            }

            @Override
            public void onChatMessagedReceived(Message message) {
                // message type 1 is shown as the top message
                if (1 == message.getMessageType()) {
                    topMessage = message;
                    for (MessageListView view : views) {
                        view.showMessage(message);
                    }
                }

                // Every message, a top message included, also goes through the batching stream
                // into the buffers. While the emitter is still null, the message is not stored.
                if (messageEmitter != null) {
                    messageEmitter.onNext(message);
                }

                // An at-message is recorded so that later refreshes pass it to removeMessage
                // again.
                if (message.isAtSomebody(AccountManager.getInstance().getUserId())) {
                    atMessage = message;
                    for (MessageListView view : views) {
                        view.removeMessage(message);
                    }
                }
            }
        });
    }

    public boolean isFiltered() {
        return filtered;
    }

    /**
     * Disposing both subscriptions ends the streams, so later emitter calls from engine callbacks
     * reach no subscriber.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (messageSubscription != null && !messageSubscription.isDisposed()) {
            messageSubscription.dispose();
        }

        if (userCountSubscription != null && !userCountSubscription.isDisposed()) {
            userCountSubscription.dispose();
        }
    }

    /**
     * Replays the whole current state onto every view: the top message or the loading state, the
     * online count and interactive flag, the selected buffer, the label and the at-message.
     */
    public final void refreshViews() {
        if (topMessage == null) {
            for (MessageListView view : views) {
                view.showLoading();
            }
        } else {
            for (MessageListView view : views) {
                view.showMessage(topMessage);
            }
        }

        // The online count is pushed to the chat view once per view inside this loop, so with no
        // views it is not updated here.
        if (engine.getRoomInfo() != null) {
            for (MessageListView view : views) {
                if (chatView != null) {
                    chatView.updateOnlineCount(engine.getRoomInfo().getUserCount());
                }
                view.setInteractive(engine.getRoomInfo().isBanAllMessage() || engine.getRoomInfo().isUserChatBanned(AccountManager.getInstance().getUserId()));
            }
        }

        for (MessageListView view : views) {
            view.appendMessages((filtered ? filteredMessages : allMessages).getMessages());
            view.clear();
        }

        if (chatView != null) {
            chatView.updateTeacherLabel(filtered);
        }

        if (atMessage != null) {
            for (MessageListView view : views) {
                view.removeMessage(atMessage);
            }
        }
    }
}
