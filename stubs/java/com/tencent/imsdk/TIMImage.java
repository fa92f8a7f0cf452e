// Stand-in for the Tencent IM SDK (imsdk, not served by any registry): keeps conversations, groups and messages in memory on this machine.
package com.tencent.imsdk;

public class TIMImage {
    TIMImageType type = TIMImageType.Original;
    String url = "";
    String uuid = "";
    long width;
    long height;
    long size;

    public TIMImageType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUuid() {
        return uuid;
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }

    public long getSize() {
        return size;
    }

    /** Copies the image (a local file in this stand-in) to path. */
    public void getImage(String path, TIMCallBack callBack) {
        try {
            java.nio.file.Files.copy(java.nio.file.Paths.get(url.replaceFirst("^file://", "")), java.nio.file.Paths.get(path),
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            callBack.onSuccess();
        } catch (Exception e) {
            callBack.onError(6004, String.valueOf(e.getMessage()));
        }
    }
}
