/*
 * Base for collectors that emit values singly or from an iterator in continuation-passing style;
 * collect feeds a Kotlin Sequence through emitAll.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.sequences.Sequence;
import kotlin.Unit;

import java.util.Iterator;

public abstract class SequenceCollector<T> {
    public abstract Object emit(T value, ResumableContinuation<? super Unit> continuation);

    public abstract Object emitAll(Iterator<? extends T> iterator, ResumableContinuation<? super Unit> continuation);

    public final Object collect(Sequence<? extends T> sequence, ResumableContinuation<? super Unit> continuation) {
        Object result = emitAll(sequence.iterator(), continuation);
        // If emitAll suspended, its COROUTINE_SUSPENDED marker is passed up so the caller suspends
        // too; any other result is replaced by Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
