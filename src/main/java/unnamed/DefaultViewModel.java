/*
 * A BaseViewModel subclass that adds no members of its own.
 */
package unnamed;

public class DefaultViewModel extends BaseViewModel {
}
