package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.VideoOfflineCenterProgressViewBinding;

/**
 * The time preview in the middle of the video while the user drags the progress (on the bar or
 * by a swipe): where the drag is, the total, and an arrow for the direction.
 */
public class SeekPreviewComponent implements OrientationAware {

    public final VideoOfflineCenterProgressViewBinding binding;

    public SeekPreviewComponent(ConstraintLayout container, ConstraintLayout anchor) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.video_offline_center_progress_view, container, false);
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        lp.topToTop = anchor == container ? ConstraintLayout.LayoutParams.PARENT_ID : anchor.getId();
        lp.bottomToBottom = lp.topToTop;
        lp.leftToLeft = lp.topToTop;
        lp.rightToRight = lp.topToTop;
        container.addView(view, lp);
        binding = VideoOfflineCenterProgressViewBinding.bind(view);
        hide();
    }

    /** Seconds; forward chooses the arrow. */
    public void show(long totalSeconds, long playSeconds, boolean forward) {
        binding.centerProgressCurr.setText(DateUtils.formatTime(playSeconds * 1000));
        binding.centerProgressTotal.setText("/" + DateUtils.formatTime(totalSeconds * 1000));
        binding.centerProgressDirection.setImageResource(forward ? R.drawable.video_seek_forward : R.drawable.video_seek_backward);
        binding.centerProgress.setVisibility(View.VISIBLE);
    }

    public void hide() {
        binding.centerProgress.setVisibility(View.GONE);
    }

    /** The preview stays centred in the video area in both orientations. */
    @Override
    public void onOrientationChanged(int orientation) {
    }
}
