// Stand-in for the one-key login SDK's terms web page activity (not served by any registry); never started here.
package com.mobile.auth.gatewayauth.activity;

import android.app.Activity;

public class AuthWebVeiwActivity extends Activity {
}
