/*
 * Keeps a process-wide OaidSupplier: initialize creates it and registers the callback, and
 * isServiceBound checks it under the class lock.
 */
package unnamed;

import android.content.Context;

public final class OpenIdClient implements OaidCallback {
    public static OaidSupplier service;

    public static synchronized boolean isServiceBound() {
        boolean bound;
        synchronized (OpenIdClient.class) {
            bound = service != null;
        }
        return bound;
    }

    public static void initialize(Context context, OaidCallback callback) {
        try {
            // If creation throws, the exception is swallowed and service keeps its earlier value.
            service = OaidSupplierFactory.create(context);
            if (service != null) {
                service.setCallback(callback);
            }
        } catch (Exception e) {
        }
    }
}
