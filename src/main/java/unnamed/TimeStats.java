/*
 * Abstract holder of four public long fields: count, sum, maximum, minimum.
 */
package unnamed;

public abstract class TimeStats {

    public long count;
    public long sumValue;
    public long maxValue;
    public long minValue;

}
