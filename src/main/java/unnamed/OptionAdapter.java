package unnamed;

/**
 * The {@link MultiTypeAdapter} of the single-choice info pages.
 */
public class OptionAdapter extends MultiTypeAdapter {
}
