/*
 * Compares two strings, giving both an integer distance and an integer similarity.
 */
package unnamed;

public interface StringMetric {
   int distance(String first, String second);

   int similarity(String first, String second);
}
