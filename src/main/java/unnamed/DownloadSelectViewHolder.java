/*
 * Binds one row of an episode download-selection list. It shows the title, a subtitle with the
 * teacher and either a duration or a time range, and a size or finished-status label. Tapping the
 * row toggles a checkbox. The checked flag lives in both the checkbox and the EpisodeItem passed
 * to bind. Each user toggle reports the bound position to the SelectionListener. bind must run
 * before any click, since clickListener and setChecked read the bound data and position.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.databinding.DownloadSelectItemBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class DownloadSelectViewHolder extends BindingViewHolder<DownloadSelectItemBinding> {
    /**
     * Colors for the size label: gray on selectable rows, blue when the end-status label replaces
     * the size.
     */
    public final int grayColor = Color.parseColor("#C7C9CB");
    public final int blueColor = Color.parseColor("#3C7CFC");

    /**
     * Row state set by bind and read later by clickListener and setChecked; position is the value
     * the listener receives.
     */
    public EpisodeItem data;
    public SelectionListener listener;
    public int position;

    public DownloadSelectViewHolder(@NonNull ViewGroup parent, SelectionListener listener) {
        super(parent, DownloadSelectItemBinding.class);
        this.listener = listener;
    }

    public void bind(int position, EpisodeItem data) {
        this.position = position;
        this.data = data;
        Episode episode = data.getEpisode();
        binding.episodeTitle.setText(episode.getTitle());
        // The subtitle starts as the teacher name, or empty without a teacher. Media type 1
        // appends the formatted duration and type 0 appends the start-end range. Any other type
        // keeps just the name, with no separator.
        String subTitle = "";
        if (episode.getTeacher() != null) {
            subTitle = episode.getTeacher().getName();
        }
        switch (episode.getMediaType()) {
            case 1:
                subTitle = subTitle + " · " + String.format("时长%s", DateUtils.formatSeconds(episode.getDuration()));
                break;
            case 0:
                subTitle =subTitle   + " · " + TimeFormatter.formatTimeRange(episode.getStartTime(), episode.getEndTime());
                break;
            default: break;
        }
        binding.episodeSubtitle.setText(subTitle);

        // size stays 0 for unlisted media types or an empty size map, and a size of 0 is shown as
        // blank text below.
        long size = 0L;
        switch (data.getEpisode().getMediaType()) {
            case 0:
                size = data.getEpisode().getOfflineSizeBytes();
                break;
            case 1:
                HashMap<Integer, Long> mediaSizeMap = data.getEpisode().getMediaSizes();
                // prefer the sizes by key order 2, 1, 3, 0
                if (!CollectionUtils2.isEmpty(mediaSizeMap)) {
                    if (mediaSizeMap.containsKey(2)) {
                        size = mediaSizeMap.get(2);
                    } else if (mediaSizeMap.containsKey(1)) {
                        size = mediaSizeMap.get(1);
                    } else if (mediaSizeMap.containsKey(3)) {
                        size = mediaSizeMap.get(3);
                    } else if (mediaSizeMap.containsKey(0)) {
                        size = mediaSizeMap.get(0);
                    }
                }
                break;
            default: break;
        }

        if (size == 0) {
            binding.episodeSize.setText("");
        } else {
            binding.episodeSize.setText(ByteSizeFormatter.format(size));
        }
        // Status 0 is the only selectable state, and there the checkbox mirrors data.isChecked().
        // Any other status clears the check without notifying the listener, disables the row and
        // replaces the size text with the end-status label.
        if (data.getStatus() == 0) {
            binding.checkbox.setEnabled(true);
            itemView.setEnabled(true);
            binding.checkbox.setVisibility(View.VISIBLE);
            binding.checkbox.setChecked(data.isChecked());
            binding.episodeSize.setTextColor(grayColor);
        } else {
            // sendEvent false keeps a rebind from firing onCheckedChanged; false is still written
            // into data, so the item stays unchecked.
            setChecked(false, false);
            binding.checkbox.setEnabled(false);
            itemView.setEnabled(false);
            binding.episodeSize.setText(R.string.download_status_end);
            binding.episodeSize.setTextColor(blueColor);
        }

        // The checkbox ignores its own taps, so toggling goes only through the row's
        // clickListener. A disabled itemView does not fire that listener.
        binding.checkbox.setClickable(false);
        itemView.setOnClickListener(clickListener);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            ClickLogger.getInstance().logClick(itemView.getContext(), "episode_list_download_item_click");
            // Toggles only while the checkbox is visible and reports the new state with the bound
            // position.
            if (binding.checkbox.getVisibility() == View.VISIBLE) {
                setChecked(!isChecked(), true);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    public boolean isChecked() {
        return binding.checkbox.isChecked();
    }

    /**
     * Keeps the checkbox and the backing item in step; with a null listener the state still
     * changes but no event is sent.
     */
    public void setChecked(boolean checked, boolean sendEvent) {
        binding.checkbox.setChecked(checked);
        data.setChecked(checked);
        if (sendEvent && listener != null) {
            listener.onCheckedChanged(position, checked);
        }
    }

    /**
     * Mutable selection state for one episode. Because bind reads status and checked back from it,
     * the state survives view recycling; defaults are status 0 (selectable) and unchecked.
     */
    public static class EpisodeItem {
        public Episode episode;
        public int status = 0;
        public boolean checked = false;

        public EpisodeItem(Episode episode) {
            this.episode = episode;
        }

        public Episode getEpisode() {
            return episode;
        }

        public int getStatus() {
            return status;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Called after each user toggle with the adapter position and the new checked state.
     */
    public interface SelectionListener {
        void onCheckedChanged(int position, boolean selected);
    }
}
