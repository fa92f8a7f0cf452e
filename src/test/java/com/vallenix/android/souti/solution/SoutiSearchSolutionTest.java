/*
 * Opens the photo search result screen through a router that holds only its route, passing a
 * search result as JSON in searchResultJson, and checks its pages, its help page, feedback and
 * subscribing. open turns the next started intent into a set-up activity of whatever class it
 * names. TWO_QUESTIONS gives a result with two questions; an empty question list with resultCode
 * -2 gives a single help page. The effects of feedback and subscribing are read from the request
 * lines the server records, and tearDown removes the router override.
 */
package com.vallenix.android.souti.solution;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.module.souti.base.data.SearchQuestionRsp;
import com.vallenix.android.module.souti.base.feedback.FeedbackDialog;
import com.vallenix.android.module.souti.base.feedback.FeedbackType;
import com.vallenix.android.module.souti.solution.base.SoutiSolutionViewModel;
import com.vallenix.android.module.souti.solution.scansearch.ScanSearchSolutionActivity;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.AppLauncher;
import com.vallenix.android.souti.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ViewModelProviderFactory;

/**
 * The result screen of a search by photo (/souti/scanSearch/solution), opened with the search's
 * answer as the crop screen opens it, and the feedback on a result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SoutiSearchSolutionTest {

    static {
        // Runs when the class loads, so the server is up before any screen is built.
        StandInServer.start();
    }

    /**
     * Two questions: 31001 in course 12 and 31002 in course 13. The feedback test uses course 12
     * and question 31001 from the first one.
     */
    static final String TWO_QUESTIONS = "{\"id\": 9001, \"resultCode\": 1, \"year\": \"2026\", \"searchText\": \"求函数的最小值\","
            + " \"searchPicUrl\": \"\", \"questionList\": ["
            + "{\"id\": 31001, \"content\": \"[p]求函数 f(x)=x^2-2x+3 的最小值。[/p]\", \"type\": 61, \"solution\": \"[p]最小值为 2。[/p]\","
            + " \"shareUrl\": \"https://share.example/q/31001\", \"coursePrefix\": \"gzsx\", \"courseId\": 12},"
            + "{\"id\": 31002, \"content\": \"[p]已知 2x+3=11，求 x。[/p]\", \"type\": 61, \"solution\": \"[p]x=4。[/p]\","
            + " \"shareUrl\": \"\", \"coursePrefix\": \"czsx\", \"courseId\": 13}]}";

    private Activity host;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        AppContext.init(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        List<RouteMeta> routes = AppLauncher.routesOf(ScanSearchSolutionActivity.class);
        // The lambda is the route table, and it hands back the same one-route list each time it is
        // asked.
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> routes)));
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    /**
     * The cast is unchecked, so a caller that declares the wrong activity type gets a
     * ClassCastException where it assigns the result.
     */
    @SuppressWarnings("unchecked")
    <T extends Activity> T open(String path, String json) throws Exception {
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteBuilder().path(path)
                .putString("searchResultJson", json).build()));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        return (T) Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
    }

    @Test
    public void photoSearchResultHasAPagePerQuestion() throws Exception {
        ScanSearchSolutionActivity activity = open("/souti/scanSearch/solution", TWO_QUESTIONS);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The two questions in TWO_QUESTIONS give the pager two pages.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.solution_tab_view).getVisibility());
        // the page is laid out on the screen, not pushed below it or squeezed to nothing
        assertTrue(pager.getHeight() > 0 && pager.getChildAt(0).getGlobalVisibleRect(new Rect()));
        pager.setCurrentItem(1);
        // Running the main looper's pending work after the switch to page index 1 lets the screen
        // update maxCardNumber, which then reads 2.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.maxCardNumber);
    }

    @Test
    public void photoSearchThatRecognisedNothingShowsPhotoHelp() throws Exception {
        ScanSearchSolutionActivity activity = open("/souti/scanSearch/solution",
                "{\"id\": 9003, \"resultCode\": -2, \"searchPicUrl\": \"\", \"questionList\": []}");
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // With no questions the pager still has a single page, which holds the photo help.
        assertEquals(1, pager.getAdapter().getCount());
        await(() -> activity.findViewById(R.id.solution_content_title) != null);
        assertEquals("拍照帮助", ((TextView) activity.findViewById(R.id.solution_content_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.solution_help).getVisibility());
    }

    @Test
    public void feedbackSendsTheTickedReasonsAndRefusesAnEmptyOne() throws Exception {
        ScanSearchSolutionActivity activity = open("/souti/scanSearch/solution", TWO_QUESTIONS);
        // The dialog is built directly with course 12 and question 31001, the first question of
        // TWO_QUESTIONS, so the sent request can be checked for those ids.
        FeedbackDialog dialog = new FeedbackDialog(activity, FeedbackType.SOLUTION, 12, 31001);
        dialog.show();
        // With nothing ticked or typed, the button only shows a toast, and no feedback request is
        // recorded.
        dialog.binding.feedbackButton.performClick();
        assertEquals("请选择或填写反馈内容", AppLauncher.toastText());
        assertFalse(StandInServer.instance.getRequests().stream().anyMatch(r -> r.contains("user-question-feedback/post")));

        // Ticking the first option and typing a text makes the feedback sendable; the dialog
        // closes only after the server answers, so the test polls for that.
        dialog.binding.optionContainer.getChildAt(0).performClick();
        dialog.binding.feedbackContent.setText("第二步算错了");
        dialog.binding.feedbackButton.performClick();
        await(() -> !dialog.dialog.isShowing());
        assertEquals("反馈成功", AppLauncher.toastText());
        assertTrue(StandInServer.instance.getRequests().stream().anyMatch(r -> r.contains("user-question-feedback/post")
                && r.contains("courseId=12") && r.contains("questionId=31001")));
    }

    @Test
    public void subscribeAnsweredAfterTheUserWentBackIsKept() throws Exception {
        // The route is opened here rather than through open, because the test needs the
        // ActivityController to drive the screen through pause, stop and destroy.
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteBuilder().path("/souti/scanSearch/solution")
                .putString("searchResultJson", "{\"id\": 9102, \"resultCode\": 2, \"year\": \"2026\", \"searchPicUrl\": \"\","
                        + " \"isSubscribed\": 0, \"questionList\": []}").build()));
        ActivityController<ScanSearchSolutionActivity> screen = Robolectric.buildActivity(ScanSearchSolutionActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        ScanSearchSolutionActivity activity = screen.get();
        await(() -> activity.findViewById(R.id.solution_subscribe) != null
                && activity.findViewById(R.id.solution_subscribe).getVisibility() == View.VISIBLE);
        // The result object is taken from the view model before the screen goes, so the test can
        // still watch it after the activity is destroyed.
        SearchQuestionRsp result = new ViewModelProviderFactory(activity).get(SoutiSolutionViewModel.class)
                .getSearchResult().getValue();

        // 添加订阅 is tapped and the page left before the server answers: the answer still marks the
        // search as subscribed, without the page.
        activity.findViewById(R.id.solution_subscribe).performClick();
        activity.finish();
        screen.pause().stop().destroy();
        // Polling the kept object shows that the answer was applied to the search result even
        // though no screen is left.
        await(() -> result.getIsSubscribed() == 1);
    }
}
