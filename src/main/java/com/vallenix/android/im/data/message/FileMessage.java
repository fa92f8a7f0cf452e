/*
 * Wraps a file message. One constructor adopts an existing SDK message; the other builds a new one
 * that holds a single file element made from a local path and name. The getters treat element 0 as
 * the file element and derive from it the file name, the local path, the size text and the
 * extension. The summary shows a revoke notice if there is one, and the generic file label
 * otherwise.
 */
package com.vallenix.android.im.data.message;

import androidx.annotation.NonNull;

import com.vallenix.android.im.R;
import com.vallenix.android.im.utils.FileUtils;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMMessage;

import unnamed.AppContext;
import unnamed.StringUtils2;

public class FileMessage extends Message {
    public FileMessage(TIMMessage timMessage, int type) {
        this.timMessage = timMessage;
        this.type = type;
    }

    public String getFileName() {
        TIMFileElem fileElem = (TIMFileElem) timMessage.getElement(0);
        return fileElem.getFileName();
    }

    public String getFilePath() {
        // Returns null when there is no message, when there are no elements, or when element 0 is
        // not a file element. Otherwise the path is built from the element's UUID and file name.
        if (timMessage == null || timMessage.getElementCount() <= 0 ||
                !(timMessage.getElement(0) instanceof TIMFileElem)) {
            return null;
        }
        TIMFileElem fileElem = (TIMFileElem) timMessage.getElement(0);
        return FileUtils.buildFilePath(fileElem.getUuid(), fileElem.getFileName());
    }

    public String getFileSize() {
        TIMFileElem fileElem = (TIMFileElem) timMessage.getElement(0);
        return FileUtils.formatFileSize(fileElem.getFileSize());
    }

    public String getFileType() {
        TIMFileElem fileElem = (TIMFileElem) timMessage.getElement(0);
        // A name without a dot gives unknown. Otherwise the result runs from the last dot to the
        // end and keeps the dot, so report.tar.gz gives .gz.
        if (!fileElem.getFileName().contains(".")) {
            return "unknown";
        }
        return fileElem.getFileName().substring(fileElem.getFileName().lastIndexOf("."));
    }

    public boolean isFileExists() {
        // The path comes from getFilePath and can be null.
        return FileUtils.fileExists(getFilePath());
    }

    @NonNull
    @Override
    public String getSummary() {
        if (timMessage == null) {
            return "";
        }
        // A revoked message shows the revoke notice instead of the file label.
        String revokeSummary = getRevokeSummary();
        if (!StringUtils2.isEmpty(revokeSummary)) {
            return revokeSummary;
        }
        return AppContext.get().getString(R.string.summary_file);
    }

    public FileMessage(String filePath, String fileName, int type) {
        this.timMessage = new TIMMessage();
        // The new message holds exactly one file element, which is why the getters can read
        // element 0.
        TIMFileElem timFileElem = new TIMFileElem();
        timFileElem.setPath(filePath);
        timFileElem.setFileName(fileName);
        timMessage.addElement(timFileElem);
        this.type = type;
    }

    @Override
    public boolean isSupportForward() {
        return true;
    }
}
