package unnamed;

import net.bytebuddy.build.HashCodeAndEqualsPlugin;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.implementation.bytecode.Removal;
import net.bytebuddy.implementation.bytecode.StackManipulation;
import net.bytebuddy.implementation.bytecode.assign.Assigner;
import net.bytebuddy.implementation.bytecode.constant.DefaultValue;

/**
 * An assigner that handles {@code void} on either side of an assignment and hands all other assignments to a
 * delegate. Assigning {@code void} to {@code void} is trivial, assigning a value to {@code void} removes it, and
 * assigning {@code void} to another type yields the type's default value only for dynamic typing.
 */
@HashCodeAndEqualsPlugin.Enhance
public class VoidAwareAssigner implements Assigner {

    /**
     * The delegate assigner.
     */
    public final Assigner delegate;

    /**
     * Creates a new void-aware assigner.
     *
     * @param delegate The delegate assigner.
     */
    public VoidAwareAssigner(Assigner delegate) {
        this.delegate = delegate;
    }

    @Override
    public StackManipulation assign(TypeDescription.Generic source, TypeDescription.Generic target, Typing typing) {
        // Both sides void: nothing is on the stack and nothing is expected, so no instruction is
        // emitted.
        if (source.represents(void.class) && target.represents(void.class)) {
            return StackManipulation.Trivial.INSTANCE;
        } else if (source.represents(void.class)) {
            // There is no value to convert. Dynamic typing pushes the target's default value
            // instead, and static typing makes the assignment illegal.
            return typing.isDynamic() ? DefaultValue.of(target) : StackManipulation.Illegal.INSTANCE;
        } else if (target.represents(void.class)) {
            // The value has nowhere to go, so it is popped from the stack, sized by the source
            // type.
            return Removal.of(source);
        } else {
            // Only pairs where neither side is void reach the delegate.
            return delegate.assign(source, target, typing);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null || VoidAwareAssigner.class != other.getClass()) {
            return false;
        }
        VoidAwareAssigner that = (VoidAwareAssigner) other;
        return delegate.equals(that.delegate);
    }

    @Override
    public int hashCode() {
        // Must stay consistent with equals, which compares only the delegate.
        return 527 + delegate.hashCode();
    }
}
