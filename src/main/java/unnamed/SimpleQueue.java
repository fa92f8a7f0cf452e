/*
 * Minimal queue contract whose poll may throw a checked Exception.
 */
package unnamed;

public interface SimpleQueue<T>
{
    boolean offer(final T p0);
    
    T poll() throws Exception;
    
    void clear();
    
    boolean isEmpty();
}
