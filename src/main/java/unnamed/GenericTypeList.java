/*
 * Lists of typed elements that adapt a backing list, so size() always equals the backing list's
 * size. FieldList, TypeDescriptionList and VisitedGenericList build a new element object in each
 * get call: from a reflected field, from a declaring type paired with a token, or by substitution
 * through a type visitor. AbstractGenericTypeList turns any of these into a token list by calling
 * asToken with the same matcher on each element in order. withElements rewraps an element list in
 * a WrapperList. EmptyTypeList yields an empty token list whatever the matcher.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import net.bytebuddy.description.type.TypeDescription;

public interface GenericTypeList<T extends TypedElement> extends ElementList<T, GenericTypeList<T>> {

    public static abstract class AbstractGenericTypeList<S extends TypedElement> extends ElementList.AbstractBase<S, GenericTypeList<S>> implements GenericTypeList<S> {
        @Override
        public TypeVisibility.GenericVisitable.TokenList<TypedElement.Token> asTokens(ElementMatcher<? super TypeDescription> elementMatcher) {
            // The list is presized to size(). The loop keeps the order, so token i describes
            // element i.
            ArrayList arrayList = new ArrayList(size());
            Iterator it = iterator();
            while (it.hasNext()) {
                arrayList.add(((TypedElement) it.next()).asToken(elementMatcher));
            }
            return new TypeVisibility.GenericVisitable.TokenList(arrayList);
        }

        @Override
        public GenericTypeList<S> withElements(List<S> list) {
            // The result is a plain WrapperList, so a FieldList or TypeDescriptionList passed
            // through here stops building elements lazily and keeps only the given element
            // objects.
            return new WrapperList(list);
        }
    }

    public static class EmptyTypeList<S extends TypedElement> extends ElementList.Empty<S, GenericTypeList<S>> implements GenericTypeList<S> {
        @Override
        public TypeVisibility.GenericVisitable.TokenList<TypedElement.Token> asTokens(ElementMatcher<? super TypeDescription> elementMatcher) {
            // A zero-length array, so no matcher can produce any tokens.
            return new TypeVisibility.GenericVisitable.TokenList(new TypedElement.Token[0]);
        }
    }

    public static class FieldList extends AbstractGenericTypeList<TypedElement.Declared> {
        public final List<? extends Field> fields;

        public FieldList(Field... fieldArr) {
            // Arrays.asList gives a fixed-size view backed by the array, so later writes into that
            // array change what get returns.
            this(Arrays.asList(fieldArr));
        }

        public FieldList(List<? extends Field> list) {
            this.fields = list;
        }

        @Override
        public TypedElement.Declared get(int i) {
            // A new ForField is made on each call, so two calls with the same index return
            // equal-content but distinct objects.
            return new TypedElement.ForField(this.fields.get(i));
        }

        @Override
        public int size() {
            return this.fields.size();
        }
    }

    public static class TypeDescriptionList extends AbstractGenericTypeList<TypedElement.Declared> {
        public final TypeDescription declaringType;
        public final List<? extends TypedElement.Token> typeArguments;

        public TypeDescriptionList(TypeDescription typeDescription, List<? extends TypedElement.Token> list) {
            this.declaringType = typeDescription;
            this.typeArguments = list;
        }

        @Override
        public TypedElement.Declared get(int i) {
            // Every element shares declaringType. Only the token differs from index to index.
            return new TypedElement.Latent(this.declaringType, this.typeArguments.get(i));
        }

        @Override
        public int size() {
            return this.typeArguments.size();
        }
    }

    public static class VisitedGenericList extends AbstractGenericTypeList<TypedElement.Substituted> {
        public final TypeDescription.Generic generic;
        public final List<? extends TypedElement> types;
        public final TypeDescription.Generic.Visitor<? extends TypeDescription.Generic> visitor;

        public VisitedGenericList(TypeDescription.Generic generic, List<? extends TypedElement> list, TypeDescription.Generic.Visitor<? extends TypeDescription.Generic> visitor) {
            this.generic = generic;
            this.types = list;
            this.visitor = visitor;
        }

        @Override
        public TypedElement.Substituted get(int i) {
            // Each element is wrapped together with the same generic and visitor, which
            // TypeSubstituting applies to that one element.
            return new TypedElement.TypeSubstituting(this.generic, this.types.get(i), this.visitor);
        }

        @Override
        public int size() {
            return this.types.size();
        }
    }

    public static class WrapperList<S extends TypedElement> extends AbstractGenericTypeList<S> {
        public final List<? extends S> elements;

        public WrapperList(List<? extends S> list) {
            this.elements = list;
        }

        @Override
        public S get(int i) {
            // This is an unchecked cast, needed because the backing list is typed as ? extends S.
            return (S) this.elements.get(i);
        }

        @Override
        public int size() {
            return this.elements.size();
        }
    }

    /**
     * The matcher is passed unchanged to each element's asToken call.
     */
    TypeVisibility.GenericVisitable.TokenList<TypedElement.Token> asTokens(ElementMatcher<? super TypeDescription> elementMatcher);
}
