package unnamed;

import android.content.Context;

import com.vallenix.android.truman.engine.BaseEngine;
import com.vallenix.android.truman.engine.CallbackHandler;
import com.vallenix.android.truman.engine.CoreDispatcher;
import com.vallenix.android.truman.engine.LiveEngine;

/** Creates the live engines that the rooms and the device test use, and releases them. */
public class LiveEngineManager {

    public static final LiveEngineManager INSTANCE = new LiveEngineManager();

    public static LiveEngineManager getInstance() {
        return INSTANCE;
    }

    /**
     * A new engine with a callback handler registered under the given flags, its dispatcher, and
     * the media config (JSON) it is to use.
     */
    public LiveEngine createEngine(Context context, String versionName, boolean debugMode, int flags, String config) {
        LiveEngine engine = new LiveEngine(context.getApplicationContext());
        CallbackHandler handler = new CallbackHandler();
        engine.setCallback(handler);
        engine.registerCallback(handler, flags);
        engine.init(new CoreDispatcher(engine), true);
        engine.setMediaConfig(config);
        return engine;
    }

    public void releaseEngine(BaseEngine engine) {
        engine.release();
    }
}
