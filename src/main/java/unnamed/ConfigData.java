package unnamed;

/**
 * One entry of the app's config registry (BaseConfig).
 */
public class ConfigData {
}
