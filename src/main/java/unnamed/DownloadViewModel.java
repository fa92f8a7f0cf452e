package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.downloader.FileMeta;

import java.io.File;
import java.util.Collection;

public class DownloadViewModel extends BaseViewModel {
    public final Downloader downloader = new Downloader();

    public void download(String downloadUrl, DownloadCallback callback) {
        // The target file is derived from the URL, so the same URL always maps to the same local
        // file.
        File file = DownloadPaths.getFile(downloadUrl);
        if (FileChecker.exists(file)) {
            callback.onFinished();
        }

        FileMeta fileMeta = new FileMeta(downloadUrl, file.getName(), System.currentTimeMillis(), null);
        downloader.download(downloadUrl, file.getPath(), fileMeta, callback);
    }

    public void downloadAll(Collection<String> downloadUrls, DownloadCallback callback) {
        // Every URL reports to the same callback, so the callback receives events for all of them.
        for (String downloadUrl : downloadUrls) {
            download(downloadUrl, callback);
        }
    }

    public static class Factory implements ViewModelProviderFactory.ViewModelFactory {
        @NonNull
        @Override
        public <T extends BaseViewModel> T create(@NonNull Class<T> modelClass) {
            // This always returns a DownloadViewModel, whatever modelClass is requested.
            return (T) new DownloadViewModel();
        }
    }
}
