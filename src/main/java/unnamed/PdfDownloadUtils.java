package unnamed;

import com.vallenix.android.question.common.pdf.PdfInfo;

/**
 * Where a PDF's download stands: the downloader writes the file and, once it is complete, its
 * meta beside it, so a file without its meta is still coming in.
 */
public class PdfDownloadUtils {

    public static boolean isDownloaded(PdfInfo info) {
        String path = info.getDownloadUrl();
        return FileChecker.isNonEmpty(path) && FileChecker.exists(FileCachePaths.buildJsonFileName(path));
    }

    public static boolean isDownloading(PdfInfo info) {
        String path = info.getDownloadUrl();
        return FileChecker.exists(path) && !FileChecker.exists(FileCachePaths.buildJsonFileName(path));
    }
}
