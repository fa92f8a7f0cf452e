package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The users followed or unfollowed during this run, so that screens opened later show the follow
 * state the user last set.
 */
public class FollowStateCache {
    private static final Set<Long> FOLLOWING = Collections.synchronizedSet(new HashSet<>());

    public static void addFollowing(long userId) {
        FOLLOWING.add(userId);
    }

    public static void removeFollowing(long userId) {
        FOLLOWING.remove(userId);
    }
}
