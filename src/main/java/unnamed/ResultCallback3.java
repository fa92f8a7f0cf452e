package unnamed;

import androidx.lifecycle.Observer;

/**
 * A LiveData observer whose callback is named onResult; LiveData's onChanged hands over to it.
 */
public interface ResultCallback3<T> extends Observer<T> {

    void onResult(T result);

    @Override
    default void onChanged(T value) {
        onResult(value);
    }
}
