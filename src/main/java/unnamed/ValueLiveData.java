package unnamed;

/**
 * A LiveData whose first value is set at once and whose later values are set, or from another
 * thread posted, to the main thread.
 */
public class ValueLiveData<T> extends MutableLiveData<T> {

    public ValueLiveData() {
    }

    public ValueLiveData(T value) {
        super(value);
    }

    public void initValue(T value) {
        setValue(value);
    }

    public void updateValue(T value) {
        BasePageViewModel.publish(this, value);
    }
}
