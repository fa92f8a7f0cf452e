package unnamed;

/**
 * A MutableLiveData that may be created with a first value.
 */
public class ObservableValue<T> extends MutableLiveData<T> {

    public ObservableValue() {
    }

    public ObservableValue(T value) {
        setValue(value);
    }
}
