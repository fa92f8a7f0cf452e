package unnamed;

/**
 * Told when an option view's own selected flag changes through a tap.
 */
public interface SelectListener {
    void onSelectChanged(boolean selected);
}
