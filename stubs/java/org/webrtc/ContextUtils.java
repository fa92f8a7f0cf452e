// Stand-in for WebRTC's org.webrtc.ContextUtils (the WebRTC Android library is not served): keeps
// the application context that the live and replay engines hand over before they start.
package org.webrtc;

import android.content.Context;

public class ContextUtils {
    private static Context applicationContext;

    public static void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Application context cannot be null for ContextUtils.initialize.");
        }
        applicationContext = context;
    }
}
