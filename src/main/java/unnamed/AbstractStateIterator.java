/*
 * Lazy iterator built on a small state machine. Subclasses implement computeNext and, inside it,
 * call setNext with a value or setDone to end the sequence. hasNext computes on demand and keeps
 * the value until next consumes it and resets the state to NotReady.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.collections.State;

public abstract class AbstractStateIterator<T> implements Iterator<T>, m39 {
    public T nextValue;
    public State state = State.NotReady;

    public abstract void computeNext();

    public final void setDone() {
        state = State.Done;
    }

    public final void setNext(T theNext) {
        nextValue = theNext;
        state = State.Ready;
    }

    public final boolean tryToComputeNext() {
        // If computeNext calls neither setNext nor setDone, the state stays Failed. This call then
        // returns false, and any later hasNext throws IllegalArgumentException.
        state = State.Failed;// temporary pessimism
        computeNext();
        return state == State.Ready;
    }

    @Override
    public boolean hasNext() {
        if (state == State.Failed) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        switch (state) {
            case Done:
                return false;
            case Ready:
                return true;
            default:
                return tryToComputeNext();
        }
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = State.NotReady;
        return nextValue;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
