/*
 * Holds the named key for looking up a type-refiner service and a helper that refines each type in
 * an iterable. The result keeps the input order, with one refined type per input.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TypeRefinerKt {

    private static final NamedKey<ServiceKey<TypeRefiner2>> typeRefinerKey = new NamedKey<>("KotlinTypeRefiner");

    public static final NamedKey<ServiceKey<TypeRefiner2>> getTypeRefinerKey() {
        return typeRefinerKey;
    }

    public static final List<KotlinType> refineTypes(TypeRefiner typeRefiner, Iterable<? extends KotlinType> iterable) {
        // The "<this>" label names the receiver argument checked here.
        Intrinsics.checkNotNullParameter(typeRefiner, "<this>");
        Intrinsics.checkNotNullParameter(iterable, "types");
        // The initial capacity comes from collectionSizeOrDefault, with 10 as the default.
        ArrayList<KotlinType> arrayList = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(iterable, 10));
        for (KotlinType type : iterable) {
            // Each type is refined separately, and nothing is filtered or deduplicated.
            arrayList.add(typeRefiner.refineType(type));
        }
        return arrayList;
    }
}
