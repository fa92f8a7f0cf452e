/*
 * Thrown by GroupFileDownloader.getFilePath when no sdcard is available; the callers here catch it
 * and skip the file or show an error.
 */
package com.vallenix.android.im.group.file.downloader;

import com.vallenix.android.common.exception.FbException;

public class NoSdcardException extends FbException  {
    public static final long serialVersionUID = 7142183265512018549L;

    public NoSdcardException() {
        super("No sdcard!");
    }
}
