// Stand-in for the Sensors Analytics SDK, which no registry serves: the app's click, dialog and menu
// tracking calls land here and are not sent anywhere. The two WebView calls load what they are given,
// as the SDK does after it instruments the page.
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
    }

    public static void trackDialog(DialogInterface dialog, int which) {
    }

    public static void trackRadioGroup(RadioGroup group, int checkedId) {
    }

    public static void trackMenuItem(Object page, MenuItem item) {
    }

    public static void trackTabLayoutSelected(Object page, Object tab) {
    }

    public static void loadUrl2(View webView, String url) {
        if (webView instanceof WebView) {
            ((WebView) webView).loadUrl(url);
        }
    }

    public static void loadData2(View webView, String data, String mimeType, String encoding) {
        if (webView instanceof WebView) {
            ((WebView) webView).loadData(data, mimeType, encoding);
        }
    }
}
