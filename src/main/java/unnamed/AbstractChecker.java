/*
 * Returns the checkAll result of the first check in getChecks() whose isApplicable accepts the
 * function descriptor, so the order of the list decides which check wins; subclasses supply that
 * list.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.util.Checks;

public abstract class AbstractChecker {
	public final CheckOutcome check(FunctionDescriptor functionDescriptor) {
		NullChecks.checkNotNullParameter(functionDescriptor, "functionDescriptor");
		Iterator iterator = getChecks().iterator();

		Checks it;
		do {
			if (!iterator.hasNext()) {
				// Reached when no check applies, including when the list is empty.
				return CheckOutcome.Unmatched.INSTANCE;
			}

			it = (Checks) iterator.next();
		} while (!it.isApplicable(functionDescriptor));

		return it.checkAll(functionDescriptor);
	}

	public abstract List<Checks> getChecks();
}
