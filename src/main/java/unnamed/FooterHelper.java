package unnamed;

import android.view.ViewGroup;

/**
 * Binds the controls around a solution screen's pages once its content is laid out.
 */
public interface FooterHelper {
    void bind(ViewGroup container);
}
