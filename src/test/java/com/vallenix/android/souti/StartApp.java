package com.vallenix.android.souti;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import com.vallenix.android.truman.engine.ShadowEpisodeMetaParser;
import com.vallenix.android.truman.engine.ShadowLiveEngine;
import com.vallenix.android.truman.engine.ShadowReplayEngine;

/**
 * The start command (see README): starts the app as a new user would and reaches the home screen;
 * given -Droute=..., opens that route through the app's router. Prints the top screen's class and
 * visible texts and saves a screenshot (target/start.png, or -Dshot=...). Not a test: surefire runs
 * it only when it is named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi",
        shadows = {ShadowLiveEngine.class, ShadowReplayEngine.class, ShadowEpisodeMetaParser.class})
public class StartApp {

    private static String property(String name, String fallback) {
        String value = System.getProperty(name, "");
        return value.isEmpty() || value.startsWith("${") ? fallback : value;
    }

    @Test
    public void start() throws Exception {
        Activity top = AppLauncher.start();
        String route = property("route", "");
        if (!route.isEmpty()) {
            top = AppLauncher.open(top, route);
        }
        System.out.println("screen: " + top.getClass().getName());
        for (String text : AppLauncher.visibleTexts(top)) {
            System.out.println("  text: " + text);
        }
        File file = AppLauncher.screenshot(top, new File(property("shot", "target/start.png")));
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
