/*
 * Maps Kotlin metadata protobuf enums to the reflection descriptor enums through one shared
 * INSTANCE. toClassKind and toModality accept null and fall back to CLASS and FINAL. The two
 * variance converters map IN, OUT and INV one to one and throw for any other value, so callers
 * must handle a STAR projection before calling toProjectionVariance.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Class;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Modality;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeParameter;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class ProtoEnumConverter {
    /**
     * Created once in the static initializer. The class has no fields besides this one, so the
     * single instance can be shared freely.
     */
    public static final ProtoEnumConverter INSTANCE;

    /**
     * Each kind maps to the ClassKind of the same name, except that OBJECT and COMPANION_OBJECT
     * both become ClassKind.OBJECT, so the two can't be told apart afterwards. Null gives CLASS.
     */
    public final ClassKind toClassKind(ProtoBuf$Class.Kind kind) {
        ClassKind result;
        if (kind == null) {
            result = ClassKind.CLASS;
        } else {
            ClassKind mapped;
            switch (kind) {
                case CLASS:
                    mapped = ClassKind.CLASS;
                    break;
                case INTERFACE:
                    mapped = ClassKind.INTERFACE;
                    break;
                case ENUM_CLASS:
                    mapped = ClassKind.ENUM_CLASS;
                    break;
                case ENUM_ENTRY:
                    mapped = ClassKind.ENUM_ENTRY;
                    break;
                case ANNOTATION_CLASS:
                    mapped = ClassKind.ANNOTATION_CLASS;
                    break;
                case OBJECT:
                case COMPANION_OBJECT:
                    mapped = ClassKind.OBJECT;
                    break;
                default:
                    mapped = ClassKind.CLASS;
            }

            result = mapped;
        }

        return result;
    }

    /**
     * Null maps to FINAL, and the four named values map to the Modality of the same name.
     */
    public final Modality toModality(ProtoBuf$Modality modality) {
        Modality result;
        if (modality == null) {
            result = Modality.FINAL;
        } else {
            switch (modality) {
                case FINAL:
                    result = Modality.FINAL;
                    break;
                case OPEN:
                    result = Modality.OPEN;
                    break;
                case ABSTRACT:
                    result = Modality.ABSTRACT;
                    break;
                case SEALED:
                    result = Modality.SEALED;
                    break;
                default:
                    result = Modality.FINAL;
            }
        }

        return result;
    }

    public final Variance toProjectionVariance(ProtoBuf$Type.Argument.Projection projection) {
        a39.e(projection, "projection");
        Variance result;
        switch (projection) {
            case IN:
                result = Variance.IN_VARIANCE;
                break;
            case OUT:
                result = Variance.OUT_VARIANCE;
                break;
            case INV:
                result = Variance.INVARIANT;
                break;
            case STAR:
                // STAR has no Variance counterpart, so it throws IllegalArgumentException with a
                // message that includes the actual projection.
                throw new IllegalArgumentException(a39.m("Only IN, OUT and INV are supported. Actual argument: ", projection));
            default:
                // Reached only for a projection value outside the four cases above.
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    /**
     * Type-parameter variance has no star case, so only IN, OUT and INV are mapped and any other
     * value throws NoWhenBranchMatchedException.
     */
    public final Variance toTypeParamVariance(ProtoBuf$TypeParameter.Variance variance) {
        a39.e(variance, "variance");
        Variance result;
        switch (variance) {
            case IN:
                result = Variance.IN_VARIANCE;
                break;
            case OUT:
                result = Variance.OUT_VARIANCE;
                break;
            case INV:
                result = Variance.INVARIANT;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    static {
        ProtoEnumConverter instance = new ProtoEnumConverter();
        INSTANCE = instance;
    }
}
