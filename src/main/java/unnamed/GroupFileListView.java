package unnamed;

import com.vallenix.android.im.group.file.GroupFile;

import java.util.List;

/**
 * The group file screen as its presenter sees it; level 0 is the top of the group's files, 1 the
 * inside of a folder.
 */
public interface GroupFileListView {

    void showProgress();

    void hideProgress();

    void showUploadProgress();

    void hideUploadProgress();

    void refreshFiles();

    void setLoading(int level, boolean loading);

    void enableLoadMore();

    void disableLoadMore();

    void showFiles(List<GroupFile> files, int level);

    void onDirFilesLoaded();
}
