package unnamed;

/**
 * androidx's MutableLiveData under the name the app's view models use.
 */
public class MutableLiveData<T> extends androidx.lifecycle.MutableLiveData<T> {

    public MutableLiveData() {
    }

    public MutableLiveData(T value) {
        super(value);
    }
}
