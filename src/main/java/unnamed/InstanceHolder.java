/*
 * Holds one shared, stateless instance reachable through INSTANCE.
 */
package unnamed;

public final class InstanceHolder {
   public static final InstanceHolder INSTANCE = new InstanceHolder();
}
