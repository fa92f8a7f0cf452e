package unnamed;

import android.view.ViewGroup;

/**
 * The volume swipe on the right half of the video: the swipe's share of the video height moves
 * the volume across the stream's range from where it was when the swipe began; the volume panel
 * shows it.
 */
public class VolumeGestureHelper extends VolumeView {

    /** -1 while no swipe is going on. */
    public int baseVolume = -1;

    public VolumeGestureHelper(ViewGroup container) {
        super(container);
    }

    /** progress: the swipe so far as a share of the height, upwards positive. */
    public void onGesture(float progress) {
        if (baseVolume < 0) {
            baseVolume = presenter.getCurrentVolume();
        }
        int range = presenter.getMaxVolume() - presenter.getMinVolume();
        int volume = Math.min(presenter.getMaxVolume(), Math.round(baseVolume + range * progress));
        presenter.setVolume(volume, 0);
        presenter.notifyVolumeView();
    }

    public void onGestureEnd() {
        baseVolume = -1;
    }
}
