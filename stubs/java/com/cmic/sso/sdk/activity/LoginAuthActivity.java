// Stand-in for the carrier SSO SDK's auth page activity (not served by any registry); never started here.
package com.cmic.sso.sdk.activity;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
