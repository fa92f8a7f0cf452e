package unnamed;

import java.util.List;

/**
 * A screen or fragment that holds an exercise's questions: the key they are kept under, their
 * ids, and a count that its children move (e.g. how many are favourites).
 */
public interface CounterHost {

    String getKey();

    List<Long> getQuestionIds();

    int getCount();

    void setCount(int count);
}
