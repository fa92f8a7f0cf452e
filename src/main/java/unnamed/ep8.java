package unnamed;

import io.reactivex.functions.Consumer;

/**
 * RxJava's {@link Consumer} under its short name.
 */
public interface ep8<T> extends Consumer<T> {
}
