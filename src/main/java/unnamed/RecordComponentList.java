/*
 * Record component lists in four concrete forms: an empty list, a list over stored elements, a
 * list pairing stored entries with a declaring type, and a list over loaded reflective elements.
 * The last three supply only get and size. Their shared abstract base derives filter results and
 * the generic type list by iterating the list itself. wrap turns a plain list back into an
 * explicit list. The type-bound and loaded lists build a new description on every get call.
 */
package unnamed;

import java.lang.reflect.AnnotatedElement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.bytebuddy.description.type.RecordComponentDescription;
import net.bytebuddy.description.type.TypeDescription;

public interface RecordComponentList<T extends RecordComponentDescription>
        extends AbstractTypeList<T, RecordComponentList<T>> {

    TypeVisibility.GenericVisitable.GenericTypeList<RecordComponentDescription.d> filter(ElementMatcher<? super TypeDescription> matcher);

    TypeList.Generic getTypeList();

    class EmptyRecordComponentList<S extends RecordComponentDescription>
            extends AbstractTypeList.Empty<S, RecordComponentList<S>>
            implements RecordComponentList<S> {

        @Override
        public TypeVisibility.GenericVisitable.GenericTypeList<RecordComponentDescription.d> filter(ElementMatcher<? super TypeDescription> matcher) {
            // An empty list yields an empty result backed by a zero-length array.
            return new TypeVisibility.GenericVisitable.GenericTypeList<RecordComponentDescription.d>(new RecordComponentDescription.d[0]);
        }

        @Override
        public TypeList.Generic getTypeList() {
            // Likewise, no components means no component types.
            return new TypeList.Generic.Empty();
        }
    }

    class TypeBoundRecordComponentList extends AbstractRecordComponentList<RecordComponentDescription.b> {

        /**
         * Paired with each stored entry when it is accessed.
         */
        public final TypeDescription declaringType;

        public final List<? extends RecordComponentDescription.d> components;

        public TypeBoundRecordComponentList(TypeDescription declaringType, List<? extends RecordComponentDescription.d> components) {
            this.declaringType = declaringType;
            this.components = components;
        }

        @Override
        public RecordComponentDescription.b get(int index) {
            // Index bounds and their exceptions come from the backing list.
            return new RecordComponentDescription.c(declaringType, components.get(index));
        }

        @Override
        public int size() {
            return components.size();
        }
    }

    class ExplicitRecordComponentList<S extends RecordComponentDescription> extends AbstractRecordComponentList<S> {

        public final List<? extends S> elements;

        public ExplicitRecordComponentList(List<? extends S> elements) {
            this.elements = elements;
        }

        @Override
        public S get(int index) {
            return elements.get(index);
        }

        @Override
        public int size() {
            return elements.size();
        }
    }

    class LoadedRecordComponentList extends AbstractRecordComponentList<RecordComponentDescription.b> {

        public final List<?> elements;

        /**
         * Arrays.asList gives a fixed-size view of the given array, so later writes to that array
         * show through this list.
         */
        public LoadedRecordComponentList(Object... element) {
            this(Arrays.asList(element));
        }

        public LoadedRecordComponentList(List<?> elements) {
            this.elements = elements;
        }

        @Override
        public RecordComponentDescription.b get(int index) {
            // Each element must be an AnnotatedElement. Otherwise the cast fails with
            // ClassCastException here, on access, not at construction.
            return new RecordComponentDescription.ForLoadedRecordComponent(
                    (AnnotatedElement) elements.get(index));
        }

        @Override
        public int size() {
            return elements.size();
        }
    }

    abstract class AbstractRecordComponentList<S extends RecordComponentDescription>
            extends AbstractTypeList.Base<S, RecordComponentList<S>>
            implements RecordComponentList<S> {

        @Override
        public TypeVisibility.GenericVisitable.GenericTypeList<RecordComponentDescription.d> filter(ElementMatcher<? super TypeDescription> matcher) {
            // Presized because exactly one entry is added per component.
            List<RecordComponentDescription.d> components = new ArrayList<RecordComponentDescription.d>(size());
            for (S component : this) {
                // Entries follow iteration order, so result index i corresponds to component i.
                components.add(component.h(matcher));
            }
            return new TypeVisibility.GenericVisitable.GenericTypeList<RecordComponentDescription.d>(components);
        }

        @Override
        public TypeList.Generic getTypeList() {
            // Collects each component's type in order; an empty list gives an empty Explicit type
            // list.
            List typeList = new ArrayList(size());
            for (S component : this)
                typeList.add(component.getType());
            return new TypeList.Generic.Explicit(typeList);
        }

        @Override
        public RecordComponentList<S> wrap(List<S> values) {
            // The given values are stored by reference, not copied, in an
            // ExplicitRecordComponentList.
            return new ExplicitRecordComponentList<S>(values);
        }
    }
}
