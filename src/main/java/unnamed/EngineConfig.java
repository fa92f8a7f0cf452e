package unnamed;

import com.vallenix.android.truman.engine.MediaConfig;

import java.util.HashMap;

/** The media config that a live engine is created with. */
public class EngineConfig {

    /** One audio channel with gain control, noise suppression and echo cancellation; no video. */
    public static MediaConfig create() {
        return new MediaConfig(1, true, true, true, new HashMap<>());
    }
}
