package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's config registry: the entries that screens and managers put up while they are shown,
 * each taken out again by remove when its owner goes.
 */
public class BaseConfig {

    public final List<ConfigData> entries = new CopyOnWriteArrayList<>();

    public void remove(ConfigData data) {
        entries.remove(data);
    }
}
