package unnamed;

/**
 * An element whose text baseline can be read and moved, so that a line's elements share it.
 */
public interface BaselineAligned {
    int getBaseline();

    void setBaseline(int baselineY);
}
