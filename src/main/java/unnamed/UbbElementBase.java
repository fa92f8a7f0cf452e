package unnamed;

import android.graphics.Paint;

import com.vallenix.android.ubb.UbbView;

/**
 * Common state of the elements: the view that hosts them, the parsed node they render and a paint.
 */
public abstract class UbbElementBase implements UbbElement {
    public final UbbView ubbView;
    public final Object element;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public UbbElementBase(UbbView ubbView, Object element) {
        this.ubbView = ubbView;
        this.element = element;
    }

    public Object getElement() {
        return element;
    }

    @Override
    public BaseTagElement getTag() {
        return element instanceof BaseTagElement ? (BaseTagElement) element : null;
    }
}
