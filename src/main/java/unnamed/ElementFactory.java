package unnamed;

import com.vallenix.android.ubb.UbbView;

/**
 * Gives a parsed tag an element of its own when a UbbRenderer lays a document out; null keeps the
 * standard layout (text runs, images and formulas, see TextLayoutBuilder).
 */
public interface ElementFactory {
    default UbbElement createElement(UbbView ubbView, BaseTagElement element) {
        return null;
    }
}
