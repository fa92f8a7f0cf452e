/*
 * Wraps the IM SDK's callback-based message queries in RxJava Observables that emit one list and
 * then complete, or fail with an IllegalStateException that carries the SDK's code and
 * description. loadMessages asks the conversation for a single page. loadMessagesAround first
 * resolves the locator to a message, then loads the whole conversation and cuts it down to the
 * located message plus up to 20 older ones.
 */
package unnamed;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

/**
 * Pages of a conversation's messages from the IM SDK as streams, newest first.
 */
public class MessageLoader {

    /** Up to count messages older than lastMsg (or the newest ones when it is null). */
    public static Observable<List<TIMMessage>> loadMessages(TIMConversation conversation, TIMMessage lastMsg, int count) {
        return Observable.create(emitter -> conversation.getMessage(count, lastMsg, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                // tryOnError does not throw when the subscriber has already disposed, so a late
                // SDK failure is dropped rather than sent to the global error handler.
                emitter.tryOnError(new IllegalStateException("load messages failed " + code + " " + desc));
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                // RxJava rejects null in onNext, so a null page becomes an empty list.
                emitter.onNext(messages == null ? new ArrayList<>() : messages);
                emitter.onComplete();
            }
        }));
    }

    /**
     * The messages from the newest down to the located one, and one page older than it; fails when
     * the message is not found.
     */
    public static Observable<List<TIMMessage>> loadMessagesAround(TIMConversation conversation, TIMMessageLocator locator) {
        return Observable.create(emitter -> conversation.findMessages(Collections.singletonList(locator), new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                emitter.tryOnError(new IllegalStateException("find message failed " + code + " " + desc));
            }

            @Override
            public void onSuccess(List<TIMMessage> found) {
                if (found == null || found.isEmpty()) {
                    emitter.tryOnError(new IllegalStateException("message not found"));
                    return;
                }
                TIMMessage target = found.get(0);
                // Integer.MAX_VALUE with no last message asks for every message, starting from the
                // newest.
                conversation.getMessage(Integer.MAX_VALUE, null, new TIMValueCallBack<List<TIMMessage>>() {
                    @Override
                    public void onError(int code, String desc) {
                        emitter.tryOnError(new IllegalStateException("load messages failed " + code + " " + desc));
                    }

                    @Override
                    public void onSuccess(List<TIMMessage> all) {
                        int index = all.indexOf(target);
                        // With the target at index 5 of 100 messages, end is 26: the six newest
                        // through the target, plus 20 older. With 10 messages, end is 10. If the
                        // target is not in the list, index is -1 and end is min(size, 20).
                        int end = Math.min(all.size(), index + 1 + 20);
                        // subList is a view of the SDK's list, so it is copied before being
                        // emitted.
                        emitter.onNext(new ArrayList<>(all.subList(0, Math.max(end, 0))));
                        emitter.onComplete();
                    }
                });
            }
        }));
    }
}
