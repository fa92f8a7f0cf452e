package unnamed;

import androidx.lifecycle.Observer;

/**
 * A LiveData observer written in the onResult form: each value is passed to onResult.
 */
public interface OnResultObserver<T> extends Observer<T> {

    void onResult(T result);

    @Override
    default void onChanged(T t) {
        onResult(t);
    }
}
