package unnamed;

/**
 * The {@link MultiTypeAdapter} under the name the interest list uses.
 */
public class BinderAdapter extends MultiTypeAdapter {
}
