package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * A value that a view model posts and its screen observes (androidx's MutableLiveData).
 */
public class LiveValue<T> extends MutableLiveData<T> {

    public LiveValue() {
        super();
    }

    public LiveValue(T value) {
        super(value);
    }
}
