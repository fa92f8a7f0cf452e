/*
 * Names BaseObservable under an abstract generic type without adding members.
 */
package unnamed;

public abstract class BaseWrapper<T> extends BaseObservable<T> {
}
