package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * androidx's MutableLiveData under the name the app's view models use, with its short member names:
 * m posts a value (from any thread), f reads it, i observes it for an owner's lifecycle.
 */
public class MutableLiveData<T> extends androidx.lifecycle.MutableLiveData<T> {

    public MutableLiveData() {
    }

    public MutableLiveData(T value) {
        super(value);
    }

    public void m(T value) {
        postValue(value);
    }

    public T f() {
        return getValue();
    }

    public void i(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
