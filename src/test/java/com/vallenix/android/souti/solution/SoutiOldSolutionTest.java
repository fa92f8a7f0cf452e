/*
 * Opens the older result screen with a search result passed as JSON, then taps 添加订阅 and checks
 * both the button and the request the server recorded. The router is built from the module's
 * generated route table rather than from a hand-made list, so /souti/solution resolves to whatever
 * screen that table maps it to. The result sent has resultCode 2, isSubscribed 0 and an empty
 * question list.
 */
package com.vallenix.android.souti.solution;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.souti.solution.SoutiSolutionActivity;
import com.vallenix.android.router.route.VallenixRouter_souti;
import com.vallenix.android.souti.AppLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.R;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * The older photo-search result screen, which the _souti table keeps at /souti/solution behind the
 * newer SolutionRouter: a search that found nothing offers to subscribe to its answer, the tap is
 * sent to the stand-in server and the button turns into a greyed 已订阅 that can't be sent again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SoutiOldSolutionTest {

    static {
        // Runs when the class loads, so the server is up before the test opens the screen.
        StandInServer.start();
    }

    @Test
    public void unansweredSearchIsSubscribed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        AppContext.init(app);
        if (FbAppConfig.getInstance() == null) {
            // The online config from the text search solution test is used, but only when no
            // config has been set yet.
            FbAppConfig.instance = new SoutiTextSearchSolutionTest.OnlineConfig();
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router router = new Router(Collections.singletonList(new VallenixRouter_souti()));
        assertTrue(router.open(host, new RouteRequest.RouteBuilder().path("/souti/solution")
                .putString("searchResultJson", "{\"id\":9102,\"resultCode\":2,\"isSubscribed\":0,\"questionList\":[]}").build()));
        SoutiSolutionActivity activity = Robolectric.buildActivity(SoutiSolutionActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().visible().get();
        // The button is looked up until it exists and is shown, since the screen fills in its
        // content after setup.
        await(() -> activity.findViewById(R.id.solution_subscribe) != null
                && activity.findViewById(R.id.solution_subscribe).isShown());

        AppLauncher.click(activity, "添加订阅");
        TextView button = activity.findViewById(R.id.solution_subscribe);
        // The label changes only after the server answers, so the test polls for it.
        await(() -> "已订阅".contentEquals(button.getText()));
        assertEquals("已订阅", button.getText().toString());
        // No click listener is left, so another tap cannot send the subscription again.
        assertFalse(button.hasOnClickListeners());
        // The request line must match exactly; the id 9102 in its path comes from the JSON passed
        // in.
        assertTrue(StandInServer.instance.getRequests().contains("POST api.example/college/android/search-item/subscribe/9102"));
    }
}
