package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * A MutableLiveData under its short name: m and p set the value, f reads it, i observes it for an
 * owner's lifecycle, n and o stop observing.
 */
public class uv<T> extends MutableLiveData<T> {

    public uv() {
    }

    public uv(T value) {
        super(value);
    }

    /** Sets the value; from another thread than the main one, posts it there. */
    public void m(T value) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }

    public T f() {
        return getValue();
    }

    public void i(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public void n(Observer<? super T> observer) {
        removeObserver(observer);
    }

    public void o(LifecycleOwner owner) {
        removeObservers(owner);
    }

    public void p(T value) {
        setValue(value);
    }
}
