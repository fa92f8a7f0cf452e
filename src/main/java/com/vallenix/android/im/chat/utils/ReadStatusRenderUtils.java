/*
 * Decides and shows a read-receipt label for messages the user sent in one-to-one chats.
 * ReadStatus.of gives NULL unless the feature is on and the message is the user's own,
 * successfully sent, and not in a group. It then gives READ if the peer marked the message read or
 * its timestamp is at or before readBoundary, and UNREAD otherwise. renderReadStatus hides the
 * label for NULL and otherwise sets read or unread text in grey or blue.
 */
package com.vallenix.android.im.chat.utils;

import android.view.View;
import android.widget.TextView;

import com.vallenix.android.im.data.message.Message;
import com.tencent.imsdk.TIMMessageStatus;

public class ReadStatusRenderUtils {

    public enum ReadStatus {
        NULL,
        UNREAD,
        READ;

        public static ReadStatus of(Message message, boolean imReadStatusEnable, long readBoundary) {
            if (!imReadStatusEnable ||
                    message == null ||
                    message.isGroup() ||
                    message.getTimMessage() == null ||
                    !message.getTimMessage().isSelf() ||
                    message.getTimMessage().status() != TIMMessageStatus.SendSucc) {
                return NULL;
            }
            // The timestamp is multiplied by 1000 to match readBoundary's unit. For example, a
            // timestamp of 5 becomes 5000, which counts as READ when the boundary is 5000 or more,
            // even if the peer has not marked the message read.
            return (message.getTimMessage().timestamp() * 1_000 <= readBoundary || message.getTimMessage().isPeerReaded()) ?
                    ReadStatus.READ : ReadStatus.UNREAD;
        }
    }

    public static void renderReadStatus(TextView tv, ReadStatus readStatus) {
        // A null view does nothing, so callers can pass a missing label view.
        if (tv == null) {
            return;
        }
        // NULL hides the label entirely and sets no text or colour.
        if (readStatus == ReadStatus.NULL) {
            tv.setVisibility(View.GONE);
            return;
        }
        tv.setVisibility(View.VISIBLE);
        tv.setText(readStatus == ReadStatus.READ ? "已读" : "未读");
        tv.setTextColor(readStatus == ReadStatus.READ ? 0xFFB1B8C1 : 0xFF3C7CFC);
    }

}
