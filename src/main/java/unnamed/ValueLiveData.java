package unnamed;

/**
 * A LiveData whose first value is set at once and whose later values are set, or from another
 * thread posted, to the main thread.
 */
public class ValueLiveData<T> extends uv<T> {

    public void initValue(T value) {
        setValue(value);
    }

    public void updateValue(T value) {
        m(value);
    }
}
