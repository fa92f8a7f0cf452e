/*
 * Builds, once at class load, a table that turns each constant of the enum hh into a case number
 * from 1 to 10, so a switch over that enum can branch on the number instead of on the ordinal.
 */
package unnamed;

// Ordinal lookup table used by switch statements over com.xiaomi.push.hh.
public class MessageTypeSwitchMap {
    /**
     * Sized to the enum's current constant count and indexed by ordinal; a constant not assigned
     * below keeps 0, which matches no case. For example, if SendMessage had ordinal 4, slot 4
     * would hold 5.
     */
    public static final int[] $SwitchMap$com$xiaomi$push$hh = new int[com.xiaomi.push.hh.values().length];

    static {
        // Each assignment sits in its own try, so a constant missing from the enum at run time is
        // skipped instead of breaking class initialization.
        try {
            $SwitchMap$com$xiaomi$push$hh[com.xiaomi.push.hh.Registration.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hh[com.xiaomi.push.hh.UnRegistration.ordinal()] = 2;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hh[com.xiaomi.push.hh.Subscription.ordinal()] = 3;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hh[com.xiaomi.push.hh.UnSubscription.ordinal()] = 4;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hh[com.xiaomi.push.hh.SendMessage.ordinal()] = 5;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hh[com.xiaomi.push.hh.AckMessage.ordinal()] = 6;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hh[com.xiaomi.push.hh.SetConfig.ordinal()] = 7;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hh[com.xiaomi.push.hh.ReportFeedback.ordinal()] = 8;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hh[com.xiaomi.push.hh.Notification.ordinal()] = 9;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hh[com.xiaomi.push.hh.Command.ordinal()] = 10;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
    }
}
