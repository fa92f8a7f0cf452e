package unnamed;

import org.slf4j.Marker;

/**
 * Produces {@link Marker} instances by name.
 */
public interface MarkerFactory {

    /**
     * Implementations decide whether equal names return the same Marker instance.
     */
    Marker getMarker(String name);
}
