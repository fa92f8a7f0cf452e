/*
 * Placeholder CallableInfo shared as one instance: it describes a declaration with no parameters
 * and a void return type, has no member, and refuses to be called.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 实现为空的CallableInfo
 */
public final class VoidCallable implements CallableInfo {
    public static final VoidCallable INSTANCE;

    static {
        INSTANCE = new VoidCallable();
    }

    @Override
    public Object call(Object[] args) {
        Intrinsics.e(args, "args");
        // Throws on every call, so a caller that does not expect this declaration gets an
        // exception instead of a result.
        throw new UnsupportedOperationException("call/callBy are not supported for this declaration.");
    }

    @Override
    public List<Type> getParameterTypes() {
        // An empty parameter list and Void.TYPE together describe a call that takes nothing and
        // returns nothing.
        return Lists.emptyList();
    }

    @Override
    public Type getReturnType() {
        return Void.TYPE;
    }

    @Override
    public Void getMember() {
        return null;
    }
}
