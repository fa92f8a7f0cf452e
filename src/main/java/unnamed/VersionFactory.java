/*
 * Each call returns a new Version2 built from the fixed parts 1, 6 and 10.
 */
package unnamed;

public final class VersionFactory {
    public static final Version2 createVersion() {
        return new Version2(1, 6, 10);
    }
}
