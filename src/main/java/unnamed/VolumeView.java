package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vallenix.android.module.video.play.page.common.gesture.volume.VolumePresenter;

/**
 * The volume indicator of the players: a small panel in the middle of the player's container that
 * shows the music stream's volume while it changes (by the keys or a swipe), and hides itself a
 * moment later.
 */
public class VolumeView {

    /** How long the panel stays after the last change, in milliseconds. */
    public static final long SHOW_MILLIS = 1500;

    public final ViewGroup container;
    public final LinearLayout panel;
    public final ProgressBar progressBar;
    public final TextView percentView;
    public VolumePresenter presenter;

    private final Runnable hide = this::hide;

    public VolumeView(ViewGroup container) {
        this.container = container;
        Context context = container.getContext();
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dp2px(12);
        panel.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xB3000000);
        background.setCornerRadius(DensityUtils.dp2px(8));
        panel.setBackground(background);

        TextView label = new TextView(context);
        label.setText("音量");
        label.setTextColor(Color.WHITE);
        panel.addView(label);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        panel.addView(progressBar, new LinearLayout.LayoutParams(DensityUtils.dp2px(120), ViewGroup.LayoutParams.WRAP_CONTENT));
        percentView = new TextView(context);
        percentView.setTextColor(Color.WHITE);
        panel.addView(percentView);

        panel.setVisibility(View.GONE);
        container.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setPresenter(VolumePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Shows the volume as a part of the stream's range, e.g. 5 of 0..15 reads "33%". The panel pops
     * up only for changes once the presenter is joined, not for the presenter's opening read.
     */
    public void update(int min, int max, int current) {
        int range = Math.max(max - min, 1);
        int percent = Math.round(100f * Math.max(0, Math.min(current, max) - min) / range);
        progressBar.setMax(100);
        progressBar.setProgress(percent);
        percentView.setText(percent + "%");
        if (presenter != null && panel.isAttachedToWindow()) {
            panel.setVisibility(View.VISIBLE);
            panel.removeCallbacks(hide);
            panel.postDelayed(hide, SHOW_MILLIS);
        }
    }

    public void hide() {
        panel.setVisibility(View.GONE);
    }
}
