package unnamed;

public class ConfigManager extends BaseConfig {
    public static ConfigManager instance;

    public static class ConfigHolder extends ConfigEntryBase {
        public ConfigData data;
    }


    /**
     * Double-checked lazy creation; the field is not volatile, so this relies on construction
     * having no unsafe publication effects.
     */
    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }
}
