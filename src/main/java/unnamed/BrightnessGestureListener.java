package unnamed;

/**
 * What a brightness gesture drives: the new level (0–255, -1 for the system's), whether the gesture
 * ended, and whether small steps count too; and the view that shows the level.
 */
public interface BrightnessGestureListener {
    void onBrightnessChanged(int percent, boolean dismiss, boolean isForce);

    OnSizeChangedListener getBrightnessView();

    void setBrightnessView(OnSizeChangedListener brightnessView);
}
