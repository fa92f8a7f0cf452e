/*
 * Opens /souti/help through the app's own router and checks the help screen that starts. The test
 * first readies the app-wide singletons that the router and the screen read (AppContext, Utils,
 * FbAppConfig). It then removes any router override, opens the route from a bare host activity,
 * reads the started intent back from Robolectric's shadow, and builds the help activity from that
 * same intent so its extras arrive as on a device.
 */
package com.vallenix.android.souti.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.souti.courseset.SoutiCoursesetReportTest;
import com.vallenix.android.module.souti.help.SouTiHelpActivity;
import com.vallenix.android.souti.AppLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppContext;
import unnamed.Router;

/** The search help page, /souti/help, as the app's own route tables open it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SoutiHelpTest {

    @Test
    public void theHelpRouteOpensTheHelpPageUnderAClearStatusBar() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        // A config is set only when none exists, so one installed earlier in the same process is
        // kept.
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new SoutiCoursesetReportTest.Config();
        }
        // Passing null drops any router a previous test installed, so Router.getInstance()
        // resolves the route through the app's own tables.
        AppLauncher.useRouter(null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/souti/help"));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(SouTiHelpActivity.class.getName(), started.getComponent().getClassName());

        SouTiHelpActivity help = Robolectric.buildActivity(SouTiHelpActivity.class, started).setup().get();
        ViewGroup content = help.findViewById(android.R.id.content);
        assertTrue(AppLauncher.views(content).stream().anyMatch(v -> v instanceof ConstraintLayout));
        // A transparent status bar colour is how the test sees the page drawn under a clear status
        // bar.
        assertEquals(Color.TRANSPARENT, help.getWindow().getStatusBarColor());
    }
}
