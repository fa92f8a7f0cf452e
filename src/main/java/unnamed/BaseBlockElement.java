package unnamed;

import com.vallenix.android.ubb.UbbView;

import java.util.ArrayList;
import java.util.List;

/**
 * An element that holds and lays out child elements.
 */
public abstract class BaseBlockElement extends UbbElementBase {
    public final List<UbbElement> children = new ArrayList<>();

    public BaseBlockElement(UbbView ubbView, Object element) {
        super(ubbView, element);
    }

    public List<UbbElement> getChildren() {
        return children;
    }
}
