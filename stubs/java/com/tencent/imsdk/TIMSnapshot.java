// Stand-in for the Tencent IM SDK (imsdk, not served by any registry): keeps conversations, groups and messages in memory on this machine.
package com.tencent.imsdk;

public class TIMSnapshot {
    private String type = "jpg";
    private long width;
    private long height;
    private String path = "";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getWidth() {
        return width;
    }

    public void setWidth(long width) {
        this.width = width;
    }

    public long getHeight() {
        return height;
    }

    public void setHeight(long height) {
        this.height = height;
    }

    public String getUuid() {
        return Integer.toHexString(path.hashCode());
    }

    public String getPath() {
        return path;
    }

    void setPath(String path) {
        this.path = path;
    }

    /** Copies the snapshot file to path. */
    public void getImage(String path, TIMCallBack callBack) {
        try {
            java.nio.file.Files.copy(new java.io.File(this.path).toPath(), new java.io.File(path).toPath(),
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            callBack.onSuccess();
        } catch (Exception e) {
            callBack.onError(6004, String.valueOf(e.getMessage()));
        }
    }
}
