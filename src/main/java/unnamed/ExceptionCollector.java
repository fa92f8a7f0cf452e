/*
 * Gathers ModelHolder entries on a stack and reports them. validate throws an exception built from
 * every pending item, and getPendingItems returns them. Both paths drain the stack, so each item
 * is reported once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

public class ExceptionCollector implements ExceptionCollectorApi {
    public final Stack<ModelHolder> stack = new Stack<>();

    @Override
    public void validate() {
        if (!stack.isEmpty()) {
            throw ExceptionUtils.pendingItemsException(drainStack());
        }
    }

    @Override
    public List<ModelHolder> getPendingItems() {
        if (stack.isEmpty()) {
            return Collections.emptyList();
        }

        return drainStack();
    }

    public void clearStack() {
        stack.clear();
    }

    public final List<ModelHolder> drainStack() {
        // Copies in the stack's iteration order, oldest push first, before clearing. The caller
        // gets an independent list that later pushes do not change.
        List<ModelHolder> result = new ArrayList<>(stack);

        // clear the stack
        clearStack();

        return result;
    }
}
