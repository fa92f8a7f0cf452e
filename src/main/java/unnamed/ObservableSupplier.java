package unnamed;

/**
 * Gives a value of an exercise screen, loaded (blocking) or taken from what the screen has kept
 * in its LoaderContext.
 */
public interface ObservableSupplier<T> {
    T get(LoaderContext loaderContext);
}
