package unnamed;

/**
 * FollowController under the name the fans, follows and search lists give it: toggles following
 * a user and reports the outcome to the callback.
 */
public class RelationHelper extends FollowController {
}
