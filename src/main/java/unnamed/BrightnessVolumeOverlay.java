/*
 * Shows a brightness overlay inside a container. updateBrightness inflates the volume overlay
 * layout on first use and switches its icon to brightness. It then offsets a base brightness by
 * the gesture progress and pushes the result to the presenter and the overlay's progress bar. hide
 * removes the overlay, and setBrightnessPresenter must be called before updateBrightness.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.play.page.common.gesture.brightness.BrightnessPresenter;

public class BrightnessVolumeOverlay implements OnSizeChangedListener {
    public final ConstraintLayout container;
    public BrightnessPresenter presenter;
    public View overlayView;
    public int baseBrightness = 0;

    public BrightnessVolumeOverlay(ConstraintLayout view) {
        this.container = view;
    }

    @Override
    public void onSizeChanged(int progress, int max) {
        View view = this.overlayView;
        if (view != null) {
            // Only the progress bar changes, and nothing happens until updateBrightness has
            // created the overlay.
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.video_volume_progress);
            progressBar.setMax(max);
            progressBar.setProgress(progress);
        }
    }

    public void hide() {
        View view = this.overlayView;
        if (view != null) {
            this.container.removeView(view);
            this.overlayView = null;
        }
    }

    public void updateBrightness(float progress) {
        if (this.overlayView == null) {
            LayoutInflater.from(this.container.getContext()).inflate(R.layout.video_volume_view, this.container);
            View findViewById = this.container.findViewById(R.id.video_volume_change_container);
            View findViewById2 = findViewById.findViewById(R.id.video_volume_icon);
            ((ImageView) findViewById2).setImageResource(R.drawable.video_menu_brightness);
            this.overlayView = findViewById;
        }
        // The base is read from the presenter only while it is zero, so later progress values are
        // offsets from that first reading. A reading of zero makes the next call read again.
        if (this.baseBrightness == 0) {
            this.baseBrightness = this.presenter.getBrightness();
        }
        int i = this.baseBrightness;
        // Progress is a fraction of the 0–255 range. Base 100 with progress 0.5 gives 227.5,
        // truncated to 227. Base 100 with progress -0.6 gives -53, which is clamped to 0.
        int progress2 = (int)(i + (255f * progress));
        int i2 = 0;
        if (progress2 < 0) {
            progress2 = i2;
        } else {
            i2 = 255;
            if (progress2 > 255) {
                progress2 = i2;
            }
        }
        this.presenter.setBrightness(progress2, true, false);
        onSizeChanged(progress2, 255);
    }

    public void setBrightnessPresenter(BrightnessPresenter brightnessPresenter) {
        this.presenter = brightnessPresenter;
    }
}
