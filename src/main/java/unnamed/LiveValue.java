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

    public void setData(T value) {
        setValue(value);
    }

    public T getData() {
        return getValue();
    }

    public void post(T value) {
        postValue(value);
    }
}
