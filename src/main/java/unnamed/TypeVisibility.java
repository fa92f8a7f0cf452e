/*
 * Describes a type element by combining naming, modifier, declaring-type and annotation views with
 * two checks of whether the element can be accessed or seen from a given TypeDescription. Nested
 * interfaces add three things: elements that a generic-type visitor turns into a new element of
 * the same kind, a list of such elements that maps all of them at once, and elements that produce
 * such a result from a type matcher and can be unwrapped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.bytebuddy.description.annotation.AnnotationSource;
import net.bytebuddy.description.type.TypeDescription;

public interface TypeVisibility extends Nameable.Runtime, Nameable.Descriptive, Modifiable, DeclaringTypeProvider, AnnotationSource {
    boolean isAccessibleTo(TypeDescription typeDescription);

    boolean isVisibleTo(TypeDescription typeDescription);

    public interface GenericVisitable<T extends GenericVisitable<T>> {

        class GenericTypeList<S extends GenericVisitable<S>> extends AbstractTypeList.Base<S, GenericTypeList<S>> {
            public final List<? extends S> elements;

            public GenericTypeList(List<? extends S> elements) {
                this.elements = elements;
            }

            /**
             * Wraps the varargs array through Arrays.asList, so the list is fixed-size and backed
             * by that array.
             */
            public GenericTypeList(S... elements) {
                this(Arrays.asList(elements));
            }

            public GenericTypeList<S> mapTypes(TypeDescription.Generic.Visitor<? extends TypeDescription.Generic> visitor) {
                // Builds a new list and leaves elements untouched; order and size are kept.
                List<S> list = new ArrayList<>(elements.size());
                for (S element : elements) {
                    list.add(element.visit(visitor));
                }
                return new GenericTypeList<>(list);
            }

            @Override
            public S get(int index) {
                return elements.get(index);
            }

            @Override
            public GenericTypeList<S> withElements(List<S> elements) {
                return new GenericTypeList<>(elements);
            }

            @Override
            public int size() {
                return elements.size();
            }
        }

        T visit(TypeDescription.Generic.Visitor<? extends TypeDescription.Generic> visitor);
    }

    public interface TypeMatchable<T extends TypeMatchable<?, S>, S extends GenericVisitable<S>> {

        S matchBy(TypeMatcher<? super TypeDescription> matcher);

        T unwrap();
    }
}
