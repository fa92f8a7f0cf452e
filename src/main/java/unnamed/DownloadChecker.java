package unnamed;

import com.vallenix.android.business.question.data.Sheet;

/** Which PDF a solution screen's download button fetches. */
public final class DownloadChecker {

    private DownloadChecker() {
    }

    /** A sheet made from a paper downloads that paper; any other sheet its exercise's solutions. */
    public static boolean canDownloadSheet(Sheet sheet) {
        return sheet != null && sheet.getPaperId() > 0;
    }
}
