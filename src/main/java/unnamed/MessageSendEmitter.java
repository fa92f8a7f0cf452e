package unnamed;

import com.vallenix.android.im.data.message.Message;

/**
 * Where a send's outcome goes: the message comes back with its send result set (sent, or
 * sendFail with the error text).
 */
public interface MessageSendEmitter {

    void onSuccess(Message message);
}
