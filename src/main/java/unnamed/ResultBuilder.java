/*
 * Builds a new SelectionTracker that holds the description item and then the parsed item, in that
 * order.
 */
package unnamed;

public class ResultBuilder {

    public static SelectionTracker create(QuestionDescriptionItem item, ParsedUbbItem parsedUBBItem) {
        SelectionTracker selectionTracker = new SelectionTracker();
        selectionTracker.add(item);
        selectionTracker.add(parsedUBBItem);
        return selectionTracker;
    }

}
