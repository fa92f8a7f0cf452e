/*
 * register and unregister have empty bodies, so calling either changes nothing.
 */
package unnamed;

public final class ListenerRegistry {

   public static void register(MonitorTarget target) {  }

   public static void unregister(MonitorTarget target) {  }
}
