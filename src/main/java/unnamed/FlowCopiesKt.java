/*
 * copyOf delegates to sharedCopy, which calls TypeUtilsKt.copy with fixed false, 1 and null
 * arguments.
 */
package unnamed;

public final class FlowCopiesKt {
    public static final TypeNode copyOf(TypeNode typeNode) {
        return sharedCopy(typeNode);
    }
    
    public static final TypeNode sharedCopy(TypeNode type) {
        return TypeUtilsKt.copy(type, false, 1, null);
    }
}
