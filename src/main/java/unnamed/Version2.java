/*
 * Holds a major.minor.patch version with each part in 0..255. The parts are packed into one int
 * code, and that code alone drives ordering, equality and hashing.
 */
package unnamed;

public final class Version2 implements Comparable<Version2> {

    public final int major;
    public final int minor;

    public final int patch;

    public final int code;


    public Version2(int major, int minor) {
        this(major, minor, 0);
    }

    public Version2(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.code = encode(major, minor, patch);
    }

    @Override
    public int compareTo(Version2 other) {
        return this.code - other.code;
    }

    // Packs the three components into one int, one byte each
    public final int encode(int major, int minor, int patch) {
        boolean valid =
                major >= 0 && major <= 255 && minor >= 0 && minor <= 255 && patch >= 0 && patch <= 255;

        if (!valid) {
            throw new IllegalArgumentException(
                    "Version components are out of range: " + major + "." + minor + "." + patch
            );
        }

        // For 1.2.3 this gives 65536 + 512 + 3 = 66051. Because each part is at most 255, the code
        // stays below 2^24, so the subtraction in compareTo cannot overflow.
        return (major << 16) + (minor << 8) + patch;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Comparing codes is the same as comparing all three parts, since the encoding is
        // one-to-one over the allowed range.
        return other instanceof Version2 && ((Version2) other).code == code;
    }

    @Override
    public int hashCode() {
        return code;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + patch;
    }

    public static final Version2 BASELINE = VersionFactory.createVersion();
}
