package unnamed;

/** Delegate that a SessionHolder creates; it declares no members. */
public class SessionDelegate {
}
