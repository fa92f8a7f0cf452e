/*
 * No-op accessors for AccessState: setters ignore input, getState always returns 0.
 */
package unnamed;

public final class StateAccessStub {
    public static void setState(AccessState s, int state) { }
    public static int getState(AccessState s) { return 0; }
    public static void setTimeout(AccessState s, boolean b, long timeout) { }
}
