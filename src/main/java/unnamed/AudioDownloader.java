/*
 * Downloads an audio file to a local path that MaterialFileUtils derives from the course id, type,
 * url and scene, and returns 1 at once if that file already exists. Otherwise it asks the API for
 * candidate URLs and tries them in order, stopping at the first download that returns 1 or 2. Any
 * failure outside the loop returns 3.
 */
package unnamed;

import com.vallenix.android.business.ke.data.Urls;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.io.File;

public final class AudioDownloader {
    public static int download(String url, long courseId, int type, int scene, int quality, long videoId, HttpDownloader.ProgressListener progressListener) {
        try {
            String filePath = MaterialFileUtils.getHashedFilePath(courseId, type, url, scene);
            File file = new File(filePath);
            if (file.exists()) {
                return 1;
            }

            Urls urls = ((BaseRsp<Urls>) KeApi.getInstance().getAudioUrls(url, scene, videoId, quality).blockingSingle()).getData();
            // A URL whose download throws is reported and skipped, so result keeps the code of the
            // last download that returned, or 3 if none did.
            int result = 3;
            for (String u : urls.getUrls()) {
                try {
                    result = new HttpDownloader(u, filePath, progressListener).download();
                    if (1 == result
                            || 2 == result) {
                        return result;
                    }
                } catch (Exception e) {
                    NetworkReporter.reportMessage(2, courseId, "" + scene, u);
                    e.printStackTrace();
                }
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 3;
    }
}
