package unnamed;

/**
 * Observer of an API call: callers read the response in onNext and handle failures in onError.
 */
public class ApiObserver<T> extends SimpleObserver<T> {
}
