package unnamed;

import androidx.core.util.Pair;

/**
 * Two values kept together (androidx's Pair under the name its callers import).
 */
public class Pair2<F, S> extends Pair<F, S> {

    public Pair2(F first, S second) {
        super(first, second);
    }
}
