/*
 * Opens account and pay screens through a Router built over SCREENS, takes the intent the host's
 * shadow recorded, and builds that activity with Robolectric. Checks pair what is on screen with
 * requests logged by StandInServer; requested matches a logged request by its prefix. findText
 * searches a view tree and layout gives a view a fixed 1080x1920 size, so that RecyclerView rows
 * exist. The server's store and request log are shared by every test, which is why some tests
 * clear a key or take a count before acting. Glide is torn down both before and after each test.
 */
package com.vallenix.android.module.account;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.app.ui.SwitchView;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.business.vip.MemberViewModel;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.account.instructor.ProfileInstructorActivity;
import com.vallenix.android.module.account.instructor.RegisterInstructorActivity;
import com.vallenix.android.module.account.subject.SubjectSelectActivity;
import com.vallenix.android.module.account.user.ClipAvatarActivity;
import com.vallenix.android.module.account.user.DestroyAccountWebActivity;
import com.vallenix.android.module.account.user.NickEditActivity;
import com.vallenix.android.module.address.activity.AddressListActivity;
import com.vallenix.android.module.address.data.Address;
import com.vallenix.android.module.address.logistics.LogisticsDetailActivity;
import com.vallenix.android.module.pay.orderdetail.OrderDetailActivity;
import com.vallenix.android.module.pay.orderlist.OrdersActivity;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.module.souti.solution.scansearch.ScanSearchSolutionActivity;
import com.vallenix.android.setting.base.recommend.RecommendSwitchActivity;
import com.vallenix.android.souti.home.HomeActivity;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AccountManager;
import unnamed.AppContext;
import unnamed.OrdersAdapter;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * Account and pay screens against the stand-in server, each opened by its route: recommendation
 * switches, onboarding subject choice with the assistant entrance (advert) after it, nickname edit,
 * avatar clip, the order list, the address picker, the instructor pages, and the vip trial offer on a solution's video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class AccountPayJobsTest {

    static {
        StandInServer.start();
    }

    /**
     * The router knows only these screens. Activities that a screen starts by itself, such as
     * order detail, logistics, sign-up or home, are built straight from the started intent
     * instead.
     */
    public static final Class<?>[] SCREENS = {RecommendSwitchActivity.class, SubjectSelectActivity.class,
            NickEditActivity.class, OrdersActivity.class, AddressListActivity.class, ClipAvatarActivity.class,
            DestroyAccountWebActivity.class, ScanSearchSolutionActivity.class, ProfileInstructorActivity.class};

    private Activity host;
    /**
     * Kept in this class and called directly by open, rather than installed for the whole app.
     */
    private Router router;

    @After
    public void tearDown() {
        // the instructor pages' pictures went through Glide; leave no Glide bound to this test's application
        com.bumptech.glide.Glide.tearDown();
    }

    @Before
    public void setUp() {
        // Glide keeps the application of the test that first loaded an image; start it anew.
        com.bumptech.glide.Glide.tearDown();
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        // Only filled when no config exists yet, so an instance set earlier in the same run stays
        // in place.
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new AccountScreensTest.OnlineConfig();
        }
        host = Robolectric.buildActivity(Activity.class).setup().get();
        List<RouteMeta> routes = AppLauncher.routesOf(SCREENS);
        router = new Router(java.util.Collections.singletonList(() -> routes));
    }

    @SuppressWarnings("unchecked")
    <T extends Activity> T open(RouteRequest request) {
        assertTrue(router.open(host, request));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        try {
            Class<T> cls = (Class<T>) Class.forName(started.getComponent().getClassName());
            return Robolectric.buildActivity(cls, started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    <T extends Activity> T open(String url) {
        return open(new RouteRequest.RouteBuilder().url(url).build());
    }

    /**
     * Prefix match: a request given without its query, as at the await on recommend_quizzes, also
     * matches the logged line that carries the full query string.
     */
    static boolean requested(String request) {
        return StandInServer.instance.getRequests().stream().anyMatch(r -> r.startsWith(request));
    }

    /**
     * Depth-first search in child order that needs the whole text to be equal; it returns the
     * first match, or null when no TextView in the tree has that text.
     */
    static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Measures with exact 1080x1920 specs and lays out at the origin, so that a RecyclerView
     * creates and binds rows before getChildAt is called.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void aRecommendSwitchTurnedOnIsSentAndReadBack() {
        // Another test may have posted the config already: start from the server's own answer.
        StandInServer.instance.store.remove("api.example/android/user_personal_config");
        RecommendSwitchActivity activity = open("/settings/recommend/switch");
        ViewGroup container = activity.findViewById(com.vallenix.android.setting.base.R.id.switch_container);
        // Waits until the config was fetched, all four rows are shown and the first switch
        // reflects the server's answer.
        await(() -> requested("GET api.example/android/user_personal_config") && container.getChildCount() == 4
                && ((SwitchView) container.getChildAt(0).findViewById(com.vallenix.android.setting.base.R.id.switch_view)).isChecked());
        assertEquals(4, container.getChildCount());
        // The third row's switch starts off; turning it on is expected to post allowNotify true.
        SwitchView notify = container.getChildAt(2).findViewById(com.vallenix.android.setting.base.R.id.switch_view);
        assertFalse(notify.isChecked());

        notify.performClick();
        // The key only reappears in the store once the changed config has been posted.
        await(() -> StandInServer.instance.store.containsKey("api.example/android/user_personal_config"));
        assertTrue(notify.isChecked());
        assertTrue(StandInServer.instance.store.get("api.example/android/user_personal_config").contains("\"allowNotify\":true"));
    }

    @Test
    public void turningARecommendSwitchOffAsksFirst() {
        RecommendSwitchActivity activity = open("/settings/recommend/switch");
        ViewGroup container = activity.findViewById(com.vallenix.android.setting.base.R.id.switch_container);
        await(() -> container.getChildCount() == 4
                && ((SwitchView) container.getChildAt(0).findViewById(com.vallenix.android.setting.base.R.id.switch_view)).isChecked());
        SwitchView discount = container.getChildAt(0).findViewById(com.vallenix.android.setting.base.R.id.switch_view);
        // Request count before the click; only requests logged after it are checked for a POST.
        int before = StandInServer.instance.getRequests().size();

        discount.performClick();
        // Runs the main looper's pending work, so that whatever the click posted, such as the
        // dialog, has happened before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Still on until the dialog is confirmed, and nothing is sent
        assertTrue(discount.isChecked());
        assertFalse(StandInServer.instance.getRequests().subList(before, StandInServer.instance.getRequests().size())
                .stream().anyMatch(r -> r.startsWith("POST")));
    }

    /** The view of the step on top, once the steps shown number count. */
    static View step(SubjectSelectActivity activity, int count) {
        // Each step pushes one back-stack entry. The count is asserted again after waiting so that
        // a wrong count fails with its number.
        await(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == count);
        assertEquals(count, activity.getSupportFragmentManager().getBackStackEntryCount());
        // The fragment on top in the content container is the step shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_container).getView();
    }

    @Test
    public void subjectAndRegionPicksAreSentForRecommendations() {
        SubjectSelectActivity activity = open("/register/selectSubject");
        View subjects = step(activity, 1);
        // The submit button stays hidden until every level the subject needs has been picked.
        assertEquals(View.GONE, activity.submit.getVisibility());

        findText(subjects, "公务员").performClick();
        findText(step(activity, 2), "国考").performClick();
        View regions = step(activity, 3);
        assertEquals("你的报考地区是？", activity.stepTitle.getText().toString());

        findText(regions, "北京").performClick();
        // 公务员 needs two region levels: the next level comes from the server
        View cities = step(activity, 4);
        // Picking the first region level makes the screen ask the server for that region's next
        // level.
        assertTrue(requested("GET api.example/android/cities?parentId=110000"));
        assertEquals(View.GONE, activity.submit.getVisibility());
        findText(cities, "上海").performClick();
        assertEquals(View.VISIBLE, activity.submit.getVisibility());

        activity.submit.performClick();
        await(() -> requested("GET api.example/android/register/recommend_quizzes"));
        // The picks travel in order as typeId0..typeId2 and cityId0..cityId1 in the recommendation
        // query.
        assertTrue(requested("GET api.example/android/register/recommend_quizzes?typeId0=1&typeId1=11&typeId2=0&cityId0=110000&cityId1=310000"));
    }

    @Test
    public void skippingTheSubjectPickOpensTheAssistantEntrancesLink() {
        SubjectSelectActivity activity = open("/register/selectSubject");
        // The next screen is started from the application rather than from the activity, so its
        // intent is read from the application's shadow.
        activity.skip.performClick();
        Application app = RuntimeEnvironment.getApplication();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(RegisterInstructorActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(requested("GET market-api.example/android/v1/assistant/entrance/show?entranceId=18"));
        // The entrance request carries the course sets and quiz ids as comma-joined lists, with
        // each comma encoded as %2C.
        assertTrue(StandInServer.instance.getRequests().stream().anyMatch(r -> r.contains("assistant/entrance/show")
                && r.contains("tiCourseSetsStr=xingce%2Cshenlun") && r.contains("quizIdsStr=11%2C12")));

        // The sign-up page shows the entrance: its picture behind and its text on the action
        RegisterInstructorActivity signUp = Robolectric.buildActivity(RegisterInstructorActivity.class, started).setup().get();
        await(() -> "添加班主任，领取备考资料".equals(signUp.binding.actionText.getText().toString())
                && signUp.binding.background.getDrawable() != null);
        assertTrue(requested("GET images.example/assistant/background.png"));
        // 跳过 leads home; the action leads on to the user's instructor page, over home
        signUp.binding.skip.performClick();
        // A skip starts home and nothing more.
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        signUp.binding.actionArea.performClick();
        // The action starts two activities; they are compared as a set, so their order does not
        // matter.
        assertEquals(java.util.Set.of(HomeActivity.class.getName(), ProfileInstructorActivity.class.getName()),
                java.util.Set.of(shadowOf(app).getNextStartedActivity().getComponent().getClassName(),
                        shadowOf(app).getNextStartedActivity().getComponent().getClassName()));
    }

    @Test
    public void theInstructorPageShowsTheAssistantAndItsActionCopiesTheWechatId() throws Exception {
        ProfileInstructorActivity activity = open("/assistant/mine");
        // Waits for the assistant's name and for both pictures, since the images load after the
        // profile has arrived.
        await(() -> "辅导员小林".equals(activity.binding.wechatAssistName.getText().toString())
                && activity.binding.wechatImg.getDrawable() != null && activity.binding.instructorProfile.getDrawable() != null);
        assertTrue(AppLauncher.visibleTexts(activity).containsAll(List.of("我的辅导员", "复制微信号，去微信添加辅导员")));

        // No WeChat on this phone: the id is copied, and the copy is reported
        activity.binding.actionText.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the WeChat id from the server's profile.
        assertEquals("vallenix_fdy01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("微信号已复制，请先安装微信", AccountScreensTest.toastText());
        // The action report is sent after the copy and is waited for, because it arrives later.
        await(() -> requested("POST market-api.example/android/v1/assistant/userAction?actionCode=0"));
    }

    @Test
    public void aNonMemberIsOfferedTheTrialMembershipOnASolutionsVideo() {
        // The search result travels as a JSON string extra. Its coursePrefix gzsx decides the
        // member-status and trial-member URLs checked below.
        ScanSearchSolutionActivity activity = open(new RouteRequest.RouteBuilder().path("/souti/scanSearch/solution")
                .putString("searchResultJson", "{\"id\": 9001, \"resultCode\": 1, \"searchPicUrl\": \"\", \"questionList\": ["
                        + "{\"id\": 31001, \"content\": \"[p]求 x^2-2x+3 的最小值。[/p]\", \"type\": 61,"
                        + " \"solution\": \"[p]2[/p]\", \"coursePrefix\": \"gzsx\", \"courseId\": 12}]}").build());
        await(() -> AppLauncher.visibleTexts(activity).contains("免费领取"));

        assertTrue(AppLauncher.visibleTexts(activity).contains("会员专享，免费赠送你7天会员体验"));
        assertTrue(requested("GET api.example/android/gzsx/members/member_status"));
        assertTrue(requested("GET api.example/android/gzsx/members/trial_member"));
    }

    @Test
    public void aMembershipLoadedBeforeItIsWatchedIsKeptForItsWatchers() {
        // The view model is used without any screen or observer.
        MemberViewModel members = new MemberViewModel();
        members.loadMemberState("gzsx");
        // A key stays in loadingKeys while its load runs, so its absence means the load has ended.
        await(() -> requested("GET api.example/android/gzsx/members/member_status") && !members.loadingKeys.containsKey("gzsx"));

        assertNotNull(members.getMemberState("gzsx"));
        // A state loaded before anything observed it is still the LiveData's value once a watcher
        // asks for it.
        assertEquals(members.getMemberState("gzsx"), members.getStateLiveData("gzsx").getValue());
    }

    @Test
    public void anEmptyNicknameIsRefusedAndANewOneIsKept() {
        User user = new User();
        user.setId(10001);
        user.setNickname("旧名字");
        // The saved user's nickname is what the edit screen fills in.
        AccountManager.getInstance().saveUser("13800000000", user);
        NickEditActivity activity = open("/account/nick/edit");
        assertEquals("旧名字", activity.nickInput.getText().toString());

        // A name made only of spaces is refused like an empty one, and the screen stays open.
        activity.nickInput.setText("  ");
        activity.titleBar.getRightTextView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("昵称不能为空", AccountScreensTest.toastText());
        assertFalse(activity.isFinishing());

        activity.nickInput.setText("小明");
        activity.titleBar.getRightTextView().performClick();
        await(activity::isFinishing);
        // The new name is checked with the server in its percent-encoded UTF-8 form before it is
        // saved.
        assertTrue(requested("GET api.example/android/userinfo/nickname/check?nickName=%E5%B0%8F%E6%98%8E"));
        assertEquals("小明", AccountManager.getInstance().getUser().getNickname());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void theOrderListShowsOrdersAndCancelsAnUnpaidOne() {
        OrdersActivity activity = open("/pay/orders");
        RecyclerView list = activity.findViewById(com.vallenix.android.business.pay.R.id.list_view);
        // The adapter must hold all four orders before the rows are laid out.
        await(() -> list.getAdapter() != null && ((OrdersAdapter) list.getAdapter()).getDataCount() == 4);
        layout(list);
        View first = list.getChildAt(0);
        assertEquals("行测系统班", ((TextView) findText(first, "行测系统班")).getText().toString());
        // Only the first row, which can still be cancelled, shows its cancel button; the second
        // row hides it.
        assertEquals(View.VISIBLE, first.findViewById(com.vallenix.android.business.pay.R.id.cancel).getVisibility());
        View second = list.getChildAt(1);
        assertNotNull(findText(second, "申论讲义（纸质）"));
        assertEquals(View.GONE, second.findViewById(com.vallenix.android.business.pay.R.id.cancel).getVisibility());

        View third = list.getChildAt(2);
        assertNotNull(findText(third, "订单号：20261202"));
        third.findViewById(com.vallenix.android.business.pay.R.id.cancel).performClick();
        await(() -> requested("POST api.example/android/my/orders/20261202/cancel"));
        // The list redraws itself once a second
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            layout(list);
            return findText(list.getChildAt(2), "订单取消") != null;
        });
        // Closing and reopening shows that the cancelled state comes back from the server, not
        // from the old screen.
        activity.finish();

        // Opened again, the list and the order's detail show it cancelled.
        OrdersActivity again = open("/pay/orders");
        RecyclerView shown = again.findViewById(com.vallenix.android.business.pay.R.id.list_view);
        await(() -> {
            layout(shown);
            return shown.getChildCount() > 2 && findText(shown.getChildAt(2), "订单取消") != null;
        });
        assertEquals(View.GONE, shown.getChildAt(2).findViewById(com.vallenix.android.business.pay.R.id.cancel).getVisibility());
        shown.getChildAt(2).performClick();
        Intent detail = shadowOf(again).getNextStartedActivity();
        // The detail is opened by the order number carried as a long extra.
        assertEquals(20261202L, detail.getLongExtra("userOrderId", 0));
        OrderDetailActivity detailScreen = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
        await(() -> detailScreen.adapter != null);
        layout(detailScreen.recyclerView);
        assertTrue(AppLauncher.visibleTexts(detailScreen).contains("订单取消"));
        // A cancelled order's detail shows no action buttons.
        assertEquals(View.GONE, detailScreen.findViewById(com.vallenix.android.business.pay.R.id.actions).getVisibility());
    }

    @Test
    public void aShippedOrdersLogisticsOpensItsTracksFromTheList() {
        OrdersActivity activity = open("/pay/orders");
        RecyclerView list = activity.findViewById(com.vallenix.android.business.pay.R.id.list_view);
        await(() -> {
            layout(list);
            // Waits until the second row is bound to the shipped order, which is the only row
            // checked for logistics.
            return list.getChildCount() > 1 && findText(list.getChildAt(1), "订单号：20261115") != null;
        });
        View logistics = list.getChildAt(1).findViewById(com.vallenix.android.business.pay.R.id.logistics);
        assertEquals(View.VISIBLE, logistics.getVisibility());

        logistics.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogisticsDetailActivity.class.getName(), started.getComponent().getClassName());
        LogisticsDetailActivity detail = Robolectric.buildActivity(LogisticsDetailActivity.class, started).setup().get();
        await(() -> AppLauncher.visibleTexts(detail).contains("SF3000000003"));
        assertTrue(AppLauncher.visibleTexts(detail).contains("物流配送： 顺丰速运"));
        assertTrue(requested("GET api.example/android/my/orders/20261115/logistics_tracks"));
    }

    @Test
    public void pickingAnAddressHandsItBack() {
        // The screen is given mode 2 and the current address id 1; tapping the row at index 1
        // hands back the address with id 2.
        AddressListActivity activity = open(new RouteRequest.RouteBuilder().url("/user/address/list")
                .param("mode", 2).param("addressId", 1L).build());
        ViewGroup list = activity.findViewById(com.vallenix.android.module.address.R.id.address_list);
        await(() -> list.getChildCount() > 1);
        assertNotNull(findText(list.getChildAt(1), "李四"));

        list.getChildAt(1).performClick();
        // The pick finishes the screen during the click itself, so no waiting is needed.
        assertTrue(activity.isFinishing());
        Address picked = shadowOf(activity).getResultIntent().getParcelableExtra("address");
        assertEquals(2, picked.getId());
    }

    @Test
    public void aClippedAvatarIsUploadedAndAnUnreadablePictureCloses() throws Exception {
        // A real 400x300 PNG in the cache directory gives the clip screen a readable file behind
        // its URI.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ClipAvatarActivity activity = open(new RouteRequest.RouteBuilder().url("/account/avatar/clip")
                .param("imageUri", Uri.fromFile(picked).toString()).build());
        assertFalse(activity.isFinishing());
        // The clip views get their size only from this layout, before confirm is pressed.
        layout(activity.getWindow().getDecorView());
        activity.findViewById(R.id.clip_confirm).performClick();
        await(activity::isFinishing);
        assertTrue(requested("POST api.example/android/userinfo/images/upload"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // The file is never written, so the screen finishes while it is being set up and shows the
        // read-failure toast.
        ClipAvatarActivity missing = open(new RouteRequest.RouteBuilder().url("/account/avatar/clip")
                .param("imageUri", Uri.fromFile(new File(picked.getParent(), "gone.png")).toString()).build());
        assertTrue(missing.isFinishing());
        assertEquals("图片读取失败", AccountScreensTest.toastText());
    }

    @Test
    public void theAccountRemovalPageSignsOutWhenItReportsTheAccountGone() {
        User user = new User();
        user.setId(10001);
        AccountManager.getInstance().saveUser("13800000000", user);
        DestroyAccountWebActivity activity = open("/account/destroy");
        // The page loads the class's removal URL with JavaScript turned on, and the user signed in
        // just before is still logged in.
        assertEquals(DestroyAccountWebActivity.destroyUrl, shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        assertTrue(AccountManager.getInstance().isLogin());

        // The page's JavaScript bridge is called directly; its effect is posted to the main
        // looper, hence the idle before checking the sign-out.
        new DestroyAccountWebActivity.JsAccount(activity).accountDestroyed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AccountManager.getInstance().isLogin());
        assertTrue(activity.isFinishing());
    }
}
