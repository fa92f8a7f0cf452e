/*
 * Reads the VALUE_OPTION entry from a ConfigHolder and unboxes it to an int.
 */
package unnamed;

public final class ConfigIntReader {
    public static int readInt(final ConfigHolder holder) {
        return holder.retrieve(ConfigHolder.VALUE_OPTION).intValue();
    }

}
