// Stand-in for the Sensors Analytics SDK's page-tracking interface (the SDK is not served by any
// registry); pages implement it, and nothing sends what they report.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public interface ScreenAutoTracker {
    String getScreenUrl();

    JSONObject getTrackProperties() throws JSONException;
}
