/*
 * Answers every connection query with a fixed value, whatever ConnectionInfo is passed, null
 * included: zero for the count, limit, priority and retry count, and false for blocked, connected
 * and paused.
 */
package unnamed;

public final class ConnectionStateHelper{
  public static int getCount(ConnectionInfo info){
    return 0;
  }
  public static int getLimit(ConnectionInfo info){
    return 0;
  }
  public static int getPriority(ConnectionInfo info){
    return 0;
  }
  public static int getRetryCount(ConnectionInfo info){
    return 0;
  }
  public static boolean isBlocked(ConnectionInfo info){
    return false;
  }
  public static boolean isConnected(ConnectionInfo info){
    return false;
  }
  public static boolean isPaused(ConnectionInfo info){
    return false;
  }
}
