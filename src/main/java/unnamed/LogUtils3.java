/*
 * Sends one record to both ClickLogger and ErrorReporter.
 */
package unnamed;

public class LogUtils3 {
  public static void log(String record) {
    ClickLogger.logEvent(record);
    ErrorReporter.report(record);
  }
}
