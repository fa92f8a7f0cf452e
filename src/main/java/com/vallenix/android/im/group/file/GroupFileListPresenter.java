/*
 * Connects a group's file screen to ImApi. It uploads, deletes and creates folders, and it lists
 * the root or one folder page by page. Each action shows a progress indicator before the request
 * and hides it in onFinish, whatever the outcome. Successful changes ask the view to refreshFiles.
 * Paging keeps separate offsets for the root list and the folder list, and the view addresses them
 * as list 0 and list 1 in setLoading and showFiles. Callers read these offsets to request the next
 * page and reset them to start a list over.
 */
package com.vallenix.android.im.group.file;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.im.base.ImBaseActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.GroupFileListView;
import unnamed.ImApi;
import unnamed.ImageErrorLogger;

public class GroupFileListPresenter {
    public ImBaseActivity activity;
    public GroupFileListView view;
    public String groupId;

    /**
     * Offset where the next root page starts. It grows by the page size of 15 per non-null page
     * and returns to 0 when the server sends no list.
     */
    public int rootListOffset = 0;
    public int dirListOffset = 0;

    public GroupFileListPresenter(ImBaseActivity activity, GroupFileListView view, final String groupId) {
        this.activity = activity;
        this.view = view;
        this.groupId = groupId;
    }

    public int getDirListOffset() {
        return dirListOffset;
    }

    public void resetDirListOffset() {
        dirListOffset = 0;
    }

    public int getRootListOffset() {
        return rootListOffset;
    }

    public void resetRootListOffset() {
        rootListOffset = 0;
    }

    public void uploadFileToRoot(File file) {
        // -1 is the sentinel that uploadFile treats as "no folder", so no dir_id is sent.
        uploadFile(-1, file);
    }

    public void uploadFile(long dirId, File file) {
        // Progress is shown before the existence check, so the early-return path has to hide it
        // again itself.
        view.showUploadProgress();

        if (file == null || !file.exists()) {
            view.hideUploadProgress();
            ToastUtils.showShort("\u6587\u4ef6\u4e0d\u5b58\u5728\uff0c\u4e0a\u4f20\u5931\u8d25");
            return;
        }

        // The file is sent as raw octet-stream bytes in the multipart form field "file", under its
        // own file name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        Map<String, Object> dir = new HashMap<>();
        // -1 means the file goes to the root directory
        if (dirId != -1) {
            dir.put("dir_id", dirId);
        }

        // onFinish hides the upload progress on every outcome. onFailed logs code -1 because a
        // transport failure has no server response code.
        ImApi.getUploadApi().uploadFile(groupId, body, dir).subscribe(new ApiObserverNew<BaseRsp<Boolean>>(activity) {
            @Override
            public void onFailed(Throwable throwable) {
                ToastUtils.showShort("\u4e0a\u4f20\u6587\u4ef6\u5931\u8d25");
                ImageErrorLogger.logUploadGroupFileFailed(file.getPath(), -1, throwable.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.hideUploadProgress();
            }

            @Override
            public void onSuccess(BaseRsp<Boolean> booleanBaseRsp) {
                // A delivered response is only a success when its code is 1. Any other code is
                // logged with the server's own code and message.
                if (booleanBaseRsp.getCode() == 1) {
                    view.refreshFiles();
                    ToastUtils.showShort("\u4e0a\u4f20\u6587\u4ef6\u6210\u529f");
                    ImageErrorLogger.logUploadGroupFileSucceed(file.getPath());
                } else {
                    ToastUtils.showShort("\u4e0a\u4f20\u6587\u4ef6\u5931\u8d25");
                    ImageErrorLogger.logUploadGroupFileFailed(file.getPath(), booleanBaseRsp.getCode(), booleanBaseRsp.getMsg());
                }
            }
        });
    }

    public void deleteFile(long fileId) {
        view.showProgress();
        // No onFailed override here, so a failed delete gets only ApiObserverNew's own failure
        // handling and the progress hide from onFinish.
        ImApi.getApi().deleteFile(fileId).subscribe(new ApiObserverNew<BaseRsp<Boolean>>(activity) {
            @Override
            public void onFinish() {
                super.onFinish();
                view.hideProgress();
            }

            @Override
            public void onSuccess(BaseRsp<Boolean> booleanBaseRsp) {
                ToastUtils.showShort("\u5220\u9664\u6587\u4ef6\u6210\u529f");
                view.refreshFiles();
            }
        });
    }

    public void deleteFolder(long dirId) {
        view.showProgress();
        ImApi.getApi().deleteFolder(dirId).subscribe(new ApiObserverNew<BaseRsp<Boolean>>(activity) {
            @Override
            public void onFinish() {
                super.onFinish();
                view.hideProgress();
            }

            @Override
            public void onSuccess(BaseRsp<Boolean> booleanBaseRsp) {
                ToastUtils.showShort("\u5220\u9664\u6587\u4ef6\u5939\u6210\u529f");
                view.refreshFiles();
            }
        });
    }

    public void createFolder(String name) {
        view.showProgress();
        // Unlike the list loaders, this onFailed does not call super, so only this toast reports
        // the failure.
        ImApi.getApi().createFolder(groupId, name).subscribe(new ApiObserverNew<BaseRsp<Boolean>>(activity) {
            @Override
            public void onFailed(Throwable throwable) {
                ToastUtils.showShort("\u65b0\u5efa\u6587\u4ef6\u5939\u5931\u8d25");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.hideProgress();
            }

            @Override
            public void onSuccess(BaseRsp<Boolean> booleanBaseRsp) {
                ToastUtils.showShort("\u65b0\u5efa\u6587\u4ef6\u5939\u6210\u529f");
                view.refreshFiles();
            }
        });
    }

    public void loadRootFiles(int offset) {
        view.showProgress();
        view.setLoading(0, true);
        // The offset argument is sent as given. rootListOffset only records where the following
        // page would start, and 15 is the page size.
        ImApi.getApi().listRootFiles(groupId, offset, 15).subscribe(new ApiObserverNew<BaseRsp<List<GroupFile>>>(activity) {
            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                view.disableLoadMore();
                view.setLoading(0, false);
                // On failure, list 0 gets a null list and load-more is turned off, while
                // rootListOffset keeps its previous value.
                view.showFiles(null, 0);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.hideProgress();
            }

            @Override
            public void onSuccess(BaseRsp<List<GroupFile>> listBaseRsp) {
                List<GroupFile> fileList = listBaseRsp.getData();

                view.setLoading(0, false);

                // For example, starting at 0, a full page of 15 moves the offset to 15 and keeps
                // load-more on. A following page of 7 moves it to 30 and turns load-more off. Null
                // data resets it to 0.
                if (fileList == null) {
                    view.disableLoadMore();
                    rootListOffset = 0;
                } else if (fileList.size() < 15) {
                    view.disableLoadMore();
                    rootListOffset += 15;
                } else {
                    rootListOffset += 15;
                    view.enableLoadMore();
                }
                view.showFiles(fileList, 0);
            }
        });
    }

    public void loadDirFiles(long dirId, int offset) {
        view.showProgress();

        view.setLoading(1, true);
        ImApi.getApi().listDirFiles(groupId, dirId, offset, 15).subscribe(new ApiObserverNew<BaseRsp<List<GroupFile>>>(activity) {
            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                // Mirrors the root failure path for list 1: load-more off, loading cleared, a null
                // list shown, and dirListOffset left as it was.
                view.disableLoadMore();
                // This clears the loading flag of list 1 on the folder failure path.
                view.setLoading(1, false);
                view.showFiles(null, 1);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.hideProgress();
            }

            @Override
            public void onSuccess(BaseRsp<List<GroupFile>> listBaseRsp) {
                List<GroupFile> fileList = listBaseRsp.getData();

                // Unlike the root loader, the files are shown before the loading flag is cleared
                // and before the offset and load-more state are updated.
                view.showFiles(fileList, 1);

                view.setLoading(1, false);
                // Same offset rule as the root list, applied to dirListOffset: +15 for any
                // non-null page, with load-more kept on only for a full page of 15.
                if (fileList == null) {
                    view.disableLoadMore();
                    dirListOffset = 0;
                } else if (fileList.size() < 15) {
                    view.disableLoadMore();
                    dirListOffset += 15;
                }else {
                    dirListOffset += 15;
                    view.enableLoadMore();
                }

                // Runs after the offset and load-more updates, so the view sees the new paging
                // state when it is notified.
                view.onDirFilesLoaded();
            }
        });
    }
}
