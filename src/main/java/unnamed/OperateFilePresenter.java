/*
 * Connects a group-file screen to GroupFileDownloader. download starts a fetch. open and delete
 * first resolve the local path through localFile, then report the result to the OperateFileView.
 * The context, view and location fields are fixed at construction and shared by every call.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.im.group.file.downloader.NoSdcardException;

import java.io.File;

/**
 * Downloads, opens and deletes the local copy of one group file, kept by GroupFileDownloader under
 * course / group / dir (dir null at the group's top level).
 */
public class OperateFilePresenter {

    public final Context context;
    public final OperateFileView view;
    public final String course;
    public final String groupName;
    public final String dir;

    public OperateFilePresenter(Context context, OperateFileView view, String course, String groupName, String dir) {
        this.context = context;
        this.view = view;
        this.course = course;
        this.groupName = groupName;
        this.dir = dir;
    }

    /** The downloader's broadcasts tell the screen how it goes. */
    public void download(long fileId, String fileName) {
        try {
            GroupFileDownloader.getInstance().download(course, groupName, dir, fileId, fileName);
        } catch (NoSdcardException e) {
            // Without a usable storage card, no download starts and the user sees a toast instead.
            ToastUtils.show(context, "存储卡不可用");
        }
    }

    public void open(String fileName) {
        File file = localFile(fileName);
        // A path that cannot be resolved (null) is handled the same way as a file that was never
        // downloaded.
        if (file == null || !file.exists()) {
            view.onFileNotExist();
        } else {
            FileOpener.openFile(context, file);
        }
    }

    public void delete(String fileName) {
        File file = localFile(fileName);
        // Failure is reported when the path is unresolved, when the file is absent, or when
        // File.delete returns false.
        if (file != null && file.exists() && file.delete()) {
            view.onDeleteSuccess();
        } else {
            view.onDeleteFailed();
        }
    }

    /**
     * Returns null instead of throwing when storage is unavailable or the path arguments are
     * rejected, so callers need only a null check.
     */
    public final File localFile(String fileName) {
        try {
            return new File(GroupFileDownloader.getFilePath(course, groupName, dir, fileName));
        } catch (NoSdcardException | IllegalArgumentException e) {
            return null;
        }
    }
}
