/*
 * Callback told when an index changes; the second, deprecated argument carries a legacy position.
 */
package unnamed;

public interface ExerciseReporter {
   void onIndexChanged(int position, @Deprecated int legacyPosition);
}
