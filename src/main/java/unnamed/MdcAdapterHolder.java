package unnamed;

import ch.qos.logback.classic.util.LogbackMDCAdapter;

public class MdcAdapterHolder {

    public static final MdcAdapterHolder INSTANCE = new MdcAdapterHolder();

    /**
     * Returns a new adapter on every call. Callers do not share one.
     */
    public MdcAdapter createMdcAdapter() {
        return new LogbackMDCAdapter();
    }
}
