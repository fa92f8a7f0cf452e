/*
 * Publishes a constant Jackson Version, parsed once when the class loads, under the YAML
 * dataformat group and artifact ids.
 */
package unnamed;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.core.util.VersionUtil;

public final class YamlVersions {
    public static final Version VERSION = VersionUtil.parseVersion("2.9.10", "com.fasterxml.jackson.dataformat", "jackson-dataformat-yaml");
}
