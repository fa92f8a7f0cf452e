package unnamed;

import com.vallenix.android.business.ke.data.Episode;

/**
 * The live lesson the app is in, if any: while one runs, no other episode may be opened. The live
 * room sets the episode and the flag when it joins and clears them when it leaves.
 */
public final class LiveManager {

    private static final LiveManager INSTANCE = new LiveManager();

    public volatile Episode liveInfo;
    public volatile boolean living;

    public static LiveManager getInstance() {
        return INSTANCE;
    }

    public Episode getLiveInfo() {
        return liveInfo;
    }

    public boolean isLiving() {
        return living;
    }
}
