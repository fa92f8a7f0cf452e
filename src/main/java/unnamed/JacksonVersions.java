/*
 * Holds the jackson-databind Version, parsed once from its version string together with its group
 * and artifact ids.
 */
package unnamed;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.core.util.VersionUtil;

/**
 * Version information of the jackson-databind component.
 */
public final class JacksonVersions {
    public static final Version VERSION = VersionUtil.parseVersion("2.9.10.8", "com.fasterxml.jackson.core", "jackson-databind");
}
