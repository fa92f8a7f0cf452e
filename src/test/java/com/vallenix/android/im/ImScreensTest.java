/*
 * Opens the chat part's screens through a router that knows only the routes of the SCREENS
 * classes, while NoticeDetailActivity is built directly from an intent. open resolves a
 * RouteRequest, takes the intent recorded on host and builds whichever class that intent names, so
 * one helper serves every screen. Group-member tests first sign in through login and put members
 * into TIMGroupManager. The vacation test saves through VacationSettingActivity and then reads the
 * result back through VacationHistoryActivity, and other tests count StandInServer's recorded
 * requests to prove nothing was sent.
 */
package com.vallenix.android.im;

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
import android.os.Looper;
import android.os.Parcelable;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMManager;
import com.vallenix.android.im.chat.subpage.phrase.Phrase;
import com.vallenix.android.im.chat.subpage.phrase.edit.PhraseEditActivity;
import com.vallenix.android.im.chat.subpage.text.ViewLongTextActivity;
import com.vallenix.android.im.group.memberlist.GroupMemberActivity;
import com.vallenix.android.im.group.notice.NoticeDetailActivity;
import com.vallenix.android.im.logic.UserInfoManager;
import com.vallenix.android.im.timchat.model.Notice;
import com.vallenix.android.im.vacation.TeacherVacation;
import com.vallenix.android.im.vacation.VacationHistoryActivity;
import com.vallenix.android.im.vacation.VacationSettingActivity;
import com.vallenix.android.router.model.RouteMeta;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.BaseItemAdapter;
import unnamed.JsonUtils;
import com.vallenix.android.souti.AppLauncher;

import unnamed.RouteRequest;
import unnamed.Router;

/**
 * The chat part's screens, each opened through the app's router by the route its class declares
 * (or started as its caller starts it), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ImScreensTest {

    static {
        // Runs once when the class loads, before any test sends a request.
        StandInServer.start();
    }

    /**
     * The classes whose declared routes setUp passes to routesOf; a URL routed to a class missing
     * from this array does not resolve, and open's assertTrue fails.
     */
    public static final Class<?>[] SCREENS = {ViewLongTextActivity.class, PhraseEditActivity.class, GroupMemberActivity.class, VacationSettingActivity.class, VacationHistoryActivity.class};

    private Activity host;
    private Router router;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // routesOf collects the routes that these classes declare, and the router's single route
        // source returns that list each time.
        List<RouteMeta> routes = AppLauncher.routesOf(SCREENS);
        router = new Router(Collections.singletonList(() -> routes));
    }


    /**
     * The cast to Class<T> is unchecked, so the caller's T must match the started class; a
     * mismatch surfaces as a ClassCastException where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    <T extends Activity> T open(RouteRequest request) {
        assertTrue(router.open(host, request));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        try {
            // The class comes from the started intent's component, so the test names only the URL
            // and never the activity it expects.
            Class<T> cls = (Class<T>) Class.forName(started.getComponent().getClassName());
            return Robolectric.buildActivity(cls, started).setup().get();
        } catch (ClassNotFoundException e) {
            // ClassNotFoundException is checked, so it is wrapped in an AssertionError to fail the
            // test without a throws clause.
            throw new AssertionError(e);
        }
    }

    @Test
    public void longTextShowsTheMessageAndCopiesIt() {
        // The newline is part of the text so that the displayed and the copied text must both keep
        // the line break unchanged.
        String text = "第一段：今天的作业是第三章的练习。\n第二段：明天上课前交。";
        ViewLongTextActivity activity = open(new RouteRequest.RouteBuilder().url("/im/viewLongText")
                .param("content", text).build());
        assertEquals(text, activity.longTextContent.getText().toString());

        activity.copyLongText.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the whole text as the first item of the clipboard's primary clip.
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void newPhraseIsSavedAndHandedBackAndAnEditKeepsItsId() {
        PhraseEditActivity activity = open(new RouteRequest.RouteBuilder().url("/im/phrase/edit").build());
        activity.titleEditView.setText("作文提醒");
        activity.contentEditView.setText("周五前交英语作文，不少于八十词。");
        // Saving goes through the server, and the page finishes only after the reply arrives, so
        // the test waits for isFinishing rather than checking right away.
        activity.confirmView.performClick();
        await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The saved phrase comes back as a Serializable extra named "phrase", the same key the
        // edit route takes as its parameter below.
        Phrase phrase = (Phrase) shadowOf(activity).getResultIntent().getSerializableExtra("phrase");
        assertEquals("作文提醒", phrase.getTitle());
        assertEquals("周五前交英语作文，不少于八十词。", phrase.getContent());

        // Edit mode starts from the phrase's own text; the saved phrase comes back with its id.
        PhraseEditActivity edit = open(new RouteRequest.RouteBuilder().url("/im/phrase/edit").param("phrase", phrase).build());
        assertEquals("作文提醒", edit.titleEditView.getText().toString());
        edit.contentEditView.setText("周四前交英语作文。");
        edit.confirmView.performClick();
        await(edit::isFinishing);
        Phrase edited = (Phrase) shadowOf(edit).getResultIntent().getSerializableExtra("phrase");
        // The same id coming back proves the second save updated the existing phrase rather than
        // creating a new one.
        assertEquals(phrase.getId(), edited.getId());
        assertEquals("周四前交英语作文。", edited.getContent());
    }

    @Test
    public void phraseWithoutTitleOrContentIsNotSent() throws Exception {
        PhraseEditActivity activity = open(new RouteRequest.RouteBuilder().url("/im/phrase/edit").build());
        // The request count is taken first, so that an unchanged count at the end shows neither
        // rejected click sent anything.
        int before = StandInServer.instance.getRequests().size();
        activity.contentEditView.setText("只有内容");
        activity.confirmView.performClick();
        // Each click is checked right after it through the latest toast, which shows that the
        // title is checked first and then the content.
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        activity.titleEditView.setText("只有标题");
        activity.contentEditView.setText("");
        activity.confirmView.performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // The pause and the idle main looper give any request started in the background time to be
        // recorded before the count is compared; without them, a late send could go unseen.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        assertEquals(before, StandInServer.instance.getRequests().size());
    }

    @Test
    public void noticeDetailShowsTheNoticeAndClosesWithoutOne() {
        // The notice is parsed with the app's own Gson from the same JSON shape the server uses;
        // updatedTime is in milliseconds.
        Notice notice = JsonUtils.getGson().fromJson("{\"id\":7,\"content\":\"本周五考试，详见 http://example.com/exam\","
                + "\"editor\":\"王老师\",\"updatedTime\":1797033600000}", Notice.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeDetailActivity.class)
                .putExtra("notice", (Parcelable) notice);
        NoticeDetailActivity activity = Robolectric.buildActivity(NoticeDetailActivity.class, intent).setup().get();
        android.widget.TextView content = activity.findViewById(R.id.notice_content);
        android.widget.TextView info = activity.findViewById(R.id.notice_info);
        assertEquals("本周五考试，详见 http://example.com/exam", content.getText().toString());
        // Only the editor's name and the two spaces after it are fixed; the formatted time that
        // follows is not checked, and the message argument shows the actual text if the check
        // fails.
        assertTrue(info.getText().toString(), info.getText().toString().startsWith("王老师  "));

        // With no notice extra, the page closes itself at once and shows a toast.
        NoticeDetailActivity empty = Robolectric.buildActivity(NoticeDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoticeDetailActivity.class)).setup().get();
        assertTrue(empty.isFinishing());
        assertEquals("非法操作", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void groupMembersListOwnersAndAdminsFirstThenByName() {
        // Signing in as 10001 makes the signed-in user the group's owner in the members put below.
        login("10001");
        TIMGroupManager.getInstance().putMember("g-members", "10001", "班主任", TIMGroupMemberInfo.TIM_GROUP_MEMBER_ROLE_OWNER);
        TIMGroupManager.getInstance().putMember("g-members", "20001", "张三", TIMGroupMemberInfo.TIM_GROUP_MEMBER_ROLE_NORMAL);
        TIMGroupManager.getInstance().putMember("g-members", "20002", "李助教", TIMGroupMemberInfo.TIM_GROUP_MEMBER_ROLE_ADMIN);
        TIMGroupManager.getInstance().putMember("g-members", "20003", "Amy", TIMGroupMemberInfo.TIM_GROUP_MEMBER_ROLE_NORMAL);
        TIMGroupManager.getInstance().putMember("g-members", "20004", "王五", TIMGroupMemberInfo.TIM_GROUP_MEMBER_ROLE_NORMAL);

        // The group id travels in the URL path; g-members matches the group the members were put
        // into.
        GroupMemberActivity activity = open(new RouteRequest.RouteBuilder().url("/im/group/g-members/member").build());
        // The rows and the title are filled separately, so the wait covers both before any
        // assertion.
        await(() -> activity.adapter.getCount() == 5 && activity.titleBar.getTitleView().getText().toString().endsWith("人）"));

        List<String> names = new ArrayList<>();
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            names.add(activity.adapter.getItem(i).getName());
        }
        // Trace: owner 班主任 first, admin 李助教 next, then the normal members by letter, Amy (A), 王五
        // (W) and 张三 (Z).
        assertEquals(Arrays.asList("班主任", "李助教", "Amy", "王五", "张三"), names);
        assertEquals("群成员（5人）", activity.titleBar.getTitleView().getText().toString());
        // The side bar's letter jumps to the first member under it.
        assertEquals(3, activity.adapter.getPositionForSection('W'));
        // No member's name falls under 'B', so the side bar letter maps to -1.
        assertEquals(-1, activity.adapter.getPositionForSection('B'));
    }

    @Test
    public void choosingAMemberLeavesOutSelfAndReturnsTheChoice() {
        login("10001");
        // The user id in UserInfoManager is what the list compares against to leave self out, so
        // the list shows 2 of the 3 members.
        UserInfoManager.getInstance().setUserId("10001");
        TIMGroupManager.getInstance().putMember("g-call", "10001", "班主任", TIMGroupMemberInfo.TIM_GROUP_MEMBER_ROLE_OWNER);
        TIMGroupManager.getInstance().putMember("g-call", "20001", "张三", TIMGroupMemberInfo.TIM_GROUP_MEMBER_ROLE_NORMAL);
        TIMGroupManager.getInstance().putMember("g-call", "20003", "Amy", TIMGroupMemberInfo.TIM_GROUP_MEMBER_ROLE_NORMAL);

        GroupMemberActivity activity = open(new RouteRequest.RouteBuilder().url("/im/group/g-call/member")
                .param("isNeedSetChosenResult", true).build());
        // The header row is added separately from the rows, so the wait includes it along with the
        // count and the title.
        await(() -> activity.adapter.getCount() == 2 && activity.listView.getHeaderViewsCount() == 1
                && activity.titleBar.getTitleView().getText().toString().endsWith("人）"));
        // The owner choosing whom to call gets the "all members" row above the list, without self.
        assertEquals(1, activity.listView.getHeaderViewsCount());
        // The title counts all 3 members of the group, including self, although only 2 rows are
        // listed.
        assertEquals("选择群成员（3人）", activity.titleBar.getTitleView().getText().toString());

        // Position 0 is the all-members header and Amy is at 1, so position 2 is 张三 (20001), whose
        // id and name come back as the result.
        activity.listView.performItemClick(null, 2, 0);
        assertTrue(activity.isFinishing());
        assertEquals("20001", shadowOf(activity).getResultIntent().getStringExtra("callId"));
        assertEquals("张三", shadowOf(activity).getResultIntent().getStringExtra("callName"));
    }

    @Test
    public void aSavedVacationComesFirstInTheHistory() {
        VacationSettingActivity activity = open(new RouteRequest.RouteBuilder().url("/im/vacation/setting").build());
        // The vacation types load asynchronously; the field stays null until they arrive.
        await(() -> activity.vacationTypes != null);
        assertEquals(3, activity.vacationTypes.size());
        // The placeholder text stays until a type is chosen.
        assertEquals("请选择", activity.binding.vacationType.getText().toString());

        // Without a type the form stops before the confirm dialog, and nothing is sent.
        int before = StandInServer.instance.getRequests().size();
        activity.binding.reasonInput.setText("带孩子复诊");
        // With a reason but no type, the click stops before any dialog or request, so the count is
        // unchanged.
        activity.binding.actionBtn.performClick();
        assertEquals(before, StandInServer.instance.getRequests().size());

        // The type is set directly and requestSubmit is called, which goes past the confirm
        // dialog; type index 1 is the one named 病假 in the history below.
        activity.selectedType = activity.vacationTypes.get(1);
        VacationSettingActivity.requestSubmit(activity);
        // selectedType returns to null only once the save has finished and the form has been
        // cleared.
        await(() -> activity.selectedType == null);
        // A saved vacation clears the form for the next one.
        assertEquals("", activity.binding.reasonInput.getText().toString());

        VacationHistoryActivity history = open(new RouteRequest.RouteBuilder().url("/im/vacation/history").build());
        androidx.recyclerview.widget.RecyclerView list = history.findViewById(R.id.list_view);
        // The history's adapter is set and filled asynchronously, so the wait needs both a
        // non-null adapter and at least one row before item 0 is read.
        await(() -> list.getAdapter() != null && ((BaseItemAdapter<?, ?>) list.getAdapter()).getDataCount() > 0);
        // Item 0 is the vacation just saved, so the newest entry is listed first.
        TeacherVacation saved = (TeacherVacation) ((BaseItemAdapter<?, ?>) list.getAdapter()).getItem(0);
        assertEquals("带孩子复诊", saved.getReason());
        assertEquals("病假", saved.getTypeName());
    }

    /**
     * Signs the user in to TIMManager with callbacks that do nothing; callers do not wait for the
     * result.
     */
    static void login(String user) {
        TIMManager.getInstance().login(user, "sig", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }
}
