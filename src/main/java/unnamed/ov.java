package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * androidx's LifecycleOwner under its short name; {@link MarkRenderer} (FbActivity, FbFragment)
 * is one.
 */
public interface ov extends LifecycleOwner {

    /** The owner as an ov: itself if it is one, else a view of its lifecycle. */
    static ov of(LifecycleOwner owner) {
        return owner instanceof ov ? (ov) owner : owner::getLifecycle;
    }
}
