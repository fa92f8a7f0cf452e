/*
 * Renders one download task row: title, a subtitle of teacher plus duration, size and progress,
 * status icon and speed, and an edit-mode checkbox. The click listeners set in the constructor
 * read the selection, editMode and listener fields, so bind and setListener must run before clicks
 * do anything. With no listener set, a click is only tracked. In edit mode a click on the row or
 * checkbox toggles the selection; otherwise it reports an item click.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.databinding.DownloadEpisodeItemViewBinding;
import com.vallenix.android.truman.common.data.EpisodeMeta;
import com.vallenix.taskqueue.request.Status;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

public class DownloadEpisodeViewHolder extends BindingViewHolder<DownloadEpisodeItemViewBinding> {

    public Selectable<DownloadTask> selection;

    public DownloadEpisodeAdapter.Listener listener;
    public boolean editMode;

    public DownloadEpisodeViewHolder(@NonNull ViewGroup parent) {
        super(parent, DownloadEpisodeItemViewBinding.class);

        // Passes the current adapter position and selection to the listener. Click tracking runs
        // even when no listener is set.
        binding.downloadStatus.setOnClickListener(v -> {
            if (listener != null) {
                listener.onStatusClick(getBindingAdapterPosition(), selection);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        View.OnClickListener onClickListener = v -> {
            if (listener != null) {
                if (editMode) {
                    // The selection is flipped first and the checkbox then set from it, so both
                    // stay in step whether the row or the checkbox was tapped.
                    selection.setSelected(!selection.isSelected());
                    binding.checkBox.setChecked(selection.isSelected());
                    listener.onSelectionChanged(getBindingAdapterPosition(), selection);
                } else {
                    listener.onItemClick(selection);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        binding.checkBox.setOnClickListener(onClickListener);
        binding.getRoot().setOnClickListener(onClickListener);
    }

    public void bind(Selectable<DownloadTask> selection, boolean editMode) {
        this.selection = selection;
        this.editMode = editMode;
        DownloadTask task = selection.getItem();
        EpisodeDownloadMeta episodeDownloadMeta = task.getMeta();
        Status status = task.getStatus();
        Episode episode = episodeDownloadMeta.episode;
        EpisodeMeta episodeMeta = episodeDownloadMeta.episodeMeta;
        MediaMeta m = null;
        // media meta is only used for media types 1 and 2
        if (episode.getMediaType() == 1
                || episode.getMediaType() == 2) {
            m = episodeDownloadMeta.mediaMeta;
        }
        MediaMeta mediaMeta = m;

        binding.title.setText(episode.getTitle());
        // 拼接subTitle
        String subTitle = episode.getTeacher() == null ? "" : episode.getTeacher().getName() + " · ";
        // The duration comes from the first usable source: media meta (in seconds, so multiplied
        // by 1000), then episode meta milliseconds, then the end time minus the start time.
        if (mediaMeta != null && mediaMeta.getDuration() != 0) {
            subTitle += DateUtils.formatTime(mediaMeta.getDuration() * 1000L);
        } else if (episodeMeta != null && episodeMeta.getDurationMs() != 0) {
            subTitle += DateUtils.formatTime(episodeMeta.getDurationMs());
        } else {
            long durationMs = episode.getEndTime() - episode.getStartTime();
            // A span over 5 days (432,000,000 ms) or a negative one is shown as 3 hours
            // (10,800,000 ms).
            durationMs = durationMs > 5 * 24 * 3600000 || durationMs < 0 ? 3 * 3600000 : durationMs;
            subTitle += DateUtils.formatTime(durationMs);
        }
        binding.subTitle.setText(subTitle);
        if (Status.COMPLETED == status) {
            // 隐藏进度
            binding.downloadStatus.setVisibility(View.GONE);
            binding.downloadProgress.setVisibility(View.GONE);
            // 状态
            binding.downloadSpeed.setTextColor(Color.parseColor("#3C7CFC"));
            binding.downloadSpeed.setText(R.string.download_status_end);
            // 显示已下载大小
            binding.downloadSize.setText(ByteSizeFormatter.format(mediaMeta != null
                    ? mediaMeta.getSize()
                    : episodeDownloadMeta.downloadMode == 1
                    ? episode.getSaveModeOfflineSizeBytes()
                    : episode.getOfflineSizeBytes()));
            // The play button appears only for completed tasks, and the status button is hidden
            // for them.
            binding.playStatusButton.setVisibility(View.VISIBLE);
        } else {
            // 显示进度
            long downloadSize = task.getDownloadedSize();
            // Uses the same size rule as the completed branch: the media size, else the save-mode
            // offline size when downloadMode is 1, else the normal offline size.
            long totalSize = mediaMeta != null
                    ? mediaMeta.getSize()
                    : episodeDownloadMeta.downloadMode == 1
                    ? episode.getSaveModeOfflineSizeBytes()
                    : episode.getOfflineSizeBytes();
            // Caps the downloaded size at a positive total. For example, 130 bytes of a 120-byte
            // total is shown as 120/120.
            downloadSize = downloadSize > totalSize && totalSize > 0 ? totalSize : downloadSize;
            binding.downloadSize.setText(String.format("%s/%s", ByteSizeFormatter.format(downloadSize), ByteSizeFormatter.format(totalSize)));
            // A zero total is looked up again, ignoring save mode. The size text above has already
            // been set with the zero.
            if (totalSize == 0) {
                totalSize = mediaMeta != null ? mediaMeta.getSize() : episodeDownloadMeta.episode.getOfflineSizeBytes();
            }
            // For example, 30 of 120 bytes gives 3000 / 120 = 25. A total that is still zero gives
            // 0.
            int progress = totalSize != 0 ? (int) (downloadSize * 100 / totalSize) : 0;
            binding.downloadProgress.setProgress(progress);
            binding.downloadProgress.setVisibility(View.VISIBLE);
            binding.downloadStatus.setVisibility(View.VISIBLE);
            // Paused tasks offer a start icon, queued tasks a wait icon, and any other unfinished
            // status shows the live speed with a pause icon.
            if (Status.PAUSED == status) {
                binding.downloadSpeed.setTextColor(Color.parseColor("#FF8800"));
                binding.downloadStatus.setImageResource(R.drawable.ke_download_start);
                binding.downloadSpeed.setText(R.string.download_status_pause);
            } else if (Status.QUEUED == status) {
                binding.downloadSpeed.setTextColor(Color.parseColor("#B1B5B9"));
                binding.downloadStatus.setImageResource(R.drawable.ke_download_wait);
                binding.downloadSpeed.setText(R.string.download_status_wait);
            } else {
                binding.downloadSpeed.setTextColor(Color.parseColor("#B1B5B9"));
                binding.downloadSpeed.setText(formatSpeed(task.getSpeed()));
                binding.downloadStatus.setImageResource(R.drawable.ke_download_pause);
            }
            binding.playStatusButton.setVisibility(View.GONE);
        }
        // The bottom padding shrinks to 5dp when the play button is visible, and is 15dp
        // otherwise.
        binding.itemContainer.setPadding(0, DensityUtils2.dpToPx(15f), 0, DensityUtils2.dpToPx(binding.playStatusButton.getVisibility() == View.VISIBLE ? 5f : 15f));
        // 编辑状态
        binding.checkBox.setChecked(selection.isSelected());
        binding.checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }

    /**
     * Thresholds are in bytes per second. 2,097,152 gives "2.0m/s", 2,048 gives "2k/s" and 500
     * gives "500b/s".
     */
    public final String formatSpeed(float speedM) {
        if (speedM > 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.1fm/s", speedM * 1.0 / (1024 * 1024));
        }
        if (speedM > 1024) {
            return String.format(Locale.getDefault(), "%dk/s", ((int) (speedM * 1.0 / 1024)));
        }
        return String.format(Locale.getDefault(), "%db/s", (int) (speedM));
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Leaving edit mode clears the checkbox but does not change the selection's own selected
        // flag.
        if (!editMode) {
            binding.checkBox.setChecked(false);
        }
        binding.checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }

    public void setListener(DownloadEpisodeAdapter.Listener listener) {
        this.listener = listener;
    }
}
