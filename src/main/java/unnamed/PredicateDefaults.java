/*
 * Static helpers that combine org.webrtc Predicate objects: and, or and negate each wrap their
 * arguments in a Predicate$n instance and return it without evaluating anything.
 */
package unnamed;

import org.webrtc.Predicate;
import org.webrtc.Predicate$1;
import org.webrtc.Predicate$2;
import org.webrtc.Predicate$3;

public final class PredicateDefaults
{
    public static Predicate and(final Predicate predicate, final Predicate predicate2) {
        return (Predicate)new Predicate$2(predicate, predicate2);
    }
    
    public static Predicate negate(final Predicate predicate) {
        return (Predicate)new Predicate$3(predicate);
    }
    
    public static Predicate or(final Predicate predicate, final Predicate predicate2) {
        return (Predicate)new Predicate$1(predicate, predicate2);
    }
}
