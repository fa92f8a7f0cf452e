// Stand-in for the Tencent IM SDK (imsdk, not served by any registry): keeps conversations, groups and messages in memory on this machine.
package com.tencent.imsdk;

import com.tencent.imsdk.conversation.ProgressInfo;

import java.io.File;

public class TIMVideo {
    private String path = "";
    private long duration;
    private String type = "mp4";

    void set(String path, long duration) {
        this.path = path == null ? "" : path;
        this.duration = duration;
    }

    public String getUuid() {
        return Integer.toHexString(path.hashCode());
    }

    public String getType() {
        return type;
    }

    public long getDuaration() {
        return duration;
    }

    public long getSize() {
        return new File(path).length();
    }

    /** Copies the video file to path, reporting the copied size. */
    public void getVideo(String path, TIMValueCallBack<ProgressInfo> progress, TIMCallBack callBack) {
        try {
            java.nio.file.Files.copy(new File(this.path).toPath(), new File(path).toPath(),
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            long size = new File(path).length();
            if (progress != null) {
                progress.onSuccess(new ProgressInfo(size, size));
            }
            callBack.onSuccess();
        } catch (Exception e) {
            callBack.onError(6004, String.valueOf(e.getMessage()));
        }
    }
}
