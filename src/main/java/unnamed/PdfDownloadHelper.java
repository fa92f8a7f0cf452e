/*
 * Either starts a PDF download or hands an already downloaded PDF to a callback. One static
 * Downloader serves both the existence check and the download, so the two agree on where files
 * are, and the view URL and download URL together identify the file in both calls. By default the
 * callback opens a route whose path embeds the PDF's url and carries a numeric type code.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.downloader.FileMeta;
import com.vallenix.android.question.common.pdf.PdfInfo;

public class PdfDownloadHelper {

    public static final Downloader downloader = new Downloader();

    public static void download(Context context, PdfInfo pdfInfo) {
        // Null selects the default routing callback.
        downloadOrOpen(context, pdfInfo, null);
    }

    /**
     * 未满足条件时下载文件，否则交给回调（默认打开 download 路由）
     */
    public static void downloadOrOpen(Context context, PdfInfo pdfInfo, Callback<PdfInfo> testCallback) {
        // While no file is at the download path, it is fetched from the view URL. Otherwise the
        // callback handles the item.
        if (!isDownloaded(pdfInfo)) {
            String downloadUrl = pdfInfo.getDownloadUrl();

            String url = pdfInfo.getViewUrl();

            FileMeta fileMeta = new FileMeta(url,
                    pdfInfo.key,
                    System.currentTimeMillis(),
                    "");
            downloader.download(url, downloadUrl, fileMeta);
        } else {
            // A non-null testCallback replaces the routing entirely, so no route is opened.
            Callback<PdfInfo> callback = testCallback == null
                    ? item -> {
                        Router.getInstance()
                                .open(context, new RouteRequest.RouteBuilder()
                                        .setPath(String.format("/%s/download/pdf", pdfInfo.getUrl()
                                        )).addParam("type", getPdfTypeCode(pdfInfo)).build());
                    }
                    : testCallback;
            callback.accept(pdfInfo);
        }
    }

    public static int getPdfTypeCode(PdfInfo pdfInfo) {
        // Maps types to route codes: 1 for exercise solution, keypoint tree export and mkds
        // solution; 2 for keypoint question; 0 for any other type.
        if (PdfInfo.PDF_TYPE.EXERCISE_SOLUTION == pdfInfo.type
                || PdfInfo.PDF_TYPE.KEYPOINT_TREE_EXPORT == pdfInfo.type
                || PdfInfo.PDF_TYPE.MKDS_SOLUTION == pdfInfo.type) {
            return 1;
        } else if (PdfInfo.PDF_TYPE.KEYPOINT_QUESTION == pdfInfo.type) {
            return 2;
        }
        return 0;
    }

    public static boolean isDownloaded(PdfInfo pdfInfo) {
        String downloadUrl = pdfInfo.getDownloadUrl();

        String url = pdfInfo.getViewUrl();
        return downloader.exists(url, downloadUrl);

    }
}
