/*
 * Drives one customer-service chat screen. init signs the visitor into the helpdesk session on a
 * background thread, then on the main thread loads history, registers the SDK listeners and binds
 * the chat to the service account. Incoming messages, recall and queue-transfer commands, and wait
 * counts arrive through the three listeners, which update the shared messages list or notify the
 * view on the main thread. Outgoing messages pass through sendMessage, which is blocked while
 * pendingCategory is set and stamps each message with the identities built in init. File
 * attachments download into a per-user, per-message cache folder tracked by DownloadObserver, and
 * onDestroy, fired by the lifecycle, unregisters and disposes everything.
 */
package com.vallenix.android.kefu.chat;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.kefu.CauseException;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.helpdesk.model.AgentIdentityInfo;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.hyphenate.helpdesk.model.OrderInfo;
import com.hyphenate.helpdesk.model.QueueIdentityInfo;
import com.hyphenate.helpdesk.model.ToCustomServiceInfo;
import com.hyphenate.helpdesk.model.VisitorInfo;
import com.hyphenate.util.EMLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import unnamed.AccountManager;
import unnamed.ActivityManager2;
import unnamed.AppContext;
import unnamed.ChatInitializer;
import unnamed.ChatMenu;
import unnamed.ChatSession;
import unnamed.Callback;
import unnamed.Disposable;
import unnamed.FileChecker;
import unnamed.FileDownloader;
import unnamed.FileOpener;
import unnamed.JsonUtils2;
import unnamed.LifecycleObserver;
import unnamed.Loggable;
import unnamed.MainScheduler;
import unnamed.MarkRenderer;
import unnamed.MessageSender;
import unnamed.Observer;
import unnamed.OnLifecycleEvent;
import unnamed.Router;
import unnamed.Schedulers;
import unnamed.StringUtils;

public class ChatPresenter implements ChatMenu.Listener, Loggable, LifecycleObserver {

    public final Context context;

    public final ChatView view;

    public final ChatManager.MessageListener messageListener;
    public final EMMessageListener emMessageListener;
    public final ChatManager.VisitorWaitListener visitorWaitListener;

    // conversation
    public Conversation conversation;

    /**
     * Set by init and used as the recipient of every outgoing message; it stays null if init stops
     * at the login check.
     */
    public String serviceAccount;

    /**
     * Attached to every outgoing message once init has built it.
     */
    public VisitorInfo visitorInfo;

    /**
     * Takes precedence over queueIdentity in sendMessage; it is null when init got a blank
     * tenantId.
     */
    public AgentIdentityInfo agentIdentity;

    public QueueIdentityInfo queueIdentity;

    /**
     * Copy-on-write, so listener threads can append while the main thread reads, and the removal
     * loops below can remove while iterating a snapshot. Index 0 is the anchor that
     * loadMoreMessages pages back from.
     */
    public final List<Message> messages = new CopyOnWriteArrayList<>();

    /**
     * While true, sendMessage drops messages. ImServiceSelectPresenter sets it when it shows a
     * category menu, and init clears it on success.
     */
    public boolean pendingCategory = false;

    /**
     * Keyed by message. An entry stays after its download ends, so progress and failure can still
     * be read, and it is replaced when a download is restarted.
     */
    public final Map<Message, DownloadObserver> downloadObservers = new HashMap<>();

    /**
     * Builds the three listeners but registers none of them with the SDK; init does that once the
     * session is ready. Adding itself to the owner's lifecycle is what makes onDestroy run on
     * ON_DESTROY.
     */
    public ChatPresenter(Context context, MarkRenderer owner, ChatView view) {
        this.context = context;
        this.view = view;

        messageListener = new ChatManager.MessageListener() {
            @Override
            public void onMessage(List<Message> list) {
                logDebug("onMessage:" + JsonUtils2.toJson(list));
                for (Message message : list) {
                    // An empty ext only skips the attribute logging; every message in the list is
                    // still appended below.
                    if (StringUtils.isEmpty(message.ext())) {
                        continue;
                    }
                    try {
                        if (message.ext().containsKey("weichat")) {
                            logDebug("message attribute weichat: " + message.getStringAttribute("weichat"));
                        }

                        if (message.ext().containsKey("msgtype")) {
                            logDebug("message attribute msgtype: " + message.getStringAttribute("msgtype"));
                        }
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                }
                messages.addAll(list);
                ActivityManager2.getInstance().runOnMain(view::onMessagesChanged);
            }

            @Override
            public void onCmdMessage(List<Message> messages) {
                logDebug("onCmdMessage:" + JsonUtils2.toJson(messages));
            }

            @Override
            public void onMessageSent() {
                logDebug("onMessageSent");
            }

            @Override
            public void onMessageStatusUpdate() {
                logDebug("onMessageStatusUpdate");
            }
        };

        emMessageListener = new EMMessageListener() {

            @Override
            public void onMessageReceived(List<EMMessage> list) {
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> list) {
                logDebug("onCmdMessageReceived:" + JsonUtils2.toJson(list));
                for (EMMessage message : list) {
                    // Only command bodies carry the action string compared below.
                    if (!(message.getBody() instanceof EMCmdMessageBody)) {
                        continue;
                    }

                    final boolean isRecall =
                            "KEFU_MESSAGE_RECALL".equals(((EMCmdMessageBody) message.getBody()).action());
                    final boolean isTransferToQueue = "ServiceSessionTransferedToAgentQueueEvent"
                            .equals(((EMCmdMessageBody) message.getBody()).action());
                    // A transfer notice is not a recall, so after the view is told, the recall
                    // check below skips this message.
                    if (isTransferToQueue) {
                        ActivityManager2.getInstance().runOnMain(view::onTransferredToQueue);
                    }

                    if (!isRecall) {
                        continue;
                    }
                    // The recall payload is the weichat ext value parsed as a JSON object; if
                    // weichat is absent, requireNonNull throws. Example: {"recall_msg_id":"m42"}
                    // removes the listed message whose id is m42.
                    Map msgtype = (Map) JsonUtils2.fromJson(
                            Objects.requireNonNull(message.ext().get("weichat")).toString(),
                            new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                    Object o = msgtype.get("recall_msg_id");
                    if (StringUtils.isNotNull(o)) {
                        removeMessageById(o.toString());
                    }
                }
            }

            @Override
            public void onMessageRead(List<EMMessage> list) {
            }

            @Override
            public void onMessageDelivered(List<EMMessage> list) {
            }

            @Override
            public void onMessageRecalled(List<EMMessage> list) {
            }

            @Override
            public void onMessageChanged(EMMessage emMessage, Object o) {
            }
        };
        // Forwards each queue-position update from the SDK to the view on the main thread.
        visitorWaitListener = count -> {
            logDebug("wait num:" + count);
            ActivityManager2.getInstance().runOnMain(() -> view.onWaitCount(count));
        };

        owner.getLifecycle().addObserver(this);
    }

    /**
     * Needs a logged-in user; without one it opens the login route and returns after onInitStart,
     * and neither the success nor the error callback follows. A blank skillGroup or tenantId
     * leaves that identity null, so routing uses the other one or neither. The callback runs only
     * on success, after pendingCategory is cleared, so a message it sends is not blocked.
     */
    public void init(String serviceAccount,
                     String skillGroup,
                     String tenantId,
                     @Nullable Runnable callback) {
        logDebug("init start");

        view.onInitStart();

        User user = AccountManager.getInstance().getUser();
        if (user == null) {
            Router.getInstance().open(context, "/login/router");
            return;
        }
        this.serviceAccount = serviceAccount;

        ChatSession.setup(serviceAccount);

        // visitor info
        visitorInfo = ContentFactory.createVisitorInfo(null);
        visitorInfo.nickName(ChatInitializer.formatNickname(AccountManager.getInstance().getNickName()))
                .phone(user.getPhone())
                .email(user.getEmail())
                .description("AppVersion:" + FbAppConfig.getInstance().getVersionName());

        // queue info
        if (StringUtils.isBlank(skillGroup)) {
            this.queueIdentity = null;
        } else {
            this.queueIdentity = ContentFactory.createQueueIdentityInfo(null);
            queueIdentity.queueName(skillGroup);
        }

        // agent info
        if (StringUtils.isBlank(tenantId)) {
            agentIdentity = null;
        } else {
            agentIdentity = ContentFactory.createAgentIdentityInfo(null);
            agentIdentity.agentName(tenantId);
        }

        EMLog.debugMode = true;
        // initSession yields a numeric result, and any nonzero value becomes a CauseException
        // carrying that code for the error handler. The conversation lookup runs on a new thread,
        // and the subscriber runs on the main thread.
        new ChatInitializer()
                .initSession(context, AccountManager.getInstance().getNickName())
                .map(ret -> {
                    if (ret != 0) {
                        throw new CauseException(ret);
                    }
                    return ChatClient.getInstance().chatManager().getConversation(serviceAccount);
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(MainScheduler.mainThread())
                .subscribe(conversation -> {
                    // init end
                    this.conversation = conversation;

                    logDebug("init succ");

                    ChatClient.getInstance().chatManager().addMessageListener(messageListener);
                    EMClient.getInstance().chatManager().addMessageListener(emMessageListener);

                    // Loads up to 100 stored messages and puts them at index 0, ahead of anything
                    // already listed, such as the category menu and the user's choices.
                    // removeCustomTypeMessages then strips the locally built menu messages.
                    List<Message> emMessages = loadMessages(null, 100);
                    messages.addAll(0, emMessages);
                    removeCustomTypeMessages();
                    // The removal helper does not notify the view itself, so the rebuilt list is
                    // reported here.
                    view.onMessagesRemoved();
                    view.onChatReady();

                    ChatClient.getInstance().chatManager().addVisitorWaitListener(visitorWaitListener);
                    ChatClient.getInstance().chatManager().bindChat(serviceAccount);

                    // Clearing the gate here lets the callback's first send go through.
                    pendingCategory = false;

                    view.onInitSuccess();
                    if (callback != null) {
                        callback.run();
                    }
                }, e -> {
                    // A CauseException shows its SDK code and message; any other error shows a
                    // generic toast. Both paths end in onInitError.
                    if (e instanceof CauseException) {
                        CauseException causeException = (CauseException) e;
                        final String message = String.format("errorCode:%s, errorMessage:%s",
                                causeException.getErrCode(), causeException.getErrMessage());
                        ToastUtils.showShort(message);

                        logError("kefu", String.format("init %s", message));
                    } else {
                        ToastUtils.showShort("init fail");

                        logError("kefu", String.format("init error %s", e.getMessage()));
                    }
                    e.printStackTrace();

                    view.onInitError(e);
                });
    }


    /**
     * Listener removal and unbind are skipped when ChatClient has no chat manager. Disposing each
     * download subscription stops work whose observer would otherwise keep calling the view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (ChatClient.getInstance().chatManager() != null) {
            ChatClient.getInstance().chatManager().removeMessageListener(messageListener);
            ChatClient.getInstance().chatManager().removeVisitorWaitListener(visitorWaitListener);
            ChatClient.getInstance().chatManager().unbindChat();
        }
        EMClient.getInstance().chatManager().removeMessageListener(emMessageListener);

        for (DownloadObserver observer : downloadObservers.values()) {
            if (observer.subscription != null) {
                observer.subscription.dispose();
            }
        }
        downloadObservers.clear();
    }

    public void sendText(String text) {
        Message message = Message.createTxtSendMessage(text, serviceAccount);
        sendMessage(message);
    }

    public void sendImage(String imagePath) {
        Message message = Message.createImageSendMessage(imagePath, true, serviceAccount);
        sendMessage(message);
    }

    /**
     * A tap on a file message either opens the cached copy or starts a download. Other message
     * types and other body types are ignored.
     */
    public void downloadFile(Message message) {
        if (message.getType() == Message.Type.FILE &&
                message.body() instanceof EMNormalFileMessageBody) {
            DownloadObserver downloadObserver = downloadObservers.get(message);
            // A live, undisposed subscription means a download is running, so a repeated tap does
            // nothing.
            if (downloadObserver != null &&
                    downloadObserver.subscription != null &&
                    !downloadObserver.subscription.isDisposed()) {
                // means downloading
                return;
            }
            EMFileMessageBody fileBody = (EMNormalFileMessageBody) message.body();
            final File file = getLocalFile(message.messageId(), fileBody.getFileName());
            // A failed attempt may leave a partial file, which would otherwise pass the non-empty
            // check below and be opened.
            if (downloadObserver != null && downloadObserver.failed) {
                FileChecker.deleteFile(file);
            }
            if (file.exists() && file.length() > 0) {
                FileOpener.openFile(context, file);
            } else {
                FileChecker.mkdirs(file.getParentFile());

                // A fresh observer replaces any old one, so progress restarts at 0. Its callback
                // forwards each progress value to the view for this message.
                downloadObserver = new DownloadObserver(
                        progress -> view.onFileProgress(message, progress));
                downloadObservers.put(message, downloadObserver);
                FileDownloader.download(fileBody.getRemoteUrl(), file)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(downloadObserver);
            }
        }
    }

    /**
     * Returns null for other message types and for files not yet fetched. While an observer
     * exists, it returns the tracked progress (0 to 100, or -1 after a failure). Without an
     * observer, it returns 100 when a non-empty cached file exists.
     */
    public Integer getDownloadProgress(Message message) {
        if (message.getType() != Message.Type.FILE ||
                !(message.body() instanceof EMNormalFileMessageBody)) {
            return null;
        }
        DownloadObserver downloadObserver = downloadObservers.get(message);
        if (downloadObserver != null) {
            return downloadObserver.progress;
        } else {
            EMFileMessageBody fileBody = (EMNormalFileMessageBody) message.body();
            final File file = getLocalFile(message.messageId(), fileBody.getFileName());
            if (file.exists() && file.length() > 0) {
                return 100;
            }
        }
        return null;
    }

    /**
     * Builds externalCacheDir/kefu/<userId>/<messageId>/<name>. The per-message folder keeps apart
     * two attachments that share a file name.
     */
    public final File getLocalFile(String messageId, String fileName) {
        return new File(
                AppContext.getContext().getExternalCacheDir(),
                "kefu" +
                        File.separator +
                        AccountManager.getInstance().getUserId() +
                        File.separator +
                        messageId +
                        File.separator +
                        localFileName(messageId, fileName));
    }

    /**
     * Keeps only the last path segment of the reported name, so "docs/report.pdf" becomes
     * "report.pdf". An empty name, "." or ".." falls back to the message id, so the file stays
     * inside the message folder. A null name becomes "null" through String.valueOf.
     */
    private static String localFileName(String messageId, String fileName) {
        String name = new File(String.valueOf(fileName)).getName();
        if (name.isEmpty() || ".".equals(name) || "..".equals(name)) {
            return messageId;
        }
        return name;
    }

    /**
     * Sends the score as a string, with an empty comment, against the evaluation request message.
     * The callback gets true on success and false on an SDK error or a thrown exception; progress
     * events only log.
     */
    public void sendEvaluation(Message message, int score, Callback<Boolean> callback) {
        try {
            MessageHelper.sendEvalMessage(message.messageId(), String.valueOf(score),
                    "", new com.hyphenate.helpdesk.callback.Callback() {
                        @Override
                        public void onSuccess() {
                            logDebug("sendEvaluationMsg onSuccess");
                            if (callback != null) {
                                callback.accept(true);
                            }
                        }

                        @Override
                        public void onError(int i, String s) {
                            logDebug("sendEvaluationMsg onError");
                            if (callback != null) {
                                callback.accept(false);
                            }
                        }

                        @Override
                        public void onProgress(int i, String s) {
                            logDebug("sendEvaluationMsg onProgress");
                        }
                    });
        } catch (Exception e) {
            callback.accept(false);
        }
    }

    /**
     * The order number doubles as the message text. The amount is shown with two decimals, so 12.5
     * becomes "12.50" followed by the currency sign.
     */
    public void sendOrder(ChatActivity.OrderInfo orderInfo) {
        OrderInfo info = ContentFactory.createOrderInfo(null);
        info.title(orderInfo.orderNo)
                .price(String.format("%.2f￥", orderInfo.amount))
                .imageUrl(orderInfo.remark)
                .itemUrl(orderInfo.title);
        Message message = Message.createTxtSendMessage(orderInfo.orderNo, serviceAccount);
        message.addContent(info);
        sendMessage(message);
    }

    public List<Message> getMessages() {
        return messages;
    }

    /**
     * Goes through sendMessage, so it is also held by the pendingCategory gate and gets the
     * identities attached.
     */
    public void transferToKefu(ToCustomServiceInfo transferToKefuInfo) {
        Message message = Message.createTranferToKefuMessage(serviceAccount, transferToKefuInfo);
        sendMessage(message, false);
    }

    public void setPendingCategory(boolean pendingCategory) {
        this.pendingCategory = pendingCategory;
    }

    /**
     * Answers a robot menu choice. The visible text is the item name, and the id travels in
     * msgtype as {"choice":{"menuid":id}}.
     */
    @Override
    public void onMenuClick(String id, String name) {
        Message message = Message.createTxtSendMessage(name, serviceAccount);
        Map<String, String> menuIdMap = new HashMap<>();
        menuIdMap.put("menuid", id);
        Map<String, Map<String, String>> menuMap = new HashMap<>();
        menuMap.put("choice", menuIdMap);
        JSONObject jsonObject = new JSONObject(menuMap);
        message.setAttribute("msgtype", jsonObject);
        sendMessage(message);
    }

    public final void sendMessage(Message message) {
        sendMessage(message, true);
    }

    /**
     * Agent identity wins when both agent and queue are set, and visitor info is added on its own.
     * The message is listed before the network send, and the send result is only logged, so a
     * failed send stays in the list.
     */
    public final void sendMessage(Message message, boolean printLog) {
        // While a category must be chosen first, a toast is shown and the message is neither
        // listed nor sent.
        if (pendingCategory) {
            ToastUtils.showShort("请选择咨询类别");
            return;
        }

        if (agentIdentity != null) {
            message.addContent(agentIdentity);
        } else if (queueIdentity != null) {
            message.addContent(queueIdentity);
        }
        if (visitorInfo != null) {
            message.addContent(visitorInfo);
        }

        enqueueMessage(message);
        MessageSender.send(message)
                .subscribeOn(Schedulers.newThread())
                .observeOn(MainScheduler.mainThread())
                .subscribe(
                        result -> logDebug("send message ret: " + result),
                        error -> logDebug("send message fail"));
    }

    public void enqueueMessage(Message message) {
        appendMessages(Collections.singletonList(message));
    }

    /**
     * Appends at the end, after the newest message, and notifies the view through runOnMain, so
     * callers need not be on the main thread.
     */
    public void appendMessages(List<Message> messages) {
        this.messages.addAll(messages);
        ActivityManager2.getInstance().runOnMain(view::onMessagesChanged);
    }

    /**
     * Removes the message from the SDK conversation, when one exists, so a later reload or page
     * does not bring it back. It also removes it from the in-memory list.
     */
    public void deleteMessage(Message message) {
        if (conversation != null) {
            conversation.removeMessage(message.messageId(), true);
        }
        messages.remove(message);
        ActivityManager2.getInstance().runOnMain(view::onMessagesRemoved);
    }

    /**
     * Returns an empty list until init has set the conversation. The SDK result is reversed before
     * returning, and callers insert it at index 0.
     */
    public final List<Message> loadMessages(String id, int count) {
        if (conversation == null) {
            return new ArrayList<>();
        }
        List<Message> messages = conversation.loadMessages(id, count);
        Collections.reverse(messages);
        return messages;
    }

    /**
     * Pages 25 messages back from the current first message and prepends them. The view receives
     * how many were inserted at the top; an empty list or an empty page changes nothing.
     */
    public void loadMoreMessages() {
        if (messages.isEmpty()) {
            return;
        }
        Message firstMessage = messages.get(0);
        List<Message> list = loadMessages(firstMessage.messageId(), 25);
        if (list.isEmpty()) {
            return;
        }
        messages.addAll(0, list);
        int itemCount = list.size();
        ActivityManager2.getInstance().runOnMain(() -> view.onMessagesLoaded(itemCount));
    }

    /**
     * Messages without an id are skipped, and every message whose id matches is removed. The view
     * is always told of a removal, even when nothing matched.
     */
    public final void removeMessageById(String s) {
        for (Message message : messages) {
            if (StringUtils.hasText(message.messageId())) {
                if (s.equals(message.messageId())) {
                    messages.remove(message);
                }
            }
        }
        ActivityManager2.getInstance().runOnMain(view::onMessagesRemoved);
    }

    /**
     * Drops every message tagged with a custom type, which are the menus built by
     * ImServiceSelectPresenter. It does not notify the view, so its callers must.
     */
    public void removeCustomTypeMessages() {
        for (Message message : messages) {
            if (EasemobHelper.getCustomType(message) != null) {
                messages.remove(message);
            }
        }
    }

    /**
     * Removes messages whose menu level is at least level. Untagged messages count as 0, so a
     * level of 0 removes them too. Example: level 2 removes tagged levels 2 and 3 but keeps level
     * 1. No view notification is sent here.
     */
    public void removeMessagesAboveLevel(int level) {
        for (Message message : messages) {
            int compareLevel = EasemobHelper.getMenuLevel(message);
            if (compareLevel >= level) {
                messages.remove(message);
            }
        }
    }

    /**
     * Callbacks from the listeners and list helpers are posted to the main thread; those from
     * init's subscriber and from DownloadObserver run on the main scheduler.
     */
    public interface ChatView {
        void onMessagesChanged();

        void onMessagesRemoved();

        void onInitStart();

        void onChatReady();

        void onChatReset();

        void onWaitCount(int count);

        void onFileProgress(Message message, int progress);

        void onTransferredToQueue();

        void onInitSuccess();

        void onInitError(Throwable e);

        void onMessagesLoaded(int count);

        void openImagePicker();
    }

    /**
     * Tracks one download. progress is 0 after subscribe, then each emitted value, then 100 on
     * completion or -1 after an error. The subscription is kept so downloadFile can detect a
     * running download and onDestroy can dispose it.
     */
    public static class DownloadObserver implements Observer<Integer> {

        public Disposable subscription;

        public boolean failed;

        public int progress;

        public final Callback<Integer> callback;

        public DownloadObserver(Callback<Integer> callback) {
            this.callback = callback;
        }


        @Override
        public void onSubscribe(@NonNull Disposable d) {
            subscription = d;
            progress = 0;
        }

        @Override
        public void onNext(@NonNull Integer integer) {
            progress = integer;
            callback.accept(progress);
        }

        /**
         * Records the failure without calling the callback, so the view learns of it only through
         * getDownloadProgress. The next downloadFile deletes the partial file.
         */
        @Override
        public void onError(@NonNull Throwable e) {
            failed = true;
            progress = -1;
        }

        @Override
        public void onComplete() {
            if (failed) {
                progress = -1;
            } else {
                progress = 100;
            }
            callback.accept(progress);
        }
    }
}
