/*
 * Closeable iterable of ManifestEntry values; manifest is a static constant of the interface.
 */
package unnamed;

import java.io.Closeable;
import java.util.jar.Manifest;

public interface ManifestSource extends Iterable<ManifestEntry>, Closeable {

    Manifest manifest = null;

}
