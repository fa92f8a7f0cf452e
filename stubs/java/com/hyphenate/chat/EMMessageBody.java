// Stand-in for the Easemob chat SDK (hyphenate-chat; its classes can't run on a JVM: no stack map frames, native core): called members only.
package com.hyphenate.chat;

/** The content of a chat message. */
public abstract class EMMessageBody {
}
