package unnamed;

import com.fasterxml.jackson.core.Version;

public final class YamlVersions {
    /**
     * Version metadata for the YAML dataformat module, parsed once when the class loads.
     */
    public static final Version VERSION = VersionUtils.parseVersion("2.9.10", "com.fasterxml.jackson.dataformat", "jackson-dataformat-yaml");
}
