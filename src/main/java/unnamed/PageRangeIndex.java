/*
 * Contract to add, remove and test (long, int) pairs, plus compact and clear.
 */
package unnamed;

public interface PageRangeIndex
{
    void put(final long p0, final int p1);
    
    void remove(final long p0, final int p1);
    
    void compact();
    
    void clear();
    
    boolean contains(final long p0, final int p1);
}
