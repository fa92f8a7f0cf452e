// Stand-in for the Easemob chat SDK (hyphenate-chat; its classes can't run on a JVM: no stack map frames, native core): called members only.
package com.hyphenate.chat;

/** A command (no content shown), named by its action. */
public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }
}
