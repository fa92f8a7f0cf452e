/*
 * isFlexible delegates to isFlexibleInternal, which returns false unless the unwrapped KotlinType
 * is a FlexibleType; otherwise it compares by reference the G0 results of its N0 and O0 members.
 */
package unnamed;

public final class TypeCheckUtils {

    public static final boolean isFlexible(KotlinType type) {
        return isFlexibleInternal(type);
    }

    public static final boolean isFlexibleInternal(KotlinType type) {
        UnwrappedType unwrapped = type.I0();

        FlexibleType flexibletype;
        if (unwrapped instanceof FlexibleType) {
            flexibletype = (FlexibleType) unwrapped;
        }
        else {
            flexibletype = null;
        }

        if (flexibletype == null) {
            return false;
        }
        return flexibletype.N0().G0() != flexibletype.O0().G0();
    }
}
