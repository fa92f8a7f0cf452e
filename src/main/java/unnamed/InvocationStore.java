/*
 * Declares a store of recorded Mockito invocations that supports appending, removing the last
 * entry, listing and clearing.
 */
package unnamed;

import java.util.List;

import org.mockito.invocation.Invocation;

public interface InvocationStore {
    void add(Invocation invocation);

    void removeLast();

    List<Invocation> getAll();

    boolean isEmpty();

    void clear();
}
