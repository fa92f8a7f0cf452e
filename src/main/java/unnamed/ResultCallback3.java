package unnamed;

import androidx.lifecycle.Observer;

/**
 * An observer of a LiveData's values, under the name its callers give it.
 */
public interface ResultCallback3<T> extends Observer<T> {
}
