/*
 * Robolectric tests that start ResumeActivity by routing /moment/zhaokao/resume from a bare host
 * activity and answering its opening notice. They then drive its rows, choice dialogs and submit
 * or clear buttons, and check both what it shows and what StandInServer recorded or stored. setUp
 * gives each test a fresh host and a Router that resolves only the résumé's routes, and resets the
 * server's zhaokao.resume so each test starts from the same server state. open, tapRow, pick and
 * typeInDialog are the shared steps, and a test that opens the résumé a second time passes null to
 * open because the notice was already accepted.
 */
package com.vallenix.android.moment;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vallenix.android.moment.home.zhaokao.resume.ResumeActivity;
import com.vallenix.android.souti.AppLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * The résumé (/moment/zhaokao/resume), which the zhaokao notice's résumé float opens, through the
 * app's router against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MomentResumeTest {

    static {
        // Runs once when the class loads, so the server is up before setUp or any route is opened.
        StandInServer.start();
    }

    /**
     * Bare activity that the router starts the résumé from; its shadow records the Intent that
     * open reads back.
     */
    private Activity host;
    private Router router;

    @Before
    public void setUp() {
        // AppContext gets the Robolectric application before any activity is built in this test.
        AppContext.init(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // A single supplier listing only ResumeActivity's routes, so no other URL resolves here.
        router = new Router(Collections.singletonList(() -> AppLauncher.routesOf(ResumeActivity.class)));
        // Reset per test, so a test that saves a résumé cannot change what the next one loads.
        StandInServer.instance.zhaokao.resume = null;
    }

    /** Opens the résumé and answers its notice (确定 accepts it, 取消 declines it; null: accepted before, not shown). */
    ResumeActivity open(String answer) throws Exception {
        // router.open returns false when no route matches, which fails the test here rather than
        // on the missing Intent.
        assertTrue(router.open(host, new RouteRequest.RouteBuilder().url("/moment/zhaokao/resume").param("source", "test").build()));
        // getNextStartedActivity takes the Intent off the host's queue, so a second open in the
        // same test reads only its own.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        // Building from the started Intent hands the activity the extras the router put in, such
        // as source=test.
        ResumeActivity activity = Robolectric.buildActivity(ResumeActivity.class, started).setup().get();
        // With null nothing is clicked; with an answer, clickInDialog must find that button or the
        // test fails here.
        assertTrue(answer == null || AppLauncher.clickInDialog(answer));
        // Either condition ends the wait, because declining the notice finishes the screen without
        // loading resumeInfo.
        await(() -> activity.resumeInfo != null || activity.isFinishing());
        // Laying out makes the RecyclerView bind its rows, which visibleTexts and tapRow depend
        // on.
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    /**
     * The 4000-pixel height lets the RecyclerView lay out more rows of the long form at once than
     * a phone-sized window would.
     */
    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    /** Taps the list row that shows text (the row takes the tap, not its title). */
    static boolean tapRow(View root, String text) throws InterruptedException {
        // Laid out again first, since a choice or a dialog may have changed the rows since the
        // last pass.
        layout(root);
        for (View v : AppLauncher.views(root)) {
            // contentEquals compares the shown CharSequence by its characters, so styled text
            // still matches.
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                ((View) v.getParent()).performClick();
                // Gives the click's handlers and any dialog it opens time to run before the caller
                // looks again.
                AppLauncher.idle(300);
                return true;
            }
        }
        // False when no TextView shows exactly that text yet; pick relies on this to retry.
        return false;
    }

    @Test
    public void theSavedResumeShowsByItsSectionsAndIsSavedAgain() throws Exception {
        ResumeActivity activity = open("确定");
        List<String> texts = AppLauncher.visibleTexts(activity);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("基本信息", "性别", "女", "政治面貌", "中共党员",
                "教育背景", "专业", "法学、汉语言文学", "毕业学校", "北京大学", "工作经历", "基层工作年限")));

        // Submitting saves the résumé as loaded, with no field changed.
        activity.binding.submitView.performClick();
        await(activity::isFinishing);
        // The server keeps the last request body under its URL, without the method.
        String sent = StandInServer.instance.store.get("api.example/moment/android/zhaokao/resume/save");
        // On failure the message lists every request the server saw.
        assertNotNull(StandInServer.instance.getRequests().toString(), sent);
        assertTrue(sent, sent.contains("\"graduatedSchool\":\"北京大学\"") && sent.contains("\"name\":\"法学\""));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aTappedRowOpensItsChoiceAndTheChosenValueIsShownAndSaved() throws Exception {
        ResumeActivity activity = open("确定");
        assertTrue(tapRow(activity.binding.recyclerView, "性别"));
        // The choice list opens in a dialog, so its row is searched in the latest dialog's window,
        // not the activity.
        assertTrue(tapRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "男"));
        // The form rows rebind only after another layout pass.
        layout(activity.getWindow().getDecorView());
        assertTrue(AppLauncher.visibleTexts(activity).contains("男"));
        // The political status is picked from its own list.
        assertTrue(tapRow(activity.binding.recyclerView, "政治面貌"));
        // pick, not tapRow, since this list may still be loading when the dialog opens.
        assertTrue(pick("群众"));

        activity.binding.submitView.performClick();
        await(activity::isFinishing);
        String sent = StandInServer.instance.store.get("api.example/moment/android/zhaokao/resume/save");
        assertTrue(sent, sent.contains("\"gender\":1") && sent.contains("\"name\":\"群众\""));
        // Opened again, it shows what was saved.
        List<String> texts = AppLauncher.visibleTexts(open(null));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("男", "群众", "北京大学")) && !texts.contains("中共党员"));
    }

    /** Taps, in the dialog on top, the row that shows text once its list has come. */
    static boolean pick(String text) throws InterruptedException {
        // The dialog on top is taken once; later levels of a choice must appear in this same
        // dialog's tree.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Ten seconds at most, after which pick reports false and the calling assertion fails.
        long end = System.currentTimeMillis() + 10_000;
        while (!tapRow(root, text)) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            // A short idle between tries lets the list's response arrive and bind.
            AppLauncher.idle(50);
        }
        return true;
    }

    @Test
    public void theSourceRegionIsChosenLevelByLevelAndShownAndSaved() throws Exception {
        ResumeActivity activity = open("确定");
        assertTrue(tapRow(activity.binding.recyclerView, "生源"));
        assertTrue(pick("广东"));
        assertTrue(pick("深圳"));
        // 深圳 has no level below it: the choice is 广东, 深圳.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        layout(activity.getWindow().getDecorView());
        // The chosen levels are joined by 、 on the form row.
        assertTrue(AppLauncher.visibleTexts(activity).toString(), AppLauncher.visibleTexts(activity).contains("广东、深圳"));

        activity.binding.submitView.performClick();
        await(activity::isFinishing);
        String sent = StandInServer.instance.store.get("api.example/moment/android/zhaokao/resume/save");
        assertTrue(sent, sent.contains("\"sourceRegion\":[{\"id\":440000,\"name\":\"广东\"") && sent.contains("\"name\":\"深圳\""));
    }

    @Test
    public void notChoosingALowerLevelKeepsTheMajorsChosenAbove() throws Exception {
        ResumeActivity activity = open("确定");
        assertTrue(tapRow(activity.binding.recyclerView, "专业"));
        assertTrue(pick("工学"));
        // Below a chosen major, 暂不选择 ends the choice there.
        assertTrue(pick("暂不选择"));
        // Checked straight after pick, whose tapRow already idled 300 ms.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        layout(activity.getWindow().getDecorView());
        assertTrue(AppLauncher.visibleTexts(activity).contains("工学"));
    }

    @Test
    public void theHighestDegreeIsChosenFromTheDegreesTheServerGives() throws Exception {
        ResumeActivity activity = open("确定");
        assertTrue(tapRow(activity.binding.recyclerView, "最高学历"));
        // The degrees are the sub tags of the degree tag (9).
        assertTrue(pick("硕士研究生"));
        assertTrue(StandInServer.instance.getRequests().contains(
                "GET api.example/moment/android/zhaokao/tags/sub?type=0&parentId=9"));
        layout(activity.getWindow().getDecorView());
        assertTrue(AppLauncher.visibleTexts(activity).toString(), AppLauncher.visibleTexts(activity).contains("硕士研究生"));

        activity.binding.submitView.performClick();
        await(activity::isFinishing);
        String sent = StandInServer.instance.store.get("api.example/moment/android/zhaokao/resume/save");
        assertTrue(sent, sent.contains("\"degree\":{\"id\":903"));
    }

    /** Types into the text field of the dialog on top. */
    static void typeInDialog(String text) {
        // The first EditText in the dialog's tree takes the text.
        for (View v : AppLauncher.views(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
            if (v instanceof EditText) {
                ((EditText) v).setText(text);
                return;
            }
        }
        // Fails the test at once when the dialog has no text field.
        throw new AssertionError("no text field");
    }

    @Test
    public void aMajorFoundByItsNameIsChosenWithThePathDownToIt() throws Exception {
        ResumeActivity activity = open("确定");
        assertTrue(tapRow(activity.binding.recyclerView, "专业"));
        typeInDialog("计算机");
        // A search result shows its whole path joined by -, while the form row below shows it
        // joined by 、.
        assertTrue(pick("工学-计算机类-计算机科学与技术"));
        layout(activity.getWindow().getDecorView());
        assertTrue(AppLauncher.visibleTexts(activity).contains("工学、计算机类、计算机科学与技术"));
    }

    @Test
    public void aSchoolFoundByItsNameIsChosen() throws Exception {
        ResumeActivity activity = open("确定");
        assertTrue(tapRow(activity.binding.recyclerView, "毕业学校"));
        typeInDialog("清华");
        assertTrue(pick("清华大学"));
        layout(activity.getWindow().getDecorView());
        assertTrue(AppLauncher.visibleTexts(activity).contains("清华大学"));
    }

    @Test
    public void decliningTheNoticeClosesTheResumeAndItIsShownAgainNextTime() throws Exception {
        // Declining finishes the screen, which is why open's wait ends without resumeInfo.
        ResumeActivity activity = open("取消");
        assertTrue(activity.isFinishing());
        // Only accepting is remembered: the notice shows again.
        assertFalse(open("确定").isFinishing());
    }

    @Test
    public void aClearedResumeIsEmptyAndNotSavedTillItsRequiredItemsAreFilled() throws Exception {
        ResumeActivity activity = open("确定");
        // The footer row takes the tap on its 清空个人信息 button.
        for (View v : AppLauncher.views(activity.binding.recyclerView)) {
            // Every matching text's parent is clicked; the loop does not stop at the first.
            if (v instanceof TextView && "清空个人信息".contentEquals(((TextView) v).getText())) {
                ((View) v.getParent()).performClick();
            }
        }
        // Clearing asks for confirmation in a dialog first.
        assertTrue(AppLauncher.clickInDialog("确定"));
        await(activity::isFinishing);
        assertTrue(StandInServer.instance.getRequests().contains("POST api.example/moment/android/zhaokao/resume/clear"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // null, because the notice was accepted by the first open of this test.
        ResumeActivity again = open(null);
        assertFalse(AppLauncher.visibleTexts(again).toString(), AppLauncher.visibleTexts(again).contains("北京大学"));
        again.binding.submitView.performClick();
        // Submitting an empty résumé only shows this toast; the screen stays open.
        assertEquals("请将带\"*\"的必填项填写完整", AppLauncher.toastText());
        assertFalse(again.isFinishing());
    }
}
