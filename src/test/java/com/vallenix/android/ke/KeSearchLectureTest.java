package com.vallenix.android.ke;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.ke.search.SearchLectureActivity;
import com.vallenix.android.ke.search.SearchLectureFragment;
import com.vallenix.android.question.Waits;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.LoadState2;
import unnamed.Router;

/**
 * The lecture search opened by its route against the stand-in server: a typed word's goods in the
 * first course's tab with their count, and a chosen filter sent with the keyword.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, qualifiers = "w411dp-h891dp")
public class KeSearchLectureTest {

    static {
        StandInServer.start();
    }

    private SearchLectureActivity page;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> AppLauncher.routesOf(SearchLectureActivity.class))));
        assertTrue(Router.getInstance().open(host, "/lecture/search"));
        Intent started = shadowOf(host).getNextStartedActivity();
        page = Robolectric.buildActivity(SearchLectureActivity.class, started).setup().get();
        // The hot words show until a search; the course tabs and the hint word come with them.
        await(() -> AppLauncher.visibleTexts(page).containsAll(List.of("热门搜索", "行测", "公考", "考研"))
                && "申论".contentEquals(String.valueOf(((EditText) page.findViewById(R.id.search_input)).getHint())));
        // A list ignores a search while its first load is still under way, as a user's tap would come after it.
        await(() -> page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchLectureFragment)
                .noneMatch(f -> ((SearchLectureFragment) f).viewModel.getLoadStateLiveData().getValue() instanceof LoadState2.LoadStateChange));
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    @Test
    public void aTypedWordListsTheFirstCoursesGoodsWithTheirCount() {
        ((EditText) page.findViewById(R.id.search_input)).setText("行测");
        page.findViewById(R.id.search_bar_search).performClick();
        // The typed word's own request, not an earlier list, brings the goods.
        await(() -> StandInServer.instance.getRequests().stream()
                .anyMatch(r -> r.contains("/android/v3/search/contents?ke_prefix=gwy&keyword=%E8%A1%8C%E6%B5%8B"))
                && AppLauncher.visibleTexts(page).containsAll(List.of("行测系统精讲班", "共1条相关结果", "¥299", "课程", "授课方式", "价格")));
    }

    @Test
    public void aChosenFilterIsSentWithTheKeyword() throws InterruptedException {
        ((EditText) page.findViewById(R.id.search_input)).setText("行测");
        page.findViewById(R.id.search_bar_search).performClick();
        // the results, with the filter bar that is tapped
        await(() -> AppLauncher.visibleTexts(page).containsAll(List.of("行测系统精讲班", "课程")));
        // whose tabs tap once each list's filter options have come
        await(() -> page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchLectureFragment).allMatch(f -> ((SearchLectureFragment) f).filterDialog != null));
        AppLauncher.click(page, "课程");
        // the filter's panel, once it shows its options
        Waits.tapInDialog("系统班");
        assertTrue(AppLauncher.clickInDialog("确定"));
        await(() -> StandInServer.instance.getRequests().stream()
                .anyMatch(r -> r.contains("ke_prefix=gwy&keyword=%E8%A1%8C%E6%B5%8B&province_id=0&lecture_types=21&")));
    }
}
