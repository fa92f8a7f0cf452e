package unnamed;

import com.fasterxml.jackson.core.Version;

/**
 * Version information of the jackson-databind component.
 */
public final class JacksonVersions {
    /**
     * Parsed once, when the class is initialized, from fixed group and artifact strings.
     */
    public static final Version VERSION = VersionUtils.parseVersion("2.9.10.8", "com.fasterxml.jackson.core", "jackson-databind");
}
