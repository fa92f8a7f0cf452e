// Stand-in for the Tencent IM SDK (imsdk, not served by any registry): keeps conversations, groups and messages in memory on this machine.
package com.tencent.imsdk;

import java.io.File;

public class TIMFileElem extends TIMElem {
    private String path = "";
    private String fileName = "";

    public TIMFileElem() {
        type = TIMElemType.File;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return new File(path).length();
    }

    public String getUuid() {
        return Integer.toHexString(path.hashCode());
    }

    /** Downloads the file to the given path: in this stand-in, a copy of its local file. */
    public void getToFile(String path, TIMCallBack callBack) {
        File source = new File(this.path);
        if (!source.isFile()) {
            callBack.onError(6004, "file not found");
            return;
        }
        try {
            File target = new File(path);
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            java.nio.file.Files.copy(source.toPath(), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            callBack.onSuccess();
        } catch (Exception e) {
            callBack.onError(6004, String.valueOf(e.getMessage()));
        }
    }
}
