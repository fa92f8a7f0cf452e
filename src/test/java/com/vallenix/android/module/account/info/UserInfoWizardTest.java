/*
 * Drives UserInfoActivity under Robolectric against StandInServer, walking its four pager steps
 * (grade, major, location, interests) and checking what each step sends and shows. The open helper
 * builds the activity with a canBack extra and lays out its decor view at a fixed size so that
 * lists have children to click. The page helper finds a step's fragment once its items have
 * loaded, row finds a list child by its visible text, and requested and the server's store show
 * what reached the server. The tests also cover recreation, the pinyin sections of the locations,
 * when the interests can be committed, and skipping from the first step.
 */
package com.vallenix.android.module.account.info;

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
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.souti.AppLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AccountManager;
import unnamed.AppContext;
import unnamed.BooleanPreferenceStore;

/**
 * The four-step info wizard against the stand-in server: grade, major, location, interests and
 * the gift they bring, then the rules of its pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class UserInfoWizardTest {

    static {
        // The static block runs once, when the class loads, so the server is up before setUp or
        // any activity asks it for data.
        StandInServer.start();
    }

    /** The app's configuration as the application sets it: the online servers. */
    static class OnlineConfig extends FbAppConfig {
        public boolean isDebugMode() { return false; }
        public ServerType getServerType() { return ServerType.ONLINE; }
        public String getAppName() { return "souti"; }
        public String getAppKey() { return "gwy"; }
        public String getHostUrl() { return "api.example"; }
        public String getPlatformName() { return "android"; }
        public Class<? extends FbActivity> getMainActivityClass() { return null; }
        public List<Class> getExcludedActivityClasses() { return Collections.emptyList(); }
    }

    /**
     * Runs before every test, handing the Robolectric application to both AppContext and Utils.
     */
    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        // The config is installed only when none exists, so one set earlier in the same process is
        // kept rather than replaced.
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new OnlineConfig();
        }
    }

    /**
     * setup() takes the activity through create, start and resume; the layout call that follows
     * gives its views real sizes for the row lookups.
     */
    static UserInfoActivity open(boolean canBack) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
        intent.putExtra("canBack", canBack);
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    /**
     * Measures with EXACTLY specs and lays out at 1080 by 1920, so a RecyclerView attaches the
     * rows that fit in that height and getChildAt can return them.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The wizard's page at the index, once its options have loaded. */
    static BaseFragment page(UserInfoActivity activity, int index) {
        // The array order is the pager order, so index 0 is the grade step and index 3 the
        // interests step.
        Class<?>[] pages = {GradeFragment.class, MajorFragment.class, LocationFragment.class, InterestFragment.class};
        // A one-slot array lets the lambda hand back its result, because a lambda can only capture
        // effectively final locals.
        BaseFragment[] found = new BaseFragment[1];
        await(() -> {
            for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // A page counts as ready only once its items list is non-empty; if several
                // fragments match, the last one in the manager's list wins.
                if (pages[index].isInstance(f) && !((BaseFragment) f).items.isEmpty()) {
                    found[0] = (BaseFragment) f;
                }
            }
            return found[0] != null;
        });
        // Fails the test plainly if no loaded page of that type was found.
        assertNotNull(found[0]);
        // Only the page's own list is laid out again, so its rows exist before the caller searches
        // them.
        layout(found[0].recyclerView);
        return found[0];
    }

    /**
     * Gathers the text of the TextViews under root that are VISIBLE, in the order
     * AppLauncher.views returns them; INVISIBLE and GONE views are skipped.
     */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (View v : AppLauncher.views(root)) {
            if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    /** The row of the list that shows the text. */
    static View row(RecyclerView list, String text) {
        // Only attached children are searched, so a row outside the laid-out 1920-pixel height is
        // not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The error lists every visible text of the list, so a failing lookup shows what the list
        // held.
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /**
     * A substring match against each recorded request string, true if any one contains it.
     */
    static boolean requested(String request) {
        return StandInServer.instance.getRequests().stream().anyMatch(r -> r.contains(request));
    }

    @Test
    public void eachStepSendsItsChoiceAndTheInterestsBringTheGiftThenTheWizardEnds() throws Exception {
        UserInfoActivity activity = open(false);

        BaseFragment grade = page(activity, 0);
        // The grade step offers four choices.
        assertEquals(4, grade.items.size());
        // The grades are pictures: the header and spacer come first, the second grade is row 3.
        grade.recyclerView.getChildAt(3).performClick();
        // The click moves the pager on to step 1; the store check below then finds the choice
        // saved under a key ending in /user_info/1.
        await(() -> activity.viewPager.getCurrentItem() == 1);
        assertTrue(StandInServer.instance.store.entrySet().stream()
                .anyMatch(e -> e.getKey().endsWith("/user_info/1") && e.getValue().contains("\"id\":\"12\"")));

        BaseFragment major = page(activity, 1);
        row(major.recyclerView, "经管").performClick();
        await(() -> activity.viewPager.getCurrentItem() == 2);

        BaseFragment location = page(activity, 2);
        row(location.recyclerView, "重庆").performClick();
        await(() -> activity.viewPager.getCurrentItem() == 3);
        assertTrue(StandInServer.instance.store.entrySet().stream()
                .anyMatch(e -> e.getKey().endsWith("/user_info/3") && e.getValue().contains("\"id\":\"33\"")));

        InterestFragment interest = (InterestFragment) page(activity, 3);
        row(interest.recyclerView, "考研").performClick();
        // The list is laid out again after the first click so its children reflect the changed
        // rows before the second lookup.
        layout(interest.recyclerView);
        row(interest.recyclerView, "英语").performClick();
        View commit = activity.findViewById(unnamed.R.id.info_interest_commit);
        // With two interests chosen the commit button is enabled.
        assertTrue(commit.isEnabled());
        commit.performClick();
        // The gift dialog names the lecture and its teacher; starting it ends the wizard.
        await(() -> AppLauncher.visibleTexts(activity).contains("开始学习"));
        // The ids go out comma-joined, the comma encoded in the gifts' query.
        assertTrue(requested("/android/v3/register/gifts?interestIds=41%2C43"));
        // The saved interests hold the ids joined by a plain comma, unlike the encoded comma of
        // the query above.
        assertTrue(StandInServer.instance.store.entrySet().stream()
                .anyMatch(e -> e.getKey().endsWith("/user_info/interests") && e.getValue().contains("41,43")));
        List<String> shown = AppLauncher.visibleTexts(activity);
        assertTrue(shown.toString(), shown.contains("考研英语新人课") && shown.contains("王老师"));
        assertTrue(AppLauncher.clickInDialog("开始学习"));
        await(activity::isFinishing);
        // After the dialog's button the activity finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The completion flag is keyed by the current user's id in the module.account store; with
        // a default of false, the check passes only if true was written.
        String key = "info.completed_" + AccountManager.getInstance().getUserId();
        assertTrue(BooleanPreferenceStore.getBoolean("module.account", key, false));
    }

    @Test
    public void aWizardRecreatedByTheSystemStillGoesOnAfterAStep() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
        // The system recreates the screen (a configuration change): its pages come back restored
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().recreate().get();
        layout(activity.getWindow().getDecorView());

        BaseFragment grade = page(activity, 0);
        // Child 3 is the second grade, as in the first test; the pager still moving to 1 shows the
        // restored pages are wired up.
        grade.recyclerView.getChildAt(3).performClick();
        await(() -> activity.viewPager.getCurrentItem() == 1);
        assertEquals(1, activity.viewPager.getCurrentItem());
    }

    @Test
    public void locationsAreSortedByPinyinIntoLetteredSections() {
        UserInfoActivity activity = open(false);
        BaseFragment location = page(activity, 2);
        List<String> shown = new ArrayList<>();
        // Texts are collected row by row in child order, so headers and places keep the order
        // shown.
        for (int i = 0; i < location.recyclerView.getChildCount(); i++) {
            shown.addAll(texts(location.recyclerView.getChildAt(i)));
        }
        // 重庆 reads chongqing (not zhongqing), so it sorts among the A - G places.
        assertEquals("[A - G, 北京, 重庆, 广东, H - L, 湖南, M - S, 上海, T - Z, 浙江]",
                shown.subList(shown.indexOf("A - G"), shown.size()).toString());
    }

    @Test
    public void theInterestsCanBeSentOnlyWithOneChosen() {
        // Opened with canBack true, and no interest is chosen yet.
        UserInfoActivity activity = open(true);
        InterestFragment interest = (InterestFragment) page(activity, 3);
        View commit = activity.findViewById(unnamed.R.id.info_interest_commit);
        // With nothing chosen the commit button is disabled.
        assertFalse(commit.isEnabled());
        View row = row(interest.recyclerView, "编程");
        row.performClick();
        assertTrue(commit.isEnabled());
        layout(interest.recyclerView);
        // A second click on the same row takes the choice back, so the count returns to zero and
        // the button is disabled again.
        row(interest.recyclerView, "编程").performClick();
        assertFalse(commit.isEnabled());
    }

    @Test
    public void theFirstStepCanOnlyBeSkippedAndSkippingGoesHome() throws Exception {
        UserInfoActivity activity = open(false);
        page(activity, 0);
        // Back on the first step does not finish the screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        AppLauncher.click(activity, "跳过");
        // The skip needs confirming in a dialog whose button has the same text.
        assertTrue(AppLauncher.clickInDialog("跳过"));
        // Skipping starts another activity and records a skipped flag keyed, like the completion
        // flag, by user id.
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertNotNull(home);
        String key = "info.skiped_" + AccountManager.getInstance().getUserId();
        assertTrue(BooleanPreferenceStore.getBoolean("module.account", key, false));
    }
}
