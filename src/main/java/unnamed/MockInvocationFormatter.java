/*
 * Renders a mock call as mock name, dot, method name, followed by its argument matchers, either
 * inline or across several lines. The formatter receives this object and can query isMatched and
 * isExpanded.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

import org.mockito.invocation.Invocation;

public class MockInvocationFormatter {
    public List<Integer> matchedIndexes = new LinkedList<Integer>();
    public boolean expanded;

    public boolean isMatched(int argIndex) {
        return matchedIndexes.contains(argIndex);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public String describe(List<ArgumentMatcherEntry> matchers, Invocation invocation) {
        ArgumentListFormatter formatter = new ArgumentListFormatter();

        String signature = MockNames.nameOf(invocation.getMock()) + "." + invocation.getMethod().getName();

        String inlineDescription = signature + formatter.formatInline(matchers, this);

        // Multiline is used when expanded is set, or when there is at least one matcher and the
        // inline text exceeds 45 characters; for example, a 50-character inline form switches. An
        // empty matcher list stays inline unless expanded.
        if (isExpanded() || (!matchers.isEmpty() && inlineDescription.length() > 45)) {
            return signature + formatter.formatMultiline(matchers, this);
        } else {
            return inlineDescription;
        }
    }
}
