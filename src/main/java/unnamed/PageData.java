package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The items a paged list holds after its latest change, as a paged view model publishes them.
 */
public class PageData<T> {

    public final List<T> items;

    public PageData(List<T> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }
}
