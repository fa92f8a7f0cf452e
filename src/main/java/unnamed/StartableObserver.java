package unnamed;

public abstract class StartableObserver<T> implements Observer<T> {

    public Disposable upstream;

    @Override
    public final void onSubscribe(Disposable d) {
        // onStart runs only if validate accepts d, and only after upstream is stored.
        if (ConsumerHelper.validate(upstream, d, getClass())) {
            upstream = d;
            onStart();
        }
    }

    public void onStart() {}

}
