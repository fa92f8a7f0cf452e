// Stand-in for the Tencent IM SDK (imsdk, not served by any registry): keeps conversations, groups and messages in memory on this machine.
package com.tencent.imsdk;

import java.io.File;

public class TIMSoundElem extends TIMElem {
    private String path = "";
    private long duration;

    public TIMSoundElem() {
        type = TIMElemType.Sound;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getUuid() {
        return Integer.toHexString(path.hashCode());
    }

    public long getDataSize() {
        return new File(path).length();
    }

    /** Copies the sound file to path. */
    public void getSoundToFile(String path, TIMCallBack callBack) {
        try {
            java.nio.file.Files.copy(new File(this.path).toPath(), new File(path).toPath(),
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            callBack.onError(6004, String.valueOf(e.getMessage()));
            return;
        }
        callBack.onSuccess();
    }

    /** The sound's address: its local file in this stand-in. */
    public void getUrl(TIMValueCallBack<String> callBack) {
        callBack.onSuccess(path);
    }
}
