/*
 * Declares a boolean check of a resource against an options object.
 */
package unnamed;

public interface ImageTransition<R> {
    interface CheckOptions {
    }

    boolean check(R resource, CheckOptions options);
}
