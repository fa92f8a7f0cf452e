/*
 * Exposes Kotlin's sequence helper functions under a Java-visible class name by inheriting them
 * without adding anything.
 */
package unnamed;

import kotlin.sequences.SequencesKt__SequencesKt;

public class SequenceUtils extends SequencesKt__SequencesKt {


}
