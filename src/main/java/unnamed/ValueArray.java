/*
 * Array-valued constant node whose own value is null. It keeps the raw element objects and exposes
 * each one as a child ConstantValue built by ConstantValue.FACTORY.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ValueArray extends ConstantValue implements NodeWithChildren {
    public final Object[] values;

    public ValueArray(AttributeKey name, Object[] values) {
        super(name, null);
        this.values = values;
    }

    @Override
    public List<ConstantValue> getChildren() {
        // Builds a new list on each call and keeps element order. A null element stops the call
        // with NullPointerException.
        List arrayList = new ArrayList(values.length);
        for (Object obj : values) {
            ConstantValue.Factory factory = ConstantValue.FACTORY;
            Objects.requireNonNull(obj);
            arrayList.add(factory.create(obj, null));
        }
        return arrayList;
    }

}
