/*
 * Unwraps an inline-class type to the type it stores, following wrappers through the context until
 * a constructor that is neither descriptor-backed nor inline is reached, and carrying the outer
 * nullability onto the result. One HashSet of constructors is shared down the whole recursion, so
 * a cycle ends the walk with null.
 */
package unnamed;

import java.util.HashSet;

public final class InlineClassTypes {
    public static final SimpleType getUnderlyingType(TypeSystemContext context, SimpleType inlineClassType) {
        ParameterChecks.checkNotNull(context, "<this>");
        ParameterChecks.checkNotNull(inlineClassType, "inlineClassType");
        // A fresh set is needed for each top-level call, since a reused set would make a later
        // lookup of an already-seen constructor return null.
        return InlineClassTypes.getUnderlyingTypeRecursive(context, inlineClassType, new HashSet<>());
    }

    public static final SimpleType getUnderlyingTypeRecursive(TypeSystemContext context, SimpleType type, HashSet<TypeConstructor> seenConstructors) {
        TypeConstructor typeConstructor = context.typeConstructor(type);
        if (!seenConstructors.add(typeConstructor)) {
            // 如果已经包含，说明存在循环，就不处理了，返回 null
            return null;
        }
        // Descriptor-backed constructors are unwrapped through the descriptor's underlying type,
        // and a null from any deeper level propagates unchanged.
        ClassDescriptor ctorDescriptor = context.getClassDescriptor(typeConstructor);
        if (ctorDescriptor != null) {
            SimpleType result;
            SimpleType underlyingType = InlineClassTypes.getUnderlyingTypeRecursive(context, context.getUnderlyingTypeOf(ctorDescriptor), seenConstructors);
            if (underlyingType == null) {
                result = null;
            } else if (context.isNullableType(underlyingType) || !context.canBeNullable(type)) {
                result = underlyingType;
            } else {
                result = context.makeNullable(underlyingType);
            }
            return result;
        } else if (!context.isInlineClassConstructor(typeConstructor)) {
            // Base case: an ordinary type is its own underlying type.
            return type;
        } else {
            SimpleType fieldType = context.getInlineClassFieldType(type);
            if (fieldType == null) {
                return null;
            }
            SimpleType underlyingType = InlineClassTypes.getUnderlyingTypeRecursive(context, fieldType, seenConstructors);
            if (underlyingType == null) {
                return null;
            }
            if (!context.isNullableType(type)) {
                return underlyingType;
            }
            // For a nullable wrapper whose inner type is already nullable, or is a nullable
            // special type, the wrapper itself is returned rather than unwrapped.
            if (context.isNullableType(underlyingType)) {
                return type;
            }
            if ((underlyingType instanceof SpecialType) && context.isNullableSpecial((SpecialType) underlyingType)) {
                return type;
            }
            return context.makeNullable(underlyingType);
        }
    }
}
