/*
 * Computes the JVM erasure of a Kotlin reflection type as a KClass. A class classifier is its own
 * erasure; a type parameter is erased through one of its upper bounds, and upperBoundErasure goes
 * back into erasureOf with that bound's classifier, so chains of type parameters end at a class.
 * Any other classifier, or a type with no classifier, throws KotlinReflectionInternalError.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.reflect.jvm.internal.KTypeImpl;
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;

public final class TypeErasureKt {
    public static final KClass<?> erasureOf(KClassifier classifier) {
        if (!(classifier instanceof KClass)) {
            if (!(classifier instanceof KTypeParameter)) {
                throw new KotlinReflectionInternalError("Cannot calculate JVM erasure for type: " + classifier);
            }
            List<KType> upperBounds = ((KTypeParameter) classifier).getUpperBounds();
            Iterator<KType> iterator = upperBounds.iterator();
            KType bound = null;
            // Prefer the first upper bound that is a class, not an interface or annotation.
            while (iterator.hasNext()) {
                KType candidate = iterator.next();
                // Reads the bound's classifier descriptor through KTypeImpl, so every bound must
                // be a KTypeImpl or the cast fails.
                ClassifierDescriptor descriptor = ((KTypeImpl) candidate).i().F0().d();
                ClassDescriptor classDescriptor = descriptor instanceof ClassDescriptor ? (ClassDescriptor) descriptor : null;
                if (classDescriptor != null && classDescriptor.getKind() != ClassKind.INTERFACE
                        && classDescriptor.getKind() != ClassKind.ANNOTATION_CLASS) {
                    // Example: for T : Number, Comparable<T>, Number is a plain class and is
                    // picked.
                    bound = candidate;
                    break;
                }
            }
            if (bound == null) {
                // When no bound is a class, the result of P over the bound list is used.
                bound = CollectionsKt___CollectionsKt.P(upperBounds);
            }
            // With no bound at all, the result comes from Object.class.
            return bound == null ? Reflection.b(Object.class) : upperBoundErasure(bound);
        }
        return (KClass<?>) classifier;
    }

    public static final KClass<?> upperBoundErasure(KType kType) {
        KClassifier classifier = kType.getClassifier();
        if (classifier != null) {
            return erasureOf(classifier);
        }
        throw new KotlinReflectionInternalError("Cannot calculate JVM erasure for type: " + kType);
    }
}
