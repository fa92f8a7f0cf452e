package unnamed;

/**
 * androidx's LifecycleOwner ({@link ov}) under the name that the renders and presenters take their
 * host (FbActivity, FbFragment) by.
 */
public interface MarkRenderer extends ov {
}
