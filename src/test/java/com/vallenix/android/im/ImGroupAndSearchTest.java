/*
 * Exercises IM search, forwarding a picture, image preview, emoticon view, group rename and group
 * notices under Robolectric, against StandInServer and the IM SDK classes. setUp resets Glide,
 * gives the app helpers the test application, installs a router built from the SCREENS routes, and
 * asks the SDK to sign in as 10001. Routed screens are reached through open, which routes from
 * host and builds the started intent with start. The group edit and notice screens are started
 * with their own static start methods and built from host's next intent. Tests wait with await on
 * adapter counts, or on requestsTo, which counts logged server requests containing a path, so a
 * count taken before and after proves that no request was sent.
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
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.imsdk.friendship.TIMFriend;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.im.chat.ChatActivity;
import com.vallenix.android.im.chat.input.emoticon.Emoticon;
import com.vallenix.android.im.chat.input.emoticon.ViewEmoticonActivity;
import com.vallenix.android.im.chat.subpage.image.ImagePreviewActivity;
import com.vallenix.android.im.data.message.FileMessage;
import com.vallenix.android.im.data.message.Message;
import com.vallenix.android.im.group.notice.InformNoticeActivity;
import com.vallenix.android.im.group.notice.ModifyNoticeActivity;
import com.vallenix.android.im.group.notice.NoticeListActivity;
import com.vallenix.android.im.group.profile.EditActivity;
import com.vallenix.android.im.search.chat.SearchChatActivity;
import com.vallenix.android.im.search.chat.SearchItem;
import com.vallenix.android.im.search.common.SearchBar;
import com.vallenix.android.im.search.common.SearchResult;
import com.vallenix.android.im.search.detail.SearchMessageActivity;
import com.vallenix.android.im.relation.ForwardConfirmDialog;
import com.vallenix.android.im.relation.FriendGroupListActivity;
import com.vallenix.android.im.search.home.SearchSummaryActivity;
import com.vallenix.android.im.search.subtype.SearchSubtypeActivity;
import com.vallenix.android.im.timchat.model.Notice;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.ForwardMessageImageRouter;
import unnamed.BaseListAdapter;
import unnamed.JsonUtils;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SearchChatPagerAdapter;
import unnamed.SearchHost;

/**
 * Searching contacts and chat records and one conversation's messages, forwarding a picture to a
 * chat, previewing a picture before it is sent, renaming a group
 * and its notices (list, write, edit, delete, who has not read one), against the stand-in server and the IM
 * SDK's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ImGroupAndSearchTest {

    static {
        StandInServer.start();
    }

    /**
     * Only these activities get routes in the router. The group edit and notice screens are left
     * out here; the tests start them with their own static start methods.
     */
    public static final Class<?>[] SCREENS = {SearchMessageActivity.class, SearchSummaryActivity.class, SearchSubtypeActivity.class,
            ForwardMessageImageRouter.class, FriendGroupListActivity.class, SearchChatActivity.class, ImagePreviewActivity.class, ViewEmoticonActivity.class,
            ChatActivity.class};

    /**
     * Every screen opened by route or by a static start method starts from this activity, and its
     * shadow records the intent.
     */
    private Activity host;
    private Router router;

    @Before
    public void setUp() {
        // Glide keeps the application of the test that first loaded an image; start it anew.
        com.bumptech.glide.Glide.tearDown();
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        // The host is rebuilt before each test, so getNextStartedActivity never returns an intent
        // left over from an earlier test.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        List<RouteMeta> routes = AppLauncher.routesOf(SCREENS);
        router = new Router(Collections.singletonList(() -> routes));
        // The screens open each other through the app's own router: give it this route table.
        AppLauncher.useRouter(router);
        // Both callbacks are empty, so the sign-in result is never checked. Tests that need the
        // signed-in chat list wait for its rows instead.
        TIMManager.getInstance().login("10001", "sig", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    @After
    public void tearDown() {
        // Passing null undoes the useRouter call in setUp, so later test classes do not reuse this
        // route table.
        AppLauncher.useRouter(null);
    }

    /**
     * Fails unless the router accepts the request. It returns the activity built from the intent
     * the route started from host.
     */
    @SuppressWarnings("unchecked")
    <T extends Activity> T open(RouteRequest request) {
        assertTrue(router.open(host, request));
        return start(shadowOf(host).getNextStartedActivity());
    }

    /**
     * The class is resolved from the intent's component name. The caller's type parameter decides
     * the cast, so naming the wrong type fails with a ClassCastException where the result is used.
     * A missing class is rethrown as an AssertionError, so callers declare no checked exception.
     */
    @SuppressWarnings("unchecked")
    <T extends Activity> T start(Intent started) {
        // A route that started nothing leaves a null intent, and the test fails here rather than
        // with a NullPointerException further on.
        assertNotNull(started);
        try {
            Class<T> cls = (Class<T>) Class.forName(started.getComponent().getClassName());
            return Robolectric.buildActivity(cls, started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Once headers or footers are added, a ListView wraps its adapter in a HeaderViewListAdapter.
     * Unwrapping returns the app's list adapter, whose header and data counts the notice tests
     * check. The cast fails if the list has no wrapper.
     */
    static BaseListAdapter<?> adapterOf(ListView list) {
        return (BaseListAdapter<?>) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /**
     * Matching is by substring, so any logged request containing the path counts. Comparing the
     * count before and after an action proves the action sent nothing.
     */
    int requestsTo(String path) {
        int n = 0;
        for (String request : StandInServer.instance.getRequests()) {
            if (request.contains(path)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Builds a message with one text element and sends it to the one-to-one chat with peer. The
     * callback is null, so nothing waits for the send result.
     */
    static void send(String peer, String words) {
        TIMMessage msg = new TIMMessage();
        TIMTextElem text = new TIMTextElem();
        text.setText(words);
        msg.addElement(text);
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer).sendMessage(msg, null);
    }

    /**
     * Forces a measure and layout at 480 by 2000 pixels. This binds the top rows, so
     * findViewHolderForAdapterPosition can return them before any frame is drawn.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    @Test
    public void chatRecordsAreFoundByTheWordsSentAndAnEmptyKeywordClears() {
        // 王老师's chat holds a message with 作业 from the sign-in; the user sends one more.
        send("51001", "英语作业写完了，明天交。");
        SearchSummaryActivity activity = open(new RouteRequest.RouteBuilder().url("/im/search/summary")
                .param("keyword", "作业").build());
        // The summary loads asynchronously, so the rows are read only once the adapter has any.
        await(() -> activity.adapter.getItemCount() > 0);
        // No contact's name holds 作业; two chats hold it: 王老师's twice, the maths group's once.
        List<Object> rows = activity.adapter.rows;
        // The rows mix section titles, given as strings, with result objects. Index 0 is the chat
        // records title, and indexes 1 and 2 are the two chats.
        assertEquals("聊天记录", rows.get(0));
        SearchResult.MessageGroup teacher = (SearchResult.MessageGroup) rows.get(1);
        assertEquals("王老师", teacher.getItemName());
        assertEquals(2, teacher.getCount());
        assertEquals("高二数学答疑群", ((SearchResult.MessageGroup) rows.get(2)).getItemName());

        // Two records open the chat's list of them, the newest first.
        laidOut(activity.listView).findViewHolderForAdapterPosition(1).itemView.performClick();
        SearchMessageActivity messages = start(shadowOf(activity).getNextStartedActivity());
        RecyclerView list = messages.findViewById(R.id.list_view);
        await(() -> list.getAdapter() != null && ((SearchHost) list.getAdapter()).getDataCount() == 2);
        SearchHost adapter = (SearchHost) list.getAdapter();
        assertEquals("英语作业写完了，明天交。", adapter.getItem(0).getMsgBodyString());
        assertEquals("明天上课前把数学作业交给课代表。", adapter.getItem(1).getMsgBodyString());

        // Another word finds only the message that holds it.
        EditText field = messages.searchBar.getEditText();
        field.setText("英语");
        // Enter is sent as a down event and then an up event, the pair a real key press delivers,
        // and the search is awaited after both.
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        await(() -> adapter.getDataCount() == 1);
        assertEquals("英语作业写完了，明天交。", adapter.getItem(0).getMsgBodyString());

        // Clearing the field searches with nothing: the list empties and no request is sent.
        int before = requestsTo("/search_messages");
        messages.searchBar.deleteIcon.performClick();
        await(() -> adapter.getDataCount() == 0);
        assertEquals(before, requestsTo("/search_messages"));
    }

    @Test
    public void contactsShowTheFirstThreeAndMoreOpensAllOfThem() {
        // Four friends whose nicknames all start with 物理. That is one more than the summary lists
        // per section, so the more row must appear.
        for (String[] friend : new String[][]{{"52001", "物理张老师"}, {"52002", "物理李老师"}, {"52003", "物理助教"}, {"52004", "物理课代表"}}) {
            TIMFriendshipManager.getInstance().putFriend(new TIMFriend(new TIMUserProfile(friend[0], friend[1], ""), ""));
        }
        SearchSummaryActivity activity = open(new RouteRequest.RouteBuilder().url("/im/search/summary")
                .param("keyword", "物理").build());
        await(() -> activity.adapter.getItemCount() > 0);
        // 联系人: three of four and a more row; no chat holds 物理.
        List<Object> rows = activity.adapter.rows;
        assertEquals("联系人", rows.get(0));
        assertTrue(((SearchResult.SearchItem) rows.get(1)).getItemName().startsWith("物理"));
        // Rows: the contacts title at 0, three friends at 1 to 3, and at 4 the subtype constant
        // that stands for the more row. That makes 5 rows, and no chat section follows.
        assertEquals(SearchSubtypeActivity.TYPE_FRIEND, rows.get(4));
        assertEquals(5, rows.size());

        // Position 4 is the more row, and its click starts the subtype screen for friends.
        laidOut(activity.listView).findViewHolderForAdapterPosition(4).itemView.performClick();
        SearchSubtypeActivity more = start(shadowOf(activity).getNextStartedActivity());
        assertEquals("联系人", more.headerText.getText().toString());
        RecyclerView moreList = more.findViewById(R.id.list_view);
        // The full list must hold all four friends, not only the three the summary showed.
        await(() -> moreList.getAdapter() != null && ((SearchSubtypeActivity.ItemAdapter) moreList.getAdapter()).getDataCount() == 4);

        // An empty keyword clears the summary without asking the server.
        int before = requestsTo("/conversations/search");
        activity.searchBar.deleteIcon.performClick();
        // The count is read at once, without awaiting, so the summary must clear synchronously
        // when the keyword is deleted.
        assertEquals(0, activity.adapter.getItemCount());
        assertEquals(before, requestsTo("/conversations/search"));
    }

    @Test
    public void anImageForwardedToAChatIsSentThereOnceConfirmedAndAMissingFileIsNot() throws Exception {
        // A real 20 by 20 PNG is written so the forward route finds an existing, decodable file.
        File image = File.createTempFile("forward", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(20, 20, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", image);
        com.tencent.imsdk.TIMConversation target = TIMManager.getInstance()
                .getConversation(com.tencent.imsdk.TIMConversationType.C2C, "42001");
        com.tencent.imsdk.TIMMessage earlier = new com.tencent.imsdk.TIMMessage();
        com.tencent.imsdk.TIMTextElem text = new com.tencent.imsdk.TIMTextElem();
        text.setText("上次的作业");
        earlier.addElement(text);
        // The earlier text gives the chat's row a last message to show. Its identity is also what
        // the final wait compares against.
        target.sendMessage(earlier, null);
        SearchSummaryActivity from = Robolectric.buildActivity(SearchSummaryActivity.class).setup().get();
        // A path with no file is refused: open returns false and a toast explains why.
        assertFalse(Router.getInstance().open(from, new RouteRequest.RouteBuilder().url("/im/forwardMessage/image")
                .param("imagePath", "/no/such/picture.png").build()));
        assertEquals("无效的图片路径", AppLauncher.toastText());

        assertTrue(Router.getInstance().open(from, new RouteRequest.RouteBuilder().url("/im/forwardMessage/image")
                .param("imagePath", image.getAbsolutePath()).build()));
        FriendGroupListActivity list = start(shadowOf(from).getNextStartedActivity());
        // The chat list opened by the forward route must be in forward mode.
        assertTrue(list.forward);
        // the list shows the chats once the IM is signed in
        await(() -> rowOf(list, "42001") >= 0);
        int position = rowOf(list, "42001");
        // A chat's row shows its last message.
        View row = list.binding.listView.getAdapter().getView(position, null, list.binding.listView);
        assertEquals("上次的作业", ((TextView) row.findViewById(R.id.last_message)).getText().toString());
        // With the conversations as plain rows, the list position found by rowOf is also the click
        // position.
        list.binding.listView.performItemClick(null, position, 0);
        ForwardConfirmDialog confirm = (ForwardConfirmDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The dialog title counts the one recipient picked.
        assertEquals("确认发送人(1)", confirm.titleView.getText().toString());
        confirm.positiveView.performClick();
        // getLastMsg is compared by identity with the earlier message, so the wait ends as soon as
        // any newer message is last.
        await(() -> target.getLastMsg() != earlier);
        // The new last message's first element must be the image, carrying the temp file's
        // absolute path.
        assertEquals(image.getAbsolutePath(), ((com.tencent.imsdk.TIMImageElem) target.getLastMsg().getElement(0)).getPath());
    }

    /**
     * A linear scan over the loaded conversations that returns -1 when the peer is absent. The
     * awaits poll it until the list has loaded.
     */
    static int rowOf(FriendGroupListActivity list, String peer) {
        for (int i = 0; i < list.conversations.size(); i++) {
            if (peer.equals(list.conversations.get(i).getPeer())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void theChatsHandedOverAtSignInAreListedAndOneOpens() {
        ImChatTest.useOnlineConfig();
        FriendGroupListActivity list = open(new RouteRequest.RouteBuilder().url("/im/friendGroupList").build());
        // The rows come in asynchronously, so both the group and the friend must be present before
        // either is read.
        await(() -> rowOf(list, "71001") >= 0 && rowOf(list, "51002") >= 0);
        View row = list.binding.listView.getAdapter().getView(rowOf(list, "71001"), null, list.binding.listView);
        assertEquals("高二数学答疑群", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("数学作业第二题的答案是多少？", ((TextView) row.findViewById(R.id.last_message)).getText().toString());
        // a friend is named by the profile's nickname
        View friend = list.binding.listView.getAdapter().getView(rowOf(list, "51002"), null, list.binding.listView);
        assertEquals("李同学", ((TextView) friend.findViewById(R.id.name)).getText().toString());

        // Clicking the group's row opens its chat, and the intent is taken from the list's shadow.
        list.binding.listView.performItemClick(null, rowOf(list, "71001"), 0);
        ChatActivity chat = start(shadowOf(list).getNextStartedActivity());
        // The chat must be ready and have messages before its title and first message are read.
        await(() -> ImChatTest.ready(chat) && chat.messageRender.messages.size() > 0);
        assertEquals("高二数学答疑群", chat.chatBarRender.barTitle.getText().toString());
        assertEquals("数学作业第二题的答案是多少？", chat.messageRender.messages.get(0).getSummary().toString());
    }

    @Test
    public void imagePreviewSendsBackThePathWithTheOriginalChoice() throws Exception {
        File image = File.createTempFile("preview", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", image);
        ImagePreviewActivity activity = open(new RouteRequest.RouteBuilder().url("/im/image/preview")
                .param("imagePath", image.getAbsolutePath()).build());
        // The label starts with 原图 and ends with a byte unit, which shows the file's size was
        // read. The label text is the assertion message, so a failure prints it.
        assertTrue(activity.oriImageSizeView.getText().toString(), activity.oriImageSizeView.getText().toString().startsWith("原图"));
        assertTrue(activity.oriImageSizeView.getText().toString().endsWith("B"));

        // With the original box checked, the result intent must carry isOri as true next to the
        // image's path, and the screen must finish with RESULT_OK.
        activity.oriImage.setChecked(true);
        activity.confirmAndFinish();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(image.getAbsolutePath(), shadowOf(activity).getResultIntent().getStringExtra("path"));
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isOri", false));
    }

    @Test
    public void imagePreviewTurnsAPhotoStoredTurnedAQuarterLeft() throws Exception {
        File image = File.createTempFile("preview", ".jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", image);
        // the camera kept it as taken, with EXIF orientation 8: shown upright it stands taller than wide
        android.media.ExifInterface exif = new android.media.ExifInterface(image.getAbsolutePath());
        exif.setAttribute(android.media.ExifInterface.TAG_ORIENTATION, String.valueOf(android.media.ExifInterface.ORIENTATION_ROTATE_270));
        exif.saveAttributes();
        ImagePreviewActivity activity = open(new RouteRequest.RouteBuilder().url("/im/image/preview")
                .param("imagePath", image.getAbsolutePath()).build());
        android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable) activity.touchImageView.getDrawable()).getBitmap();
        // The image is stored 40 wide by 30 high. Turned a quarter, it becomes 30 by 40, so the
        // height exceeds the width only if the orientation tag was applied. The message prints the
        // size actually shown.
        assertTrue(shown.getWidth() + "x" + shown.getHeight(), shown.getHeight() > shown.getWidth());
        assertTrue(activity.sendBtn.isEnabled());
    }

    @Test
    public void imagePreviewOfAMissingFileCloses() {
        ImagePreviewActivity activity = open(new RouteRequest.RouteBuilder().url("/im/image/preview")
                .param("imagePath", "/no/such/picture.png").build());
        // It closes before anything is shown, so nothing can be sent from it.
        assertTrue(activity.isFinishing());
        assertFalse(activity.sendBtn.isEnabled());
        // No file was read, so the size label stays the bare 原图 with no size after it.
        assertEquals("原图", activity.oriImageSizeView.getText().toString());
    }

    @Test
    public void anEmoticonOpensFullScreenUnderATitleBar() {
        // The emoticon is built from JSON, as it would arrive, and handed to the route as a
        // parameter.
        Emoticon emoticon = JsonUtils.getGson().fromJson("{\"resourceGroupIdentifier\":\"g1\",\"resourceIdentifier\":\"smile\","
                + "\"url\":\"http://img.example/face/smile.png\"}", Emoticon.class);
        ViewEmoticonActivity activity = open(new RouteRequest.RouteBuilder().url("/im/chat/emoticon/view")
                .param("emoticon", emoticon).build());
        // The content root's first child must be the title bar and its second child the image.
        // CENTER_INSIDE scales the picture to fit the image view while keeping its proportions.
        android.widget.LinearLayout root = (android.widget.LinearLayout)
                ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(root.getChildAt(0) instanceof TitleBar);
        android.widget.ImageView image = (android.widget.ImageView) root.getChildAt(1);
        assertEquals(android.widget.ImageView.ScaleType.CENTER_INSIDE, image.getScaleType());
    }

    @Test
    public void renamingAGroupChangesItsNameAndAnEmptyNameIsRefused() {
        // The signed-in user 10001 is first made a member of the group being renamed.
        TIMGroupManager.getInstance().putMember("g-rename", "10001", "班主任", 400);
        EditActivity.start(host, "群名称", "旧群名", "g-rename", 7, 15);
        EditActivity activity = start(shadowOf(host).getNextStartedActivity());
        EditText content = activity.findViewById(R.id.editContent);
        assertEquals("旧群名", content.getText().toString());
        TitleBar titleBar = activity.findViewById(R.id.editTitle);

        // An empty name is refused with a toast, and the screen stays open.
        content.setText("");
        titleBar.getRightTextView().performClick();
        assertEquals("群名称为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        content.setText("高三冲刺群");
        titleBar.getRightTextView().performClick();
        assertTrue(activity.isFinishing());
        // The new name goes back to the caller as the result extra.
        assertEquals("高三冲刺群", shadowOf(activity).getResultIntent().getStringExtra("result"));
        List<String> names = new ArrayList<>();
        // The assertion right after this call expects onSuccess to have run before getGroupInfo
        // returns. The group info must now hold the new name.
        TIMGroupManager.getInstance().getGroupInfo(Collections.singletonList("g-rename"), new TIMValueCallBack<List<TIMGroupDetailInfoResult>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMGroupDetailInfoResult> results) {
                names.add(results.get(0).getGroupName());
            }
        });
        assertEquals(Collections.singletonList("高三冲刺群"), names);
    }

    @Test
    public void noticeListPinsTheTopNoticeAndMarksTheNoticesRead() {
        NoticeListActivity.start(host, "g-notice", true, "王老师", 2);
        NoticeListActivity activity = start(shadowOf(host).getNextStartedActivity());
        ListView list = activity.findViewById(R.id.list);
        // The first sign the list has loaded is the read request for notice 71.
        await(() -> requestsTo("/group/g-notice/notices/71/read") > 0);

        // The pinned notice moves to the header; the other two stay rows, the unread one counted.
        BaseListAdapter<?> adapter = adapterOf(list);
        // The header holds the pinned notice, and the data rows are the other two.
        await(() -> adapter.getHeaderCount() == 1 && adapter.getDataCount() == 2);
        TextView pinned = adapter.headerViews.get(0).findViewById(R.id.top_notice_title);
        assertEquals("本周五数学单元测验，范围第一到三章。", pinned.getText().toString());
        assertEquals(2, adapter.getDataCount());
        assertEquals("周三下午家长会，请准时参加。", ((Notice) adapter.getItem(0)).getContent());
        assertEquals(2, ((Notice) adapter.getItem(0)).getUnreadUserCount());

        // The first row under the pinned notice opens its own notice: unread by two, so the owner reminds them.
        list.performItemClick(null, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(InformNoticeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(70, ((Notice) started.getParcelableExtra("informNotice")).getId());
    }

    @Test
    public void aGroupWhoseOnlyNoticeIsPinnedHasItMarkedRead() {
        // The viewer is not the owner here. The group's only notice is pinned, so it must still be
        // marked read.
        NoticeListActivity.start(host, "71001", false, null, 1);
        NoticeListActivity activity = start(shadowOf(host).getNextStartedActivity());
        BaseListAdapter<?> adapter = adapterOf(activity.findViewById(R.id.list));
        await(() -> adapter.getHeaderCount() == 1);
        // With the only notice in the header, no data rows remain.
        assertEquals(0, adapter.getDataCount());
        await(() -> requestsTo("/group/71001/notices/72/read") > 0);
    }

    /** Opens the group's notice list anew (as the owner), once it has the rows and the header given. */
    NoticeListActivity noticeList(String group, int rows, int headers) {
        // Each call builds a new screen from host, so the list is read from the server again
        // rather than reused.
        NoticeListActivity.start(host, group, true, "王老师", 0);
        NoticeListActivity activity = start(shadowOf(host).getNextStartedActivity());
        ListViewWithLoadMore list = activity.findViewById(R.id.list);
        BaseListAdapter<?> adapter = adapterOf(list);
        // it loads from its start, and its answer ends the loading
        await(() -> !list.loading && adapter.getDataCount() == rows && adapter.getHeaderCount() == headers);
        return activity;
    }

    @Test
    public void anEmptyNoticeIsNotPublishedAndAWrittenOneListsAsEditedUntilDeleted() throws InterruptedException {
        // A null notice opens the screen to write a new one. The publish button therefore reads
        // 发布.
        ModifyNoticeActivity.startWithGroup(host, null, "g-notice-write", "王老师", false);
        ModifyNoticeActivity activity = start(shadowOf(host).getNextStartedActivity());
        TextView publish = activity.findViewById(R.id.publish_btn);
        assertEquals("发布", publish.getText().toString());

        // Publishing empty content must show a toast and leave the create request count unchanged.
        int before = requestsTo("/notices/create");
        publish.performClick();
        assertEquals("内容为空，无法提交", ShadowToast.getTextOfLatestToast());
        assertEquals(before, requestsTo("/notices/create"));

        ((EditText) activity.findViewById(R.id.notice_content)).setText("下周一升旗仪式，穿校服。");
        // Clicking set_top once turns pinning on, so the published notice comes back in the
        // header.
        activity.findViewById(R.id.set_top).performClick();
        publish.performClick();
        await(activity::isFinishing);
        assertEquals("添加公告成功", ShadowToast.getTextOfLatestToast());

        // the list shows it pinned, by its writer; read by all of the group, so a tap edits it
        NoticeListActivity list = noticeList("g-notice-write", 0, 1);
        View pinned = adapterOf(list.findViewById(R.id.list)).headerViews.get(0);
        assertEquals("下周一升旗仪式，穿校服。", ((TextView) pinned.findViewById(R.id.top_notice_title)).getText().toString());
        assertTrue(((TextView) pinned.findViewById(R.id.notice_info)).getText().toString().startsWith("王老师"));
        // The notice is read by the whole group, so tapping the header opens the edit screen
        // rather than the unread list.
        pinned.performClick();
        ModifyNoticeActivity edit = start(shadowOf(list).getNextStartedActivity());
        ((EditText) edit.findViewById(R.id.notice_content)).setText("下周一升旗仪式改到周二。");
        // Clicking set_top again turns pinning off, so the edited notice comes back as a plain row
        // and no longer as the header.
        edit.findViewById(R.id.set_top).performClick();
        edit.findViewById(R.id.publish_btn).performClick();
        await(edit::isFinishing);
        assertEquals("修改公告成功", ShadowToast.getTextOfLatestToast());

        // opened again: the edited notice, no longer pinned; deleted, the list has none
        list = noticeList("g-notice-write", 1, 0);
        assertEquals("下周一升旗仪式改到周二。", ((Notice) adapterOf(list.findViewById(R.id.list)).getItem(0)).getContent());
        ((ListView) list.findViewById(R.id.list)).performItemClick(null, 0, 0);
        ModifyNoticeActivity delete = start(shadowOf(list).getNextStartedActivity());
        // The title bar's right icon asks to delete, and the dialog's 删除 confirms it.
        delete.<TitleBar>findViewById(R.id.title_bar).getRightImageView().performClick();
        assertTrue(AppLauncher.clickInDialog("删除"));
        await(delete::isFinishing);
        // After the delete, the list must load with no rows and no header.
        noticeList("g-notice-write", 0, 0);
    }

    @Test
    public void informNoticeListsWhoHasNotReadAndRemindsThem() {
        // The notice arrives with an unread count of 4 out of 30. The detail read on resume must
        // replace these with the server's count of 2.
        Notice notice = JsonUtils.getGson().fromJson("{\"id\":70,\"imGroupIdStr\":\"g-notice\",\"content\":\"周三下午家长会，请准时参加。\","
                + "\"editor\":\"李老师\",\"updatedTime\":1797033600000,\"totalUserCount\":30,\"unreadUserCount\":4}", Notice.class);
        InformNoticeActivity.start(host, notice);
        InformNoticeActivity activity = start(shadowOf(host).getNextStartedActivity());
        View header = adapterOf(activity.findViewById(R.id.member_list)).headerViews.get(0);
        TextView label = header.findViewById(R.id.unread_label);
        // The label uses full-width parentheses, so the wait matches （2） exactly.
        await(() -> label.getText().toString().contains("（2）"));
        assertEquals("未读学员（2）", label.getText().toString());
        // The notice is read again on resume: the detail's counts replace the ones it came with.
        TextView unread = header.findViewById(R.id.unread_count);
        await(() -> unread.getText().toString().startsWith("2"));
        assertEquals("2人未阅读", unread.getText().toString());
        // read again on a later resume, the notice keeps the unread members listed under it
        unread.setText("");
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        await(() -> unread.getText().toString().startsWith("2"));
        // The second read must keep both unread members listed, not drop or double them.
        assertEquals(2, adapterOf(activity.findViewById(R.id.member_list)).getDataCount());

        header.findViewById(R.id.msg_inform).performClick();
        await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one remind request must reach the server for notice 70.
        assertEquals(1, requestsTo("/group/g-notice/notices/70/inform"));
    }

    @Test
    public void searchingOneChatListsItsFilesAndFindsItsMessagesByKeyword() throws Exception {
        send("51002", "单词表放在群文件里了。");
        // Two files are written to the cache directory and sent in order as file messages. The
        // second one sent is the newest.
        for (String name : new String[]{"单词表.pdf", "错题 整理.docx"}) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            Files.write(file.toPath(), ("内容：" + name).getBytes(StandardCharsets.UTF_8));
            TIMManager.getInstance().getConversation(TIMConversationType.C2C, "51002")
                    .sendMessage(new FileMessage(file.getPath(), name, Message.TYPE_FILE).getTimMessage(), null);
        }
        SearchChatActivity activity = open(new RouteRequest.RouteBuilder().url("/im/searchChat/51002")
                .param("type", 2).param("name", "李同学").build());
        await(() -> activity.viewPager.getAdapter() != null);
        // The chat's search has three tabs, and the second one is for files.
        assertEquals(3, activity.tabLayout.getTabCount());
        assertEquals("文件", activity.tabLayout.getTabAt(1).getText().toString());
        // The chat's server id is asked for with the peer as the one-to-one receiver.
        assertTrue(StandInServer.instance.getRequests().stream().anyMatch(r ->
                r.startsWith("GET api.example/im/android/conversations/id?conversation_type=2&group_id=51002&to_user_id=51002")));
        // The id the server handed out for this chat is the one the files page must ask with.
        long id = StandInServer.instance.im.conversationId(false, "51002");

        // The pager's first child is the RecyclerView that holds its pages, and each page is found
        // as the view holder at its position.
        RecyclerView pages = (RecyclerView) activity.viewPager.getChildAt(0);
        // Switching without a smooth scroll brings the page straight to the current item, so the
        // wait below can find it.
        activity.viewPager.setCurrentItem(1, false);
        // The files page is bound lazily, so the wait covers the page, its list, its adapter and
        // the two file rows.
        await(() -> pages.findViewHolderForAdapterPosition(1) != null
                && listIn(pages.findViewHolderForAdapterPosition(1).itemView).getAdapter() != null
                && ((SearchChatPagerAdapter.ItemAdapter) listIn(pages.findViewHolderForAdapterPosition(1).itemView).getAdapter()).getDataCount() == 2);
        SearchChatPagerAdapter.ItemAdapter files = (SearchChatPagerAdapter.ItemAdapter)
                listIn(pages.findViewHolderForAdapterPosition(1).itemView).getAdapter();
        // the chat's own file messages, newest first, each served at its address
        SearchItem.ItemContent newest = files.getItem(0).getContents().get(0);
        assertEquals("错题 整理.docx", newest.getFileName());
        assertEquals("单词表.pdf", files.getItem(1).getContents().get(0).getFileName());
        // The file's address must serve exactly the bytes that were written, 内容： followed by the
        // file name.
        try (java.io.InputStream in = new java.net.URL(newest.getUrl()).openStream()) {
            assertEquals("内容：错题 整理.docx", new String(StandInServer.readBytes(in), StandardCharsets.UTF_8));
        }
        // The files page asked for the chat's typed messages by the server id, starting from 0.
        assertTrue(StandInServer.instance.getRequests().stream().anyMatch(r ->
                r.startsWith("GET api.example/im/android/conversations/" + id + "/type_messages?msg_type=5&start=0")));

        activity.viewPager.setCurrentItem(0, false);
        await(() -> pages.findViewHolderForAdapterPosition(0) != null && listIn(pages.findViewHolderForAdapterPosition(0).itemView).getAdapter() != null);
        View messagePage = pages.findViewHolderForAdapterPosition(0).itemView;
        SearchHost found = (SearchHost) listIn(messagePage).getAdapter();
        // The message page shows nothing until a keyword is searched.
        assertEquals(0, found.getDataCount());
        EditText field = ((SearchBar) messagePage.findViewById(R.id.search_bar)).getEditText();
        field.setText("单词");
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        await(() -> found.getDataCount() == 1);
        assertEquals("单词表放在群文件里了。", found.getItem(0).getMsgBodyString());
    }

    /**
     * Every search page keeps its result list under the same id.
     */
    static RecyclerView listIn(View page) {
        return page.findViewById(R.id.list_view);
    }

    @Test
    public void withoutTheChatsServerIdThePagesAskForConversationZero() {
        // The user has no chat with 59999: the server knows no id for it.
        SearchChatActivity activity = open(new RouteRequest.RouteBuilder().url("/im/searchChat/59999")
                .param("type", 2).param("name", "陌生人").build());
        await(() -> activity.viewPager.getAdapter() != null);
        // Page 2 is opened so that its typed-message request goes out.
        activity.viewPager.setCurrentItem(2, false);
        // The server knows no id for this chat, so the request asks for conversation 0 from start
        // 0.
        await(() -> StandInServer.instance.getRequests().stream().anyMatch(r ->
                r.startsWith("GET api.example/im/android/conversations/0/type_messages?msg_type=2&start=0")));
        // The tab count stays at three even without a server id.
        assertEquals(3, activity.tabLayout.getTabCount());
    }
}
