/*
 * Declares collection from a CollectMetrics into a CollectResult, which may throw
 * InterruptedException, plus a logging hook that returns a boolean.
 */
package unnamed;

public interface SecondProvider {
      CollectResult collect(CollectMetrics cpuCollectMetrics) throws InterruptedException;

      boolean logCollect(String msg);
}
