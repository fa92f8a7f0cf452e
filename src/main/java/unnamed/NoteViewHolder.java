/*
 * Binds one note card in a video's mark list. It shows either an empty state or the note's title
 * with a download control whose state reflects the material cache. bind stores source, episode and
 * the material consumer in fields that the click handlers later read. The download control moves
 * between three states (button, downloading, downloaded), driven by tracker command strings.
 * Tapping the cover downloads the episode's note material if needed, then hands a MaterialEvent to
 * the consumer.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.databinding.VideoMarkListPagerNoteViewBinding;
import com.vallenix.android.module.video.play.page.common.mark.data.Note;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class NoteViewHolder extends BindingViewHolder<VideoMarkListPagerNoteViewBinding> {

    public String source;
    public Episode episode;
    public Callback3<MaterialEvent> materialConsumer;

    public NoteViewHolder(@NonNull ViewGroup parent) {
        super(parent, VideoMarkListPagerNoteViewBinding.class);
    }

    public void bind(int position, int episodeType, String source, Episode episode, Note note,
                     Callback3<MaterialEvent> consumer) {
        // A null note logs the "no note" event and returns before the fields are set, so they keep
        // the values from any earlier bind.
        if (note == null) {
            binding.emptyContainer.setVisibility(View.VISIBLE);
            binding.noteContainer.setVisibility(View.GONE);

            // 埋点
            ClickLogger.log(
                    40011769L,
                    "type",
                    EpisodeTypeUtils.isLive(episodeType) ? "直播" : "回放",
                    "hasEpisodeNote",
                    "没有笔记内容"
            );
            return;
        }

        // These fields are read later by emitMaterialEvent and by the download click handler.
        this.source = source;
        this.episode = episode;
        this.materialConsumer = consumer;

        // 埋点
        ClickLogger.log(
                40011769L,
                "type",
                EpisodeTypeUtils.isLive(episodeType) ? "直播" : "回放",
                "hasEpisodeNote",
                "有笔记内容"
        );

        binding.emptyContainer.setVisibility(View.GONE);
        binding.noteContainer.setVisibility(View.VISIBLE);

        // 标题
        binding.noteTitle.setText(note.getTitle());

        // Without a download URL both download widgets are hidden, and only the title and cover
        // remain active.
        if (StringUtils2.isEmpty(note.getDownloadUrl())) {
            binding.noteDownload.setVisibility(View.GONE);
            binding.noteDownloadFinished.setVisibility(View.GONE);
        } else {
            // 根据笔记的下载状态展示对应按钮
            FbActivity top = ActivityManager2.getInstance().getTopActivity();
            // This tracker is keyed by the note_download tag, source, episode, the note's last
            // update time and its URL, so a newer note version is tracked separately.
            MaterialDownloadTracker tracker = new MaterialDownloadTracker("note_download", source, episode, String.valueOf(note.getRecentUpdatedTime()), note.getDownloadUrl());
            // A cached material takes precedence. Otherwise, when the tracker reports the episode
            // as downloaded, the "downloading" label is shown; in any other case the plain
            // download button appears.
            if (tracker.isMaterialCached()) {
                showDownloadedState(top, tracker);
            } else if (tracker.isEpisodeDownloaded()) {
                showDownloadingState();
            } else {
                showDownloadButton(top, tracker);
            }
        }

        binding.noteCover.setOnClickListener(v -> {
            startMaterialDownload(position, episode);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void startMaterialDownload(int position, Episode episode) {
        // A separate tracker, keyed by cache_download and the episode's note material id, serves
        // the cover tap.
        MaterialDownloadTracker tracker = new MaterialDownloadTracker("cache_download", source, episode, episode.getNoteMaterialId());

        // 已缓存则直接发送素材事件
        if (tracker.isMaterialCached()) {
            // Already cached material is emitted immediately, without a download.
            emitMaterialEvent(position, tracker.getFilePath());
            return;
        }

        // Success emits the event with the tracker's file path, failure shows a toast, and any
        // other command is ignored.
        tracker.download(cmd -> {
            if (StringUtils2.contentEquals("action.download.material.succ", cmd)) {
                emitMaterialEvent(position, tracker.getFilePath());
            } else if (StringUtils2.contentEquals("action.download.material.fail", cmd)) {
                DimenUtils.toast("下载失败");
            }
        });
    }

    public final void emitMaterialEvent(int position, String file) {
        // With no consumer set, the event is dropped silently.
        if (materialConsumer != null) {
            MaterialEvent event = new MaterialEvent();
            // The event carries type 5, the file path and the list position it came from.
            event.setType(5);
            event.setFilePath(file);
            event.setIndex(position);
            materialConsumer.accept(event);
        }
    }

    public final void showDownloadButton(FbActivity top, MaterialDownloadTracker tracker) {
        binding.noteDownload.setVisibility(View.VISIBLE);  // 只显示下载按钮
        binding.noteDownloadFinished.setVisibility(View.GONE);
        // add switches to the "downloading" label and succ to "downloaded". fail shows a toast and
        // calls this method again, which reinstalls the button and its click listener.
        Callback<String> cb = cmd -> {
            if (StringUtils2.contentEquals("action.download.material.add", cmd)) {
                showDownloadingState();  // 展示下载中
            } else if (StringUtils2.contentEquals("action.download.material.succ", cmd)) {
                showDownloadedState(top, tracker);  // 展示点击打开
            } else if (StringUtils2.contentEquals("action.download.material.fail", cmd)) {
                DimenUtils.toast("下载失败");
                showDownloadButton(top, tracker);  // 回到下载按钮
            }
        };
        binding.noteDownload.setOnClickListener(v -> {
            // The target directory is created before the download starts.
            FileChecker.ensureDir(RequestPaths.buildTimedPath("note_download", source, episode.getId()));
            tracker.download(cb);

            // 埋点
            ClickLogger.logEvent(
                    40011771L
            );

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void showDownloadedState(FbActivity top, MaterialDownloadTracker tracker) {
        binding.noteDownload.setVisibility(View.GONE);
        binding.noteDownloadFinished.setVisibility(View.VISIBLE);
        binding.noteDownloadFinished.setText("已下载");
        binding.noteDownloadFinished.setOnClickListener(v -> {
            // Opening uses the activity captured when the item was bound.
            tracker.openMaterial(top);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void showDownloadingState() {
        binding.noteDownload.setVisibility(View.GONE);
        binding.noteDownloadFinished.setVisibility(View.VISIBLE);
        binding.noteDownloadFinished.setText("下载中");
        binding.noteDownloadFinished.setOnClickListener(v -> {
            // While a download is in progress, a tap only shows a toast with the episode title.
            DimenUtils.toast(episode.getTitle() + "正在下载中");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

}
