package unnamed;

import android.content.Context;

import com.vallenix.android.truman.engine.BaseEngine;
import com.vallenix.android.truman.engine.CallbackHandler;
import com.vallenix.android.truman.engine.CoreDispatcher;
import com.vallenix.android.truman.engine.LiveEngine;
import com.vallenix.android.truman.engine.ReplayEngine;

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

    /**
     * A new replay engine for the episode the arguments name, with a callback handler registered
     * under the given flags and its dispatcher; its devices stay off, since a replay only plays.
     * Its storage is the episode's download folder: the chunks it asks for are read from there, and
     * those not yet there are fetched into it.
     */
    public ReplayEngine createReplayEngine(Context context, String appKey, String versionName, int flags, ReplayEngineArgs args) {
        ReplayEngine engine = new ReplayEngine(context.getApplicationContext());
        CallbackHandler handler = new CallbackHandler();
        engine.setCallback(handler);
        engine.registerCallback(handler, flags);
        engine.registerStorageCallback(new EpisodeStorageCallback(args.kePrefix, args.courseId, args.episodeId,
                args.dataVersion, args.bizType, args.bizId, args.episodeMeta));
        engine.init(new CoreDispatcher(engine), false);
        return engine;
    }

    /** Whether the rooms' engines are paused; a live room clears it each time it comes back to the foreground. */
    public boolean paused;

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void releaseEngine(BaseEngine engine) {
        engine.release();
    }
}
