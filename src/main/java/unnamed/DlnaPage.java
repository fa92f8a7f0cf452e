package unnamed;

/**
 * A screen that controls the device the media is cast to.
 */
public interface DlnaPage {
}
