package unnamed;

/** Base of the observable wrappers (see BaseWrapper). */
public abstract class BaseObservable<T> {
}
