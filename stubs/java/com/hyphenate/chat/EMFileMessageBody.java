// Stand-in for the Easemob chat SDK (hyphenate-chat; its classes can't run on a JVM: no stack map frames, native core): called members only.
package com.hyphenate.chat;

import java.io.File;

/** A file kept on this machine (localUrl) and, once uploaded, on the chat service (remoteUrl). */
public abstract class EMFileMessageBody extends EMMessageBody {
    String fileName = "";
    String localUrl = "";
    String remoteUrl = "";

    EMFileMessageBody(File file) {
        if (file != null) {
            fileName = file.getName();
            localUrl = file.getAbsolutePath();
        }
    }

    public String getFileName() {
        return fileName;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }
}
