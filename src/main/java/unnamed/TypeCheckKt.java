/*
 * isInlineType returns InlineClassChecker.check's answer for the given type unchanged.
 */
package unnamed;

public final class TypeCheckKt {

    public static final boolean isInlineType(KotlinType type) {
        Intrinsics.e(type, "type");
        return InlineClassChecker.check(type);
    }
}
