package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.ContentEpisode;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.ke.databinding.HistoryEpisodeListItemViewBinding;

/**
 * One row of the watch-history list: the "watched within a week / earlier" label above its group,
 * the episode with its teacher, time and play state, and the course content it was bought in.
 * Tapping the row plays the episode (request code 10, so the list picks up the new progress);
 * tapping the content opens the content's own page.
 */
public class EpisodeViewHolder extends RecyclerView.ViewHolder {

    public final HistoryEpisodeListItemViewBinding binding;

    public EpisodeViewHolder(@NonNull ViewGroup parent) {
        this(HistoryEpisodeListItemViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public EpisodeViewHolder(@NonNull HistoryEpisodeListItemViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(boolean isRecent, String desc, String courseShortName, @NonNull ContentEpisode item) {
        Episode episode = item.getEpisode();
        boolean withLabel = !TextUtils.isEmpty(desc);
        binding.time.setText(desc);
        binding.time.setVisibility(withLabel ? View.VISIBLE : View.GONE);
        binding.topDivider.setVisibility(withLabel && getBindingAdapterPosition() > 0 ? View.VISIBLE : View.GONE);
        binding.blueBar.setVisibility(isRecent ? View.VISIBLE : View.GONE);

        binding.title.setText(episode.getTitle());
        binding.episodeTime.setText(TimeFormatter.formatTimeRange(episode.getStartTime(), episode.getEndTime()));
        Teacher teacher = episode.getTeacher();
        binding.teacherName.setText(teacher != null ? teacher.getName() : "");
        if (teacher != null && !TextUtils.isEmpty(teacher.getAvatar())) {
            ImageLoader.with(binding.teacherAvatar).load(teacher.getAvatar()).into(binding.teacherAvatar);
        } else {
            ImageLoader.with(binding.teacherAvatar).clear(binding.teacherAvatar);
        }
        binding.playStatusButton.bindEpisode(episode);

        binding.contentCourse.setText(TextUtils.isEmpty(courseShortName) ? "" : String.format("[%s]", courseShortName));
        binding.contentTitle.setText(item.getContentTitle());
        binding.contentContainer.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(item.getJumpUrl())) {
                Router.getInstance().open(v.getContext(), item.getJumpUrl());
            }
        });
        binding.getRoot().setOnClickListener(v -> playEpisode(v.getContext(), item));
    }

    /** Opens the video router of the episode, in the business that the content sold it in. */
    public static void playEpisode(Context context, @NonNull ContentEpisode item) {
        String prefix = !TextUtils.isEmpty(item.getKePrefix()) ? item.getKePrefix() : item.getEpisode().getKePrefix();
        String url = String.format("/%s/episode/%s/play?bizType=%s&bizId=%s", prefix, item.getEpisode().getId(),
                item.getBizType(), item.getBizId());
        if (context instanceof Activity) {
            Router.getInstance().open(context, url, 10);
        } else {
            Router.getInstance().open(context, url);
        }
    }
}
