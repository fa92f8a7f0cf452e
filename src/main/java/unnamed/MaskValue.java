package unnamed;

/**
 * Exposes a mask and a value as two separate ints.
 */
public interface MaskValue {
    int getMask();

    int getValue();
}
