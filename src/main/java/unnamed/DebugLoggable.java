package unnamed;

/**
 * Marks a screen whose work is logged while debugging.
 */
public interface DebugLoggable {
}
