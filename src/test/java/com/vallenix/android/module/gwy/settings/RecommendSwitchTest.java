/*
 * Checks the recommend switch screen opened through the app's router at /settings/recommend/switch
 * against StandInServer. open routes to the screen, checks it has four rows and waits until the
 * server's config has been bound, with row 3 on. Turning a switch on is expected to send the whole
 * config, stored under CONFIG; turning one off opens a confirm dialog and changes nothing until it
 * is answered. The last test runs the setting/base screen's version and checks both dialog
 * buttons.
 */
package com.vallenix.android.module.gwy.settings;

import static com.vallenix.android.question.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.app.ui.SwitchView;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.gwy.settings.recommend.RecommendSwitchActivity;
import com.vallenix.android.souti.AppLauncher;
import com.vallenix.android.souti.courseset.SoutiCoursesetReportTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandInServer;
import unnamed.AppContext;

/**
 * The recommend switches (/settings/recommend/switch): each row shows its flag of the config that
 * the stand-in server gives; turning a switch on sends the whole config at once, turning one off
 * asks first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class RecommendSwitchTest {

    static {
        // Started once, when the class loads, before any screen asks for the config.
        StandInServer.start();
    }

    /**
     * The key under which the server's store keeps the config the app sends.
     */
    static final String CONFIG = "api.example/android/user_personal_config";

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        // the server's own config, not one that another test saved
        StandInServer.instance.store.remove(CONFIG);
    }

    /**
     * Each child of the container is one row; this returns that row's switch.
     */
    static SwitchView row(ViewGroup container, int index) {
        return container.getChildAt(index).findViewById(R.id.switch_view);
    }

    static ViewGroup open() throws Exception {
        // the app's own router: setting/base's deprecated screen holds this route too
        AppLauncher.useRouter(null);
        // The route is opened from a plain activity, and the screen that opened comes back from
        // AppLauncher.open.
        Activity opened = AppLauncher.open(Robolectric.buildActivity(Activity.class).setup().get(), "/settings/recommend/switch");
        // The message shows what did open when it is not the expected screen.
        assertTrue(String.valueOf(opened), opened instanceof RecommendSwitchActivity);
        RecommendSwitchActivity page = (RecommendSwitchActivity) opened;
        ViewGroup container = page.findViewById(R.id.switch_container);
        // Four rows, the notify row at index 2 and the community row at index 3.
        assertEquals(4, container.getChildCount());
        // the community flag is on in the server's config: bound once it has answered
        await(() -> row(container, 3).isChecked());
        return container;
    }

    @Test
    public void aSwitchTurnedOnSendsTheConfig() throws Exception {
        ViewGroup container = open();
        assertEquals("个性化通知提示",
                ((TextView) container.getChildAt(2).findViewById(R.id.switch_label)).getText().toString());
        SwitchView notify = row(container, 2);
        assertFalse("notify is off in the server's config", notify.isChecked());

        notify.performClick();
        // Turning on takes effect at once, without a dialog.
        assertTrue(notify.isChecked());
        await(() -> StandInServer.instance.store.containsKey(CONFIG));
        String sent = StandInServer.instance.store.get(CONFIG);
        // The sent config holds the changed notify flag and also the untouched community flag, so
        // the whole config goes out, not just one field.
        assertTrue(sent, sent.contains("\"allowNotify\":true"));
        assertTrue(sent, sent.contains("\"allowCommunityRecommend\":true"));
    }

    @Test
    public void turningASwitchOffAsksFirst() throws Exception {
        ViewGroup container = open();
        SwitchView lecture = row(container, 1);
        // The lecture row starts on in the server's config.
        assertTrue(lecture.isChecked());

        lecture.performClick();
        assertTrue("nothing changes before the answer", lecture.isChecked());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The positive button confirms turning the switch off.
        dialog.findViewById(R.id.dialog_positive_btn).performClick();

        assertFalse(lecture.isChecked());
        // Waits until the stored config holds the lecture flag as false; String.valueOf keeps the
        // check from failing while nothing is stored yet.
        await(() -> String.valueOf(StandInServer.instance.store.get(CONFIG)).contains("\"allowLectureRecommend\":false"));
        assertTrue(StandInServer.instance.store.get(CONFIG).contains("\"allowLectureRecommend\":false"));
    }

    @Test
    public void theSettingBaseScreensConfirmTurnsTheSwitchOffAndItsCancelKeepsItOn() {
        // setting/base's screen asks through ConfirmDialog's ConfirmCallback (CloseConfirmListener)
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new SoutiCoursesetReportTest.Config();
        }
        // The setting/base screen uses the same layout ids, so row and the container lookup work
        // on it unchanged.
        Activity page = Robolectric.buildActivity(com.vallenix.android.setting.base.recommend.RecommendSwitchActivity.class).setup().get();
        ViewGroup container = page.findViewById(R.id.switch_container);
        await(() -> row(container, 3).isChecked());
        SwitchView lecture = row(container, 1);

        lecture.performClick();
        // The negative button leaves the switch on.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_negative_btn).performClick();
        assertTrue("取消 keeps the switch on", lecture.isChecked());

        // A second off click opens the dialog again, this time answered with the positive button.
        lecture.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_btn).performClick();
        assertFalse("确定 turns it off", lecture.isChecked());
    }
}
