package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The drafts of comments left unsent, in memory for as long as the app runs, by the id of what
 * they comment on.
 */
public class CommentCache {

    public static final CommentCache INSTANCE = new CommentCache();

    public final Map<Long, CommentCacheEntry> drafts = new HashMap<>();

    public static CommentCache getInstance() {
        return INSTANCE;
    }

    public CommentCacheEntry get(long targetId) {
        return drafts.get(targetId);
    }

    public void put(long targetId, CommentCacheEntry entry) {
        drafts.put(targetId, entry);
    }

    public void remove(long targetId) {
        drafts.remove(targetId);
    }
}
