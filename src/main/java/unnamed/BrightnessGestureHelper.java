package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vallenix.android.module.video.play.page.common.gesture.brightness.BrightnessPresenter;

/**
 * The brightness swipe on the left half of the video: the swipe's share of the video height
 * moves the brightness (0..255) up or down from where it was when the swipe began, and a label
 * in the video area shows the level until the finger lifts.
 */
public class BrightnessGestureHelper implements OnSizeChangedListener {

    public final TextView levelView;
    public BrightnessPresenter presenter;
    /** -1 while no swipe is going on. */
    public int baseBrightness = -1;

    public BrightnessGestureHelper(ViewGroup container) {
        levelView = new TextView(container.getContext());
        levelView.setTextColor(Color.WHITE);
        levelView.setBackgroundColor(0xB3000000);
        levelView.setPadding(24, 12, 24, 12);
        levelView.setVisibility(View.GONE);
        container.addView(levelView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setPresenter(BrightnessPresenter presenter) {
        this.presenter = presenter;
    }

    /** progress: the swipe so far as a share of the height, upwards positive (e.g. 0.2 adds 51). */
    public void onGesture(float progress) {
        if (baseBrightness < 0) {
            int current = presenter.getCurrentBrightness();
            baseBrightness = current < 0 ? 127 : current;
        }
        int brightness = Math.max(0, Math.min(255, (int) (baseBrightness + 255f * progress)));
        presenter.onBrightnessChanged(brightness, false, false);
    }

    public void onGestureEnd() {
        if (baseBrightness >= 0) {
            presenter.onBrightnessChanged(presenter.getCurrentBrightness(), true, true);
        }
        baseBrightness = -1;
        levelView.setVisibility(View.GONE);
    }

    @Override
    public void onSizeChanged(int progress, int max) {
        if (baseBrightness < 0) {
            return;
        }
        levelView.setText("亮度 " + Math.round(100f * Math.max(progress, 0) / max) + "%");
        levelView.setVisibility(View.VISIBLE);
    }
}
