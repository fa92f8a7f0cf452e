package unnamed;

/**
 * The base of a handle that an owner keeps on its entry of the config registry.
 */
public class ConfigEntryBase {
}
