/*
 * Downloads group chat files to external storage on a three-thread pool and reports each step
 * through local broadcasts that carry the file name. download registers a DownloadTask under its
 * file id. The task fetches candidate URLs from the chat API, tries them in turn, and removes
 * itself from downloadTasks in a finally block. Target paths are built from the storage dir, user
 * id, group, conversation and optional session, and must resolve inside the group's download dir.
 * listDownloadedFiles reads the same layout back from disk.
 */
package unnamed;

import android.content.Intent;

import com.vallenix.android.im.group.file.downloader.NoSdcardException;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class GroupFileDownloader {

    /**
     * Lazily created singleton; the field is volatile, so the double-checked locking in
     * getInstance hands out only a fully built instance.
     */
    public static volatile GroupFileDownloader instance;

    /**
     * Three core and three max threads over an unbounded LinkedBlockingDeque, so at most three
     * downloads run at once and the rest wait in the queue.
     */
    public ThreadPoolExecutor executor;

    /**
     * Active tasks keyed by file id; this HashMap is read and written from both the caller's
     * thread and the pool threads while holding this downloader's lock.
     */
    public HashMap<Long, DownloadTask> downloadTasks;

    public GroupFileDownloader() {
        executor = new ThreadPoolExecutor(3, 3, 0, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>());
        downloadTasks = new HashMap<>();
    }

    public static String getDownloadDir(String groupId) throws NoSdcardException {
        if (DeviceInfo2.getInstance().isExternalStorageMounted()) {
            // For example, storage dir /sd, user 7 and group g1 give
            // /sd/7/im_group_file_download/g1; when external storage is not mounted,
            // NoSdcardException is thrown instead.
            return String.format("%s/%s/im_group_file_download/%s", DeviceInfo2.getInstance().getStorageDir(), AccountManager.getInstance().getUserId(), groupId);
        }
        throw new NoSdcardException();
    }

    public static String getFilePath(String groupId, String conversationId, String sessionId, String fileName) throws NoSdcardException {
        String dir = getDownloadDir(groupId);
        // An empty session id drops one level: dir/conv/name instead of dir/conv/session/name.
        String path = StringUtils2.isEmpty(sessionId) ? String.format("%s/%s/%s", dir, conversationId, fileName) :
                String.format("%s/%s/%s/%s", dir, conversationId, sessionId, fileName);
        return requireInsideDir(dir, path);
    }

    /**
     * Both paths are made canonical, so .. segments and symlinks are resolved before the prefix
     * check. A name such as ../../x lifts the target above the group dir and is rejected with
     * IllegalArgumentException, and an IOException from canonicalisation is wrapped in the same
     * type. The separator suffix also rejects the dir itself and a sibling such as g10 when the
     * base is g1. On success the original, non-canonical path is returned.
     */
    private static String requireInsideDir(String dir, String path) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            if (!target.startsWith(base + File.separator)) {
                throw new IllegalArgumentException("File path is outside the download directory");
            }
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        return path;
    }

    public static GroupFileDownloader getInstance() {
        // The unlocked first check skips synchronisation once the instance exists; the second
        // check inside the lock stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (GroupFileDownloader.class) {
                if (instance == null) {
                    instance = new GroupFileDownloader();
                }
            }
        }
        return instance;
    }

    public static void notifyDownloadFail(GroupFileDownloader downloader, String fileName) {
        downloader.broadcastFileFail(fileName);
    }

    public static void notifyDownloadSuccess(GroupFileDownloader downloader, String fileName) {
        downloader.broadcastFileSucceeded(fileName);
    }

    public static void removeTaskById(GroupFileDownloader downloader, long fileId) {
        downloader.removeTask(fileId);
    }

    /**
     * Synchronised like download, so a task finishing on a pool thread cannot remove its entry
     * while a download call is still running.
     */
    public final synchronized void removeTask(long fileId) {
        downloadTasks.remove(fileId);
    }

    /**
     * Runs under the instance lock and checks in a fixed order. A live task for the same file id
     * only broadcasts in progress, and an existing file only broadcasts exist. Otherwise the add
     * broadcast goes out, the task is stored and then queued. Because removeTask needs the same
     * lock, the put happens before the task's own removal even if the task ends at once.
     */
    public synchronized void download(String groupId, String converstaionId, String sessionId, long fileId, String fileName) throws NoSdcardException {
        if (downloadTasks.containsKey(fileId)) {
            broadcastInProgress(fileName);
        } else if (isFileExists(groupId, converstaionId, sessionId, fileName)) {
            broadcastFileExist(fileName);
        } else {
            broadcastFileAdded(fileName);
            DownloadTask downloadTask = new DownloadTask(groupId, converstaionId, sessionId, fileId, fileName);
            downloadTasks.put(fileId, downloadTask);
            executor.execute(downloadTask);
        }
    }

    /**
     * A NoSdcardException or a path rejected by requireInsideDir yields false, so download still
     * queues a task. That task's run then hits the same exception from getFilePath, broadcasts
     * failure and removes itself.
     */
    public boolean isFileExists(String groupId, String conversationId, String subDir, String fileName) {
        try {
            String path = getFilePath(groupId, conversationId, subDir, fileName);
            return new File(path).exists();
        } catch (NoSdcardException e) {
            e.printStackTrace();
            return false;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    public final void broadcastFileExist(String fileName) {
        sendBroadcast(fileName, "action.download.file.exist");
    }

    public final void broadcastFileFail(String fileName) {
        sendBroadcast(fileName, "action.download.file.fail");
    }

    public final void broadcastInProgress(String fileName) {
        sendBroadcast(fileName, "action.download.file.in.progress");
    }

    public final void broadcastFileAdded(String fileName) {
        sendBroadcast(fileName, "action.download.file.add");
    }

    public final void broadcastFileSucceeded(String fileName) {
        sendBroadcast(fileName, "action.download.file.succ");
    }

    /**
     * Walks conversation/file and conversation/session/file entries; listFiles returns null for an
     * unreadable directory, which is skipped here.
     */
    public ArrayList<DownloadedFile> listDownloadedFiles(String groupId) {
        // Returned empty when the dir is missing, cannot be listed, or external storage is not
        // mounted.
        ArrayList<DownloadedFile> downloadedFiles = new ArrayList<>();
        File f;
        try {
            f = new File(getDownloadDir(groupId));
            if (f.exists()) {
                File[] fileArr = f.listFiles();
                if (fileArr == null) {
                    return downloadedFiles;
                }
                for (File f2 : fileArr) {
                    File[] fileArr2 = f2.listFiles();
                    if (!ArrayChecks.isEmpty(fileArr2)) {
                        for (File f3 : fileArr2) {
                            // Session subdirectories are read one level deeper, and every entry
                            // inside is recorded with the session name, with no file-or-directory
                            // check.
                            if (f3.isDirectory()) {
                                File[] fileArr3 = f3.listFiles();
                                if (fileArr3 == null) {
                                    continue;
                                }
                                for (File f4 : fileArr3) {
                                    downloadedFiles.add(new DownloadedFile(f4.getName(), groupId, f2.getName(), f3.getName(), f4.length(), f4.lastModified()));
                                }
                            } else if (f3.isFile()) {
                                downloadedFiles.add(new DownloadedFile(f3.getName(), groupId, f2.getName(), null, f3.length(), f3.lastModified()));
                            }
                        }
                    }
                }
            }
        } catch (NoSdcardException e) {
            e.printStackTrace();
        }
        return downloadedFiles;
    }

    public final void sendBroadcast(String fileName, String action) {
        // Receivers match on the action string and read the file name from the key.group.file.name
        // extra; LocalBroadcastManager delivers only within this app process.
        Intent intent = new Intent(action);
        intent.putExtra("key.group.file.name", fileName);
        androidx.localbroadcastmanager.content.LocalBroadcastManager broadcaster = LocalBroadcastHelper.getInstance(AppHolder.getInstance().getApp().getBaseContext());
        broadcaster.sendBroadcast(intent);
    }

    public class DownloadTask implements Runnable {

        public String groupId;
        public String conversationId;
        public String subDir;
        public long fileId;
        public String fileName;
        /**
         * Holds the request for the URL currently being tried and is replaced on each attempt.
         */
        public FileDownloadRequest fileCheck;

        public DownloadTask(String groupId, String converstaionId, String subDir, long fileId, String fileName) {
            this.groupId = groupId;
            conversationId = converstaionId;
            this.subDir = subDir;
            this.fileId = fileId;
            this.fileName = fileName;
        }

        @Override
        public void run() {
            try {
                int status;
                // The path is computed and checked before any network call, so a storage or path
                // problem fails the task without contacting the API.
                String filePath = getFilePath(groupId, conversationId, subDir, fileName);
                // execute() runs the Retrofit call synchronously on this pool thread. A null body,
                // a non-success response or null data broadcasts failure, and the finally block
                // still removes the task.
                BaseRsp<List<String>> body = ChatApiFactory.getApi().getFilePath(fileId).execute().body();
                if (body == null || !body.isSuccess() || body.getData() == null) {
                    notifyDownloadFail(GroupFileDownloader.this, fileName);
                    return;
                }
                // 3 is the starting status, so an empty URL list skips the loop and ends in the
                // failure broadcast.
                status = 3;
                // 依次尝试各下载地址，结果为 1 或 2 时停止
                for (String url : body.getData()) {
                    try {
                        fileCheck = new FileDownloadRequest(url, filePath, null);
                        status = fileCheck.download();
                        // Only results 1 and 2 end the loop. Any other result, or an exception for
                        // this URL, moves on to the next URL; after an exception, status keeps the
                        // value from the previous attempt.
                        if (1 != status && 2 != status) {
                            continue;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        continue;
                    }
                    break;
                }
                // 1 broadcasts success, 2 returns without any broadcast, and anything else
                // broadcasts failure; every path, including that return, passes through finally.
                if (status == 1) {
                    notifyDownloadSuccess(GroupFileDownloader.this, fileName);
                } else if (status == 2) {
                    return;
                } else {
                    notifyDownloadFail(GroupFileDownloader.this, fileName);
                }
            } catch (Exception e3) {
                e3.printStackTrace();
                notifyDownloadFail(GroupFileDownloader.this, fileName);
            } finally {
                // Frees the file id, so a later download call for the same file is not reported as
                // in progress.
                removeTaskById(GroupFileDownloader.this, fileId);
            }
        }
    }

    public static class DownloadedFile {
        public String uid;
        public String groupId;
        public String subDir;
        public String fileName;
        public long size;
        public long lastModified;

        public DownloadedFile() {
        }

        public DownloadedFile(String fileName, String uid, String groupId, String subDir, long size, long lastModified) {
            this.fileName = fileName;
            this.uid = uid;
            this.groupId = groupId;
            this.subDir = subDir;
            this.size = size;
            this.lastModified = lastModified;
        }

        public String getSubDir() {
            return subDir;
        }

        public long getLastModified() {
            return lastModified;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getFileName() {
            return fileName;
        }

        public long getSize() {
            return size;
        }

        public String getUid() {
            return uid;
        }
    }
}
