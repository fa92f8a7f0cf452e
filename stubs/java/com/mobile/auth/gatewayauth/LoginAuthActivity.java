// Stand-in for the one-key login SDK's auth page activity (not served by any registry); never started here.
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
