/*
 * Shared instance whose createMdcAdapter returns a new Logback MDC adapter on every call.
 */
package unnamed;

import ch.qos.logback.classic.util.LogbackMDCAdapter;

import org.slf4j.spi.MDCAdapter;

public class MdcAdapterHolder {

    public static final MdcAdapterHolder INSTANCE = new MdcAdapterHolder();

    public MDCAdapter createMdcAdapter() {
        return new LogbackMDCAdapter();
    }
}
