package unnamed;

import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;
import com.vallenix.android.business.ke.downloader.EpisodeDownloadWorker;
import com.vallenix.taskqueue.request.Status;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The episode download queue: one episode downloads at a time, in the order queued, each by an
 * EpisodeDownloadWorker. Tasks are kept per course set; each change of state is told to the
 * download lists (through the meta) and the meta is saved beside the episode's files.
 */
public class DownloadManager {
    public static final DownloadManager instance = new DownloadManager();

    public final Map<String, List<DownloadTask>> tasks = new LinkedHashMap<>();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public synchronized List<DownloadTask> getTasks(String courseSet) {
        List<DownloadTask> list = tasks.get(courseSet);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /**
     * The course set's downloads: those queued in this run and those whose meta an earlier run
     * saved in the course's download folder, as copies for the list. A saved download that was not
     * finished waits paused.
     */
    public synchronized List<DownloadTask> getEpisodeItems(String courseSet) {
        File[] dirs = new File(DownloadPaths.getProductDirectory(courseSet)).listFiles();
        if (dirs != null) {
            for (File dir : dirs) {
                long episodeId;
                try {
                    episodeId = Long.parseLong(dir.getName());
                } catch (NumberFormatException e) {
                    continue;
                }
                if (findTask(courseSet, episodeId) != null) {
                    continue;
                }
                EpisodeDownloadMeta meta = readMeta(courseSet, episodeId);
                if (meta == null || meta.episode == null) {
                    continue;
                }
                DownloadTask task = new DownloadTask(meta);
                if (task.status != Status.COMPLETED) {
                    task.status = Status.PAUSED;
                    meta.status = Status.PAUSED;
                }
                task.downloadedSize = sizeOnDisk(courseSet, episodeId);
                List<DownloadTask> list = tasks.get(courseSet);
                if (list == null) {
                    list = new ArrayList<>();
                    tasks.put(courseSet, list);
                }
                list.add(task);
            }
        }
        // the list's own rows: it marks a row's status itself before its command reaches the queue
        List<DownloadTask> rows = new ArrayList<>();
        for (DownloadTask task : getTasks(courseSet)) {
            DownloadTask row = new DownloadTask(task.meta);
            row.status = task.status;
            row.downloadedSize = task.downloadedSize;
            row.speed = task.speed;
            rows.add(row);
        }
        return rows;
    }

    public EpisodeDownloadMeta readMeta(String courseSet, long episodeId) {
        File file = new File(DownloadPaths.getMetaFilePath(courseSet, episodeId));
        if (!file.isFile()) {
            return null;
        }
        try {
            return JsonUtils2.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), EpisodeDownloadMeta.class);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** The bytes of the episode's downloaded files (its meta file not counted). */
    public long sizeOnDisk(String courseSet, long episodeId) {
        String metaPath = new File(DownloadPaths.getMetaFilePath(courseSet, episodeId)).getAbsolutePath();
        long size = 0;
        List<File> pending = new ArrayList<>();
        pending.add(new File(DownloadPaths.getEpisodeDirectory(courseSet, episodeId)));
        while (!pending.isEmpty()) {
            File file = pending.remove(pending.size() - 1);
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    pending.add(child);
                }
            } else if (file.isFile() && !file.getAbsolutePath().equals(metaPath)) {
                size += file.length();
            }
        }
        return size;
    }

    public synchronized DownloadTask findTask(String courseSet, long episodeId) {
        List<DownloadTask> list = tasks.get(courseSet);
        if (list != null) {
            for (DownloadTask task : list) {
                if (task.getEpisodeId() == episodeId) {
                    return task;
                }
            }
        }
        return null;
    }

    /** Queues an episode; one already queued or running stays as it is, a paused one resumes. */
    public synchronized void enqueue(EpisodeDownloadMeta meta) {
        DownloadTask task = findTask(meta.keCourse, meta.episode.getId());
        if (task == null) {
            task = new DownloadTask(meta);
            List<DownloadTask> list = tasks.get(meta.keCourse);
            if (list == null) {
                list = new ArrayList<>();
                tasks.put(meta.keCourse, list);
            }
            list.add(task);
            submit(task);
        } else if (task.status == Status.PAUSED) {
            submit(task);
        }
    }

    public synchronized void pauseEpisode(String courseSet, long episodeId) {
        pause(findTask(courseSet, episodeId));
    }

    public synchronized void resumeEpisode(String courseSet, long episodeId) {
        DownloadTask task = findTask(courseSet, episodeId);
        if (task != null && task.status == Status.PAUSED) {
            submit(task);
        }
    }

    /** Stops the episode's download, drops it from the queue and deletes its files. */
    public synchronized void deleteEpisode(String courseSet, long episodeId) {
        DownloadTask task = findTask(courseSet, episodeId);
        if (task != null) {
            task.status = Status.CANCELLED;
            tasks.get(courseSet).remove(task);
            task.meta.syncStatus(Status.CANCELLED, true);
        }
        FileChecker.delete(DownloadPaths.getEpisodeDirectory(courseSet, episodeId));
    }

    public synchronized void pauseAll() {
        for (List<DownloadTask> list : tasks.values()) {
            for (DownloadTask task : list) {
                pause(task);
            }
        }
    }

    public synchronized void resumeAll() {
        for (List<DownloadTask> list : tasks.values()) {
            for (DownloadTask task : list) {
                if (task.status == Status.PAUSED) {
                    submit(task);
                }
            }
        }
    }

    /** Stops every download and forgets the queue (the files stay, under their user's folder). */
    public synchronized void clearAll() {
        pauseAll();
        tasks.clear();
    }

    public void pause(DownloadTask task) {
        if (task == null) {
            return;
        }
        Status old = task.status;
        if (old == Status.QUEUED || old == Status.RUNNING) {
            task.status = Status.PAUSED;
            // a running worker stops at its next chunk and then tells the pause itself
            if (old == Status.QUEUED) {
                changed(task, Status.PAUSED);
            }
        }
    }

    public void submit(DownloadTask task) {
        task.status = Status.QUEUED;
        changed(task, Status.QUEUED);
        executor.execute(() -> run(task));
    }

    public void run(DownloadTask task) {
        synchronized (this) {
            // paused or deleted while it waited
            if (task.status != Status.QUEUED) {
                return;
            }
            task.status = Status.RUNNING;
        }
        // an mp4 episode downloads its media file; a live one its replay's keynote and chunks
        EpisodeDownloadWorker worker = task.meta.episode.getMediaType() == 1
                ? new Mp4DownloadWorker(OkHttpClientProvider.getInstance().getClient(), task.meta)
                : new EpisodeDownloadWorker(OkHttpClientProvider.getInstance().getClient(), task.meta);
        try {
            worker.execute((current, total, target) -> {
                if (target instanceof EpisodeDownloadMeta) {
                    task.meta = (EpisodeDownloadMeta) target;
                }
                task.onProgress(current);
            }, task);
            synchronized (this) {
                task.meta = worker.downloadMeta;
                if (task.status == Status.RUNNING) {
                    task.status = Status.COMPLETED;
                    task.downloadedSize = sizeOnDisk(task.meta.keCourse, task.getEpisodeId());
                    save(task);
                }
            }
        } catch (IOException | RuntimeException e) {
            synchronized (this) {
                task.meta = worker.downloadMeta;
                if (task.status != Status.CANCELLED) {
                    // a failed transfer waits, paused, to be resumed
                    task.status = Status.PAUSED;
                    changed(task, Status.PAUSED);
                }
            }
        }
    }

    public void changed(DownloadTask task, Status status) {
        task.meta.syncStatus(status, true);
        save(task);
    }

    /** Writes the task's meta beside the episode's files, for the download lists to read. */
    public void save(DownloadTask task) {
        EpisodeDownloadMeta meta = task.meta;
        File file = new File(DownloadPaths.getMetaFilePath(meta.keCourse, meta.episode.getId()));
        if (!FileChecker.mkdirs(file.getParentFile())) {
            return;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(JsonUtils2.toJson(meta).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // the list then misses this episode until its next change
        }
    }
}
