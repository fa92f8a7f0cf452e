package unnamed;

import java.util.List;

/**
 * Receives one page that a paged view model or loader asked for.
 */
public interface PageCallback<T> {

    void onSuccess(List<T> items);

    void onError(Throwable throwable);
}
