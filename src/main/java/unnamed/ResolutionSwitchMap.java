/*
 * Lookup table from each MethodDelegationBinder.AmbiguityResolver.Resolution ordinal to a case
 * number from 1 to 4, so code can switch on a Resolution by int. The array is sized to
 * values().length, and any slot left unassigned stays 0.
 */
package unnamed;

import net.bytebuddy.implementation.bind.MethodDelegationBinder;

public class ResolutionSwitchMap {
    // Maps each Resolution constant to its index in a switch statement
    public static final int[] $SwitchMap$net$bytebuddy$implementation$bind$MethodDelegationBinder$AmbiguityResolver$Resolution = new int[MethodDelegationBinder.AmbiguityResolver.Resolution.values().length];

    static {
        // Each assignment catches NoSuchFieldError, so a constant absent from the Byte Buddy
        // classes at runtime leaves its slot 0 instead of failing class initialization.
        try {
            $SwitchMap$net$bytebuddy$implementation$bind$MethodDelegationBinder$AmbiguityResolver$Resolution[MethodDelegationBinder.AmbiguityResolver.Resolution.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$bytebuddy$implementation$bind$MethodDelegationBinder$AmbiguityResolver$Resolution[MethodDelegationBinder.AmbiguityResolver.Resolution.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$bytebuddy$implementation$bind$MethodDelegationBinder$AmbiguityResolver$Resolution[MethodDelegationBinder.AmbiguityResolver.Resolution.AMBIGUOUS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$bytebuddy$implementation$bind$MethodDelegationBinder$AmbiguityResolver$Resolution[MethodDelegationBinder.AmbiguityResolver.Resolution.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
