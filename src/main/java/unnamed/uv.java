package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * A MutableLiveData under its short name: m sets the value, f reads it, i observes it for an
 * owner's lifecycle.
 */
public class uv<T> extends MutableLiveData<T> {

    public void m(T value) {
        setValue(value);
    }

    public T f() {
        return getValue();
    }

    public void i(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
