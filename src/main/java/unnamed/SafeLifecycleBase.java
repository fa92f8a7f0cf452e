/*
 * Abstract type joining SafeLifecycle.AbstractBase to the SafeLifecycle interface, with no members
 * of its own.
 */
package unnamed;

public abstract class SafeLifecycleBase extends SafeLifecycle.AbstractBase implements SafeLifecycle {

}
