/*
 * Helpers that unwrap Kotlin types and build definitely-not-null variants. makeDefinitelyNotNull
 * and makeSimpleDefinitelyNotNull first ask DefinitelyNotNullType.Companion. When that yields null
 * they try getNotNullIntersection, which rebuilds an intersection with each not-null type
 * parameter member converted by makeDefinitelyNotNull, and only then do they drop nullability. The
 * remaining helpers read or attach abbreviations and copy a type with a not-null flag set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor;

public final class TypeUtilsKt {
    public static final FlexibleType getAbbreviatedType(KotlinType kotlinType) {
        Intrinsics.checkNotNullParameter(kotlinType, "<this>");
        TypeNode unwrap = kotlinType.unwrap();
        if (unwrap instanceof FlexibleType) {
            return (FlexibleType) unwrap;
        }
        return null;
    }

    /**
     * Null whenever getAbbreviatedType finds no FlexibleType; otherwise that node's abbreviation.
     */
    public static final KotlinTypeBase getExpandedAbbreviation(KotlinType kotlinType) {
        Intrinsics.checkNotNullParameter(kotlinType, "<this>");
        FlexibleType abbreviatedType = getAbbreviatedType(kotlinType);
        if (abbreviatedType == null) {
            return null;
        }
        return abbreviatedType.getAbbreviation();
    }

    public static final boolean isErrorType(KotlinType kotlinType) {
        Intrinsics.checkNotNullParameter(kotlinType, "<this>");
        return kotlinType.unwrap() instanceof DefinitelyNotNullType;
    }

    public static final IntersectionTypeConstructor replaceNotNullInIntersection(IntersectionTypeConstructor intersectionTypeConstructor) {
        Iterable<KotlinType> subTypes = intersectionTypeConstructor.a();
        Collection collection = new ArrayList(CollectionSizes.collectionSizeOrDefault(subTypes, 10));
        // Records whether any member was replaced; if none was, the method returns null so callers
        // fall back. Example: members [A, T] where only T is a not-null type parameter give a new
        // constructor over [A, converted T]; members [A, B] give null.
        boolean z = false;
        for (KotlinType kotlinType : subTypes) {
            if (NotNullTypeUtils.isNotNullTypeParameter(kotlinType)) {
                kotlinType = makeDefinitelyNotNull$default(kotlinType.unwrap(), false, 1, null);
                z = true;
            }
            collection.add(kotlinType);
        }
        IntersectionTypeConstructor intersectionTypeConstructor2 = null;
        if (z) {
            // The value from h() goes through the same conversion before it is passed to m on the
            // new constructor; a null value stays null.
            KotlinType intersectionTypeConstructor3 = intersectionTypeConstructor.h();
            KotlinType kotlinType2 = intersectionTypeConstructor3 != null ? (NotNullTypeUtils.isNotNullTypeParameter(intersectionTypeConstructor3) ? makeDefinitelyNotNull$default(intersectionTypeConstructor3.unwrap(), false, 1, null) : intersectionTypeConstructor3) : null;
            return new IntersectionTypeConstructor(collection).m(kotlinType2);
        }
        return intersectionTypeConstructor2;
    }

    public static final TypeNode makeDefinitelyNotNull(TypeNode typeNode, boolean z) {
        Intrinsics.checkNotNullParameter(typeNode, "<this>");
        TypeNode makeDefinitelyNotNull = DefinitelyNotNullType.Companion.makeDefinitelyNotNull(typeNode, z);
        // Null from the companion means it did not wrap this type; the intersection rewrite is
        // tried next, and nullability is dropped only when that also returns null.
        if (makeDefinitelyNotNull == null) {
            KotlinTypeBase notNullIntersection = getNotNullIntersection(typeNode);
            makeDefinitelyNotNull = notNullIntersection == null ? typeNode.withNullability(false) : notNullIntersection;
        }
        return makeDefinitelyNotNull;
    }

    public static TypeNode makeDefinitelyNotNull$default(TypeNode typeNode, boolean z, int i, Object obj) {
        // Bit 0 of the mask forces z to false whatever was passed; the calls in this class pass
        // mask 1 and so always use false.
        if ((i & 1) != 0) {
            z = false;
        }
        return makeDefinitelyNotNull(typeNode, z);
    }

    /**
     * Null when the constructor is not an intersection or when no member needed converting;
     * otherwise the g() of the rebuilt constructor.
     */
    public static final KotlinTypeBase getNotNullIntersection(KotlinType kotlinType) {
        TypeConstructor constructor = kotlinType.getConstructor();
        IntersectionTypeConstructor intersectionTypeConstructor = constructor instanceof IntersectionTypeConstructor ? (IntersectionTypeConstructor) constructor : null;
        if (intersectionTypeConstructor == null) {
            return null;
        }
        IntersectionTypeConstructor replaceNotNullInIntersection = replaceNotNullInIntersection(intersectionTypeConstructor);
        if (replaceNotNullInIntersection == null) {
            return null;
        }
        return replaceNotNullInIntersection.g();
    }

    /**
     * Same chain as makeDefinitelyNotNull but for KotlinTypeBase, with
     * withSimpleNullability(false) as the last fallback.
     */
    public static final KotlinTypeBase makeSimpleDefinitelyNotNull(KotlinTypeBase kotlinTypeBase, boolean z) {
        Intrinsics.checkNotNullParameter(kotlinTypeBase, "<this>");
        KotlinTypeBase makeDefinitelyNotNull = DefinitelyNotNullType.Companion.makeDefinitelyNotNull(kotlinTypeBase, z);
        if (makeDefinitelyNotNull == null) {
            KotlinTypeBase notNullIntersection = getNotNullIntersection(kotlinTypeBase);
            makeDefinitelyNotNull = notNullIntersection == null ? kotlinTypeBase.withSimpleNullability(false) : notNullIntersection;
        }
        return makeDefinitelyNotNull;
    }

    public static KotlinTypeBase makeSimpleDefinitelyNotNull$default(KotlinTypeBase kotlinTypeBase, boolean z, int i, Object obj) {
        // Bit 0 of the mask resets z to false, as in makeDefinitelyNotNull$default.
        if ((i & 1) != 0) {
            z = false;
        }
        return makeSimpleDefinitelyNotNull(kotlinTypeBase, z);
    }

    public static final KotlinTypeBase withAbbreviation(KotlinTypeBase kotlinTypeBase, KotlinTypeBase abbreviatedType) {
        Intrinsics.checkNotNullParameter(kotlinTypeBase, "<this>");
        Intrinsics.checkNotNullParameter(abbreviatedType, "abbreviatedType");
        // An already abbreviated type is returned unchanged, so the new abbreviation is not
        // layered on top of it.
        return AbbreviationUtils.isAbbreviated(kotlinTypeBase) ? kotlinTypeBase : new FlexibleType(kotlinTypeBase, abbreviatedType);
    }

    public static final NotNullSimpleType withNotNullFlag(NotNullSimpleType notNullSimpleType) {
        Intrinsics.checkNotNullParameter(notNullSimpleType, "<this>");
        // Builds a new NotNullSimpleType from the input's constructor, arguments, nullability
        // mark, annotations and member scope, with the final flag set to true.
        return new NotNullSimpleType(notNullSimpleType.getConstructor(), notNullSimpleType.getArguments(), notNullSimpleType.isMarkedNullable(), notNullSimpleType.getAnnotations(), notNullSimpleType.getMemberScope(), true);
    }
}
