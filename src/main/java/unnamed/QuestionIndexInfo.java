package unnamed;

/**
 * How the questions of an exercise are numbered for the index header: a page may carry an item
 * name instead of a number, and numbered pages have a position out of a total.
 */
public interface QuestionIndexInfo {

    boolean hasItemName(int index);

    Item getItem(int index);

    boolean hasIndex(int index);

    int getTotal();

    int getPosition(int index);

    interface Item {
        String getName();
    }
}
