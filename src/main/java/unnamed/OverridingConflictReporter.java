/*
 * Funnels both kinds of override conflict into one abstract handleOverride, after checking that
 * neither descriptor is null. Inheritance conflicts pass their two members in order. Override
 * conflicts pass the super member first and the current one second.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public abstract class OverridingConflictReporter extends OverrideResolutionCallback {
    public abstract void handleOverride(CallableMemberDescriptor first, CallableMemberDescriptor second);

    @Override
    public void reportInheritanceConflict(CallableMemberDescriptor aDescriptor, CallableMemberDescriptor conflictedDescriptor) {
        NullCheck.checkParameter(aDescriptor, "first");
        NullCheck.checkParameter(conflictedDescriptor, "second");

        handleOverride(aDescriptor, conflictedDescriptor);
    }

    @Override
    public void reportOverrideConflict(CallableMemberDescriptor fromSuper, CallableMemberDescriptor fromCurrent) {
        NullCheck.checkParameter(fromSuper, "fromSuper");
        NullCheck.checkParameter(fromCurrent, "fromCurrent");

        handleOverride(fromSuper, fromCurrent);
    }
}
