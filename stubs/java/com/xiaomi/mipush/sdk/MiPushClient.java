// Stand-in for the Xiaomi push SDK's MiPushClient: there is no push server to report to.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void reportMessageClicked(Context context, MiPushMessage message) {
    }
}
