package unnamed;

/**
 * Stub whose methods have no implementation and always throw.
 */
public final class FixedSizeStub {

    /**
     * throw null raises NullPointerException on every call to width or height.
     */
    public final int width() {
        throw null;
    }

    public final int height() {
        throw null;
    }
}
