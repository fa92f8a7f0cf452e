/*
 * Binds one SelectableEpisode into the row's views and keeps it for the shared click listener. The
 * root and the checkbox share that listener. While selectable is set it reports to onItemCheck
 * with the row's adapter position, and otherwise to onItemClick. bind sets both edit mode and
 * selectable from the same flag, but setEditMode and setSelectable can also be called on their own
 * to switch a row without rebinding.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.ke.data.SelectableEpisode;
import com.vallenix.android.ke.databinding.FavoriteEpisodeListItemViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * One favourite episode: its title, time, teacher and play state, with a checkbox in edit mode.
 * A tap plays the episode, or, while the row is selectable, checks or unchecks it.
 */
public class FavoriteEpisodeViewHolder extends BindingViewHolder<FavoriteEpisodeListItemViewBinding> {
    public final FavoriteEpisodeAdapter.Callback callback;
    public SelectableEpisode episode;
    public boolean selectable;

    public FavoriteEpisodeViewHolder(@NonNull ViewGroup parent, FavoriteEpisodeAdapter.Callback callback) {
        super(parent, FavoriteEpisodeListItemViewBinding.class);
        this.callback = callback;
        // One listener serves both views, so a tap on the checkbox does the same as a tap anywhere
        // else on the row.
        View.OnClickListener onClick = v -> {
            // Before the first bind the episode is null, and the callback may be null; in either
            // case the tap is only tracked.
            if (episode != null && callback != null) {
                if (selectable) {
                    // getBindingAdapterPosition can be NO_POSITION (-1) while the row is being
                    // removed or changed; that value is passed on unchanged.
                    callback.onItemCheck(getBindingAdapterPosition(), episode);
                } else {
                    callback.onItemClick(episode);
                }
            }
            // The analytics call runs for every tap, whichever branch ran or whether none did.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        binding.getRoot().setOnClickListener(onClick);
        binding.checkBox.setOnClickListener(onClick);
    }

    public void bind(@NonNull SelectableEpisode episode, boolean editMode) {
        this.episode = episode;
        binding.title.setText(episode.getTitle());
        binding.time.setText(TimeFormatter.formatTimeRange(episode.getStartTime(), episode.getEndTime()));
        Teacher teacher = episode.getTeacher();
        // A missing teacher leaves the name empty rather than keeping the previous row's text.
        binding.teacherName.setText(teacher != null ? teacher.getName() : "");
        if (teacher != null && !TextUtils.isEmpty(teacher.getAvatar())) {
            ImageLoader.with(binding.teacherAvatar).load(teacher.getAvatar()).into(binding.teacherAvatar);
        } else {
            // Clearing the avatar stops a recycled row from still showing the previous teacher's
            // picture.
            ImageLoader.with(binding.teacherAvatar).clear(binding.teacherAvatar);
        }
        binding.playStatusButton.bindEpisode(episode);
        // The checkbox shows the item's selected flag, which the adapter's setAllSelected can
        // change for all items.
        binding.checkBox.setChecked(episode.selected);
        setEditMode(editMode);
        // Selectable follows edit mode on every bind, so a fresh bind always restores the matching
        // tap behaviour.
        setSelectable(editMode);
    }

    /** In edit mode the row slides its checkbox strip in, and the checkbox shows in place of the play button. */
    public void setEditMode(boolean editMode) {
        binding.getRoot().setSelect(editMode);
        binding.checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        binding.playStatusButton.setVisibility(editMode ? View.GONE : View.VISIBLE);
    }

    public void setSelectable(boolean selectable) {
        // This changes only what a tap does; the views' visibility is left to setEditMode.
        this.selectable = selectable;
    }
}
