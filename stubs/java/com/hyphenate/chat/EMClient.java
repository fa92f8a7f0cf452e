// Stand-in for the Easemob chat SDK (hyphenate-chat; its classes can't run on a JVM: no stack map frames, native core): called members only.
package com.hyphenate.chat;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
