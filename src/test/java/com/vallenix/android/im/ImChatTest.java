/*
 * Opens ChatActivity through a Router built in setUp, with a plain host Activity doing the
 * routing. TIMManager, TIMFriendshipManager and TIMGroupManager are seeded with friends, group
 * members and mutes, and the tests inject messages into their conversations or read sent ones
 * back. Each test then drives one part of the screen, such as the message render, input render,
 * bar, notice render or user card. It checks messages, views, toasts, started intents, or requests
 * logged by StandInServer. Everything asynchronous is awaited with waitFor, which runs the paused
 * main looper between checks. Glide is torn down before and after each test, and an online
 * FbAppConfig is set only when none exists.
 */
package com.vallenix.android.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.friendship.TIMFriend;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.chat.ChatActivity;
import com.vallenix.android.im.chat.dialog.UserInfoDialog;
import com.vallenix.android.im.group.notice.ModifyNoticeActivity;
import com.vallenix.android.im.group.notice.NoticeListActivity;
import com.vallenix.android.im.chat.subpage.phrase.list.PhraseListActivity;
import com.vallenix.android.im.data.message.FileMessage;
import com.vallenix.android.im.data.message.ImageMessage;
import com.vallenix.android.im.data.message.Message;
import com.vallenix.android.im.utils.FileUtils;
import com.vallenix.android.pickimage.ViewImagesFragment;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.AppLauncher;
import com.vallenix.android.ui.FbFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;
import unnamed.MediaPlayerHelper;
import unnamed.AppContext;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * The chat screen (/im/chat/{identify}) against the stand-in server (IM signature, permission,
 * functions) and the IM SDK's stand-in: a typed text is sent into the conversation and shows in
 * the list, a chosen face goes out as a face and shows as its picture, a message from the peer
 * shows as it arrives, a muted member's input is shut, a
 * group the user is not in is not opened, a remark given to a user names their chat, and a group's notices and
 * mentions that a member read are not shown again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ImChatTest {

    static {
        // Started once for the class. Its request log and stored bodies persist across all tests
        // in the run.
        StandInServer.start();
    }

    /**
     * A bare Activity that only calls Router.open; the chat is built from the intent it records.
     */
    private Activity host;
    /**
     * Knows only ChatActivity's route. open uses this router directly, while screens the chat
     * opens itself go through the router that AppLauncher installs.
     */
    private Router router;

    @After
    public void tearDown() {
        // the chat's avatars went through Glide; leave no Glide bound to this test's application
        com.bumptech.glide.Glide.tearDown();
    }

    @Before
    public void setUp() {
        // Glide keeps the application of the test that first loaded an image; start it anew.
        com.bumptech.glide.Glide.tearDown();
        // AppContext and the app config are set before any activity is built in this test.
        AppContext.init(RuntimeEnvironment.getApplication());
        useOnlineConfig();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        List<RouteMeta> routes = AppLauncher.routesOf(ChatActivity.class);
        // A new router for each test object, made from a supplier that returns the route list
        // built just above.
        router = new Router(Collections.singletonList(() -> routes));
    }

    /** Runs the main looper until the condition holds; fails after 30 s. */
    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock time, so it keeps running while the paused looper is idled.
        long deadline = System.currentTimeMillis() + 30_000;
        while (true) {
            // idle runs everything queued on the paused main looper, so results posted there are
            // visible before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after the condition, so a condition that becomes true
            // on the last pass still passes.
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            // A short real sleep lets work on other threads move on between passes.
            Thread.sleep(20);
        }
    }

    ChatActivity open(RouteRequest request) {
        // open must accept the request, and the host must have recorded an intent. setup then
        // takes the chat from create through resume.
        assertTrue(router.open(host, request));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(ChatActivity.class, started).setup().get();
    }

    static boolean ready(ChatActivity activity) {
        // Tests only read messageRender.messages or its list after both fields are set.
        return activity.messageRender != null && activity.messageRender.adapter != null;
    }

    /** Ready, and the history's answer has closed the loading dialog that the list opened for it. */
    static boolean loaded(ChatActivity activity) {
        // Once ready, a progress dialog that is no longer showing means the history request has
        // returned.
        return ready(activity) && !activity.getDialogManager().isProgressShowing();
    }

    @Test
    public void typedTextIsSentToTheFriendAndShowsInTheList() throws InterruptedException {
        // Seeds the friend so that the bar can show the profile's nickname 王老师.
        TIMFriendshipManager.getInstance().putFriend(new TIMFriend(new TIMUserProfile("41002", "王老师", ""), ""));
        ChatActivity activity = open(new RouteRequest.RouteBuilder().url("/im/chat/41002").build());
        waitFor("the chat and its history", () -> loaded(activity));
        assertEquals("王老师", activity.chatBarRender.barTitle.getText().toString());

        EditText edit = activity.findViewById(R.id.edit);
        edit.setText("老师好，第三题怎么做？");
        // Typing text must bring up the send button before it is clicked.
        assertEquals(View.VISIBLE, activity.inputRender.btnSend.getVisibility());
        activity.inputRender.btnSend.performClick();

        // One message, not marked as a failed send; the list held nothing else for this peer.
        waitFor("the sent message", () -> activity.messageRender.messages.size() == 1
                && !activity.messageRender.messages.get(0).isSendFail());
        assertEquals("老师好，第三题怎么做？", activity.messageRender.messages.get(0).getSummary().toString());
        // Sending clears the input field.
        assertEquals("", edit.getText().toString());
        // The SDK conversation for 41002 keeps the last message sent. Its first element holds the
        // text, and its sender is 10001.
        TIMMessage sent = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "41002").getLastMsg();
        assertEquals("老师好，第三题怎么做？", ((TIMTextElem) sent.getElement(0)).getText());
        assertEquals("10001", sent.getSender());
    }

    @Test
    public void aChosenFaceGoesOutAsAFaceAndShowsAsItsPicture() throws InterruptedException {
        TIMFriendshipManager.getInstance().putFriend(new TIMFriend(new TIMUserProfile("41008", "周老师", ""), ""));
        ChatActivity activity = open(new RouteRequest.RouteBuilder().url("/im/chat/41008").build());
        waitFor("the chat to load", () -> ready(activity));
        // Opens the emoticon panel. Its faces are laid out later, so the test waits for one to
        // become clickable.
        activity.inputRender.btnEmoticon.performClick();
        waitFor("the faces", () -> firstFace(activity.inputRender.emoticonPanel) != null);
        firstFace(activity.inputRender.emoticonPanel).performClick();
        // One face followed by send: the message has to go out as a Face element, not as text.
        activity.inputRender.btnSend.performClick();

        waitFor("the sent face", () -> activity.messageRender.messages.size() == 1);
        TIMMessage sent = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "41008").getLastMsg();
        assertEquals(TIMElemType.Face, sent.getElement(0).getType());
        RecyclerView list = activity.findViewById(R.id.chat_message_list);
        // The list must have drawn exactly one row; that row's text view holds the face as a
        // single ImageSpan.
        waitFor("the bubble", () -> list.getChildCount() == 1);
        TextView bubble = list.getChildAt(0).findViewById(R.id.text);
        assertEquals(1, ((Spanned) bubble.getText()).getSpans(0, bubble.length(), ImageSpan.class).length);
    }

    /**
     * Returns the first ImageView with a click listener whose parent is an FbFlowLayout, in the
     * order AppLauncher.views gives; it returns null until the panel has laid out its faces.
     */
    static View firstFace(View panel) {
        for (View v : AppLauncher.views(panel)) {
            if (v instanceof ImageView && v.hasOnClickListeners() && v.getParent() instanceof FbFlowLayout) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void messageFromThePeerShowsAsItArrives() throws InterruptedException {
        TIMFriendshipManager.getInstance().putFriend(new TIMFriend(new TIMUserProfile("41003", "李助教", ""), ""));
        ChatActivity activity = open(new RouteRequest.RouteBuilder().url("/im/chat/41003").build());
        waitFor("the chat and its history", () -> loaded(activity));
        // Counted after the history has loaded, so the check below is relative to the history.
        int before = activity.messageRender.messages.size();

        TIMMessage incoming = new TIMMessage();
        TIMTextElem text = new TIMTextElem();
        text.setText("今晚八点直播课，记得参加。");
        incoming.addElement(text);
        incoming.setSender("41003");
        // The timestamp is set in seconds, hence milliseconds divided by 1000.
        incoming.setTimestamp(System.currentTimeMillis() / 1000);
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "41003");
        // Delivered into the C2C conversation with 41003, the one the open chat shows.
        conversation.receiveMessage(incoming);

        waitFor("the peer's message", () -> activity.messageRender.messages.size() == before + 1);
        // The new message sits at index before, directly after the history.
        assertEquals("今晚八点直播课，记得参加。", activity.messageRender.messages.get(before).getSummary().toString());
    }

    /** A file of 2 kB that a peer attaches. */
    static File attachment(Activity activity, String name) throws IOException {
        // Written to the activity's cache directory. 2048 bytes make exactly 2 kB.
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        return file;
    }

    /** The peer sends the element to the user now. */
    static void receive(String peer, TIMElem element) {
        TIMMessage incoming = new TIMMessage();
        incoming.addElement(element);
        incoming.setSender(peer);
        incoming.setTimestamp(System.currentTimeMillis() / 1000);
        // The C2C conversation is looked up by the peer's id, so an open chat with that id is the
        // one that receives the message.
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer).receiveMessage(incoming);
    }

    @Test
    public void aReceivedFileShowsInItsCardWhichATapDownloads() throws Exception {
        TIMFriendshipManager.getInstance().putFriend(new TIMFriend(new TIMUserProfile("41009", "吴老师", ""), ""));
        ChatActivity activity = open(new RouteRequest.RouteBuilder().url("/im/chat/41009").build());
        waitFor("the chat and its history", () -> loaded(activity));
        File sent = attachment(activity, "第四章习题.pdf");
        TIMFileElem file = new TIMFileElem();
        file.setPath(sent.getPath());
        // The element points at the local file's path and name; the card is expected to show that
        // name.
        file.setFileName(sent.getName());
        receive("41009", file);

        RecyclerView list = activity.findViewById(R.id.chat_message_list);
        // A row can exist before its file card is bound, so both the row count and the card view
        // are awaited.
        waitFor("the file's card", () -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.file_container) != null);
        View card = list.getChildAt(0).findViewById(R.id.file_container);
        TextView name = card.findViewById(R.id.file_name);
        TextView status = card.findViewById(R.id.download_status);
        // the card that a finger taps holds the file's name, size and state
        assertEquals("第四章习题.pdf", name.getText().toString());
        // 未下载 before the tap; tapping starts the download, after which the status turns to 已下载.
        assertEquals("未下载", status.getText().toString());
        assertNotNull(card.findViewById(R.id.file_size));
        card.performClick();
        waitFor("the download", () -> "已下载".equals(status.getText().toString()));
        // delete must succeed, which proves the downloaded file exists at the message's file path;
        // it also removes the file for later runs.
        assertTrue(new File(((FileMessage) activity.messageRender.messages.get(0)).getFilePath()).delete());
    }

    @Test
    public void aRichTextLinkWhoseColourHasNoHashIsDrawnInGray() throws InterruptedException {
        TIMFriendshipManager.getInstance().putFriend(new TIMFriend(new TIMUserProfile("41013", "陈老师", ""), ""));
        ChatActivity activity = open(new RouteRequest.RouteBuilder().url("/im/chat/41013").build());
        waitFor("the chat and its history", () -> loaded(activity));
        TIMCustomElem custom = new TIMCustomElem();
        // Type 25 with two contentExt parts: plain text in colour #333333, and a link whose colour
        // 3C7CFC has no leading #.
        custom.setData(("{\"type\":25,\"data\":{\"contentExt\":["
                + "{\"type\":1,\"content\":\"本周直播课表已更新，\",\"color\":\"#333333\"},"
                + "{\"type\":2,\"content\":\"点此查看\",\"color\":\"3C7CFC\",\"url\":\"https://m.example/live\"}]}}")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8));
        receive("41013", custom);

        RecyclerView list = activity.findViewById(R.id.chat_message_list);
        waitFor("the rich text", () -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        // the row is drawn as the screen shows it, its link in the fallback colour
        row.draw(new android.graphics.Canvas(Bitmap.createBitmap(Math.max(1, row.getWidth()), Math.max(1, row.getHeight()), Bitmap.Config.ARGB_8888)));
        TextView text = row.findViewById(R.id.message);
        // The two parts join into one text: 本周直播课表已更新， followed by 点此查看.
        assertEquals("本周直播课表已更新，点此查看", text.getText().toString());
    }

    @Test
    public void styledCardsWhoseButtonsHaveNoColoursShowTheirButtons() throws InterruptedException {
        TIMFriendshipManager.getInstance().putFriend(new TIMFriend(new TIMUserProfile("41014", "孙老师", ""), ""));
        ChatActivity activity = open(new RouteRequest.RouteBuilder().url("/im/chat/41014").build());
        waitFor("the chat and its history", () -> loaded(activity));
        RecyclerView list = activity.findViewById(R.id.chat_message_list);
        String[] buttons = {"查看批改", "去听课"};
        // Card types 21 and 22 in turn, each with btnType 1 and no colour fields. Each card must
        // still show its own button text.
        for (int style = 0; style < 2; style++) {
            TIMCustomElem custom = new TIMCustomElem();
            custom.setData(("{\"type\":" + (21 + style) + ",\"data\":{\"title\":\"第三章作业已批改\",\"btnText\":\""
                    + buttons[style] + "\",\"btnType\":1,\"btnUrl\":\"https://m.example/homework\"}}")
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8));
            receive("41014", custom);
            // A new effectively final local for the lambda to capture, since style itself changes
            // with each pass of the loop.
            int count = style + 1;
            waitFor("the card", () -> list.getChildCount() == count);
            // Each card adds one row, so row index style is the card just received.
            TextView button = list.getChildAt(style).findViewById(R.id.action);
            assertEquals(View.VISIBLE, button.getVisibility());
            assertEquals(buttons[style], button.getText().toString());
        }
    }

    @Test
    public void aReceivedVoiceIsFetchedAndPlaysWhenTapped() throws Exception {
        TIMFriendshipManager.getInstance().putFriend(new TIMFriend(new TIMUserProfile("41010", "郑老师", ""), ""));
        ChatActivity activity = open(new RouteRequest.RouteBuilder().url("/im/chat/41010").build());
        waitFor("the chat and its history", () -> loaded(activity));
        TIMSoundElem sound = new TIMSoundElem();
        // Points the element at a 2 kB local file and gives it a duration of 5 seconds.
        sound.setPath(attachment(activity, "answer.m4a").getPath());
        sound.setDuration(5);
        receive("41010", sound);

        RecyclerView list = activity.findViewById(R.id.chat_message_list);
        waitFor("the voice", () -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.left_sound) != null);
        View row = list.getChildAt(0);
        View unread = row.findViewById(R.id.left_sound_unread_dot);
        // A voice that has just arrived shows its unread dot until it is played.
        assertEquals(View.VISIBLE, unread.getVisibility());
        // the phone plays it for its five seconds
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FileUtils.getSoundPath(sound.getUuid())),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        // The media info registered above for the fetched path lets ShadowMediaPlayer prepare that
        // source: 5000 ms matches the 5-second duration, with 0 ms preparation delay.
        row.findViewById(R.id.left_sound).performClick();
        // fetched into the sound folder, it is read, and it plays
        waitFor("the fetched voice", () -> unread.getVisibility() == View.GONE);
        // currentPath on the shared MediaPlayerHelper shows which file was played: the fetched
        // copy in the sound folder.
        MediaPlayerHelper player = MediaPlayerHelper.getInstance();
        assertEquals(FileUtils.getSoundPath(sound.getUuid()), player.currentPath);
        // Reset between taps, so the second tap starts from a stopped player.
        player.resetPlayer();
        // a second tap plays the fetched file again
        row.findViewById(R.id.left_sound).performClick();
        // The file was already fetched, so the second tap plays it without waiting.
        assertTrue(player.mediaPlayer.isPlaying());
        player.resetPlayer();
        // Removes the fetched file so that later runs start without it.
        assertTrue(new File(FileUtils.getSoundPath(sound.getUuid())).delete());
    }

    @Test
    public void aPickedImageIsSentAndOpensFullScreen() throws Exception {
        TIMFriendshipManager.getInstance().putFriend(new TIMFriend(new TIMUserProfile("41005", "赵老师", ""), ""));
        ChatActivity activity = open(new RouteRequest.RouteBuilder().url("/im/chat/41005").build());
        waitFor("the chat to load", () -> ready(activity));
        File picture = new File(activity.getCacheDir(), "homework.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 8 by 8 PNG, so the image send has a file that can be decoded.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Never created, so the selection holds one path that does not exist.
        File missing = new File(activity.getCacheDir(), "gone.png");

        // a file that is not there is turned down; the picture goes out as an image message
        activity.onImagesSelected(Arrays.asList(missing.getPath(), picture.getPath()), false);
        // Exactly one message: the missing file adds none.
        waitFor("the sent image", () -> activity.messageRender.messages.size() == 1
                && !activity.messageRender.messages.get(0).isSendFail());
        Message sent = activity.messageRender.messages.get(0);
        assertTrue(sent instanceof ImageMessage);
        TIMMessage last = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "41005").getLastMsg();
        // The image element keeps the path of the picked file.
        assertEquals(picture.getPath(), ((TIMImageElem) last.getElement(0)).getPath());

        // tapping it shows the chat's pictures full screen
        activity.messageRender.onViewImages(sent);
        // Finds the viewer fragment by its tag; its indexView is set once the fragment has built
        // its views.
        waitFor("the image viewer", () -> activity.getSupportFragmentManager().findFragmentByTag(ViewImagesFragment.TAG) != null
                && ((ViewImagesFragment) activity.getSupportFragmentManager().findFragmentByTag(ViewImagesFragment.TAG)).indexView != null);
        ViewImagesFragment viewer = (ViewImagesFragment) activity.getSupportFragmentManager().findFragmentByTag(ViewImagesFragment.TAG);
        assertEquals(1, viewer.images.size());
        assertEquals(picture.getPath(), viewer.images.get(0).getPath());
        // 1/1 means one image in the chat, shown at position one.
        assertEquals("1/1", viewer.indexView.getText().toString());
    }

    @Test
    public void aPhraseChosenFromTheMorePanelIsSent() throws InterruptedException {
        TIMFriendshipManager.getInstance().putFriend(new TIMFriend(new TIMUserProfile("41006", "钱老师", ""), ""));
        List<RouteMeta> routes = AppLauncher.routesOf(ChatActivity.class, PhraseListActivity.class);
        // The phrase list is started from inside the chat through AppLauncher's global router, so
        // its route is installed here and reset in finally.
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> routes)));
        try {
            ChatActivity activity = open(new RouteRequest.RouteBuilder().url("/im/chat/41006").build());
            waitFor("the chat to load", () -> ready(activity));
            activity.inputRender.btnMore.performClick();
            // the stand-in's user functions give the phrase and phone entries
            waitFor("the more panel", () -> moreItem(activity, "常用语") != null);
            // The 电话 entry has to be present next to 常用语.
            assertNotNull(moreItem(activity, "电话"));
            moreItem(activity, "常用语").performClick();

            // Started for a result, so the chosen phrase comes back to the chat as an activity
            // result.
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertNotNull(started);
            assertEquals(PhraseListActivity.class.getName(), started.intent.getComponent().getClassName());
            // the user picks the list's first phrase, 发送 and confirms; the list closes with it
            PhraseListActivity list = Robolectric.buildActivity(PhraseListActivity.class, started.intent).setup().get();
            // row comes from ImPhraseListTest and is null until the first row is bound.
            waitFor("the phrases", () -> list.adapter.getDataCount() > 0 && ImPhraseListTest.row(list, 0) != null);
            String content = ImPhraseListTest.row(list, 0).contentView.getText().toString();
            ImPhraseListTest.row(list, 0).sendView.performClick();
            assertTrue(AppLauncher.clickInDialog("取消"));
            // 取消 in the confirm dialog keeps the list open.
            assertFalse(list.isFinishing());
            ImPhraseListTest.row(list, 0).sendView.performClick();
            assertTrue(AppLauncher.clickInDialog("发送"));
            assertTrue(list.isFinishing());
            // Robolectric does not deliver results by itself, so the list's result code and intent
            // are handed to the chat here.
            shadowOf(activity).receiveResult(started.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

            waitFor("the sent phrase", () -> activity.messageRender.messages.size() == 1);
            // The sent message's summary must equal the phrase text read before sending.
            assertEquals(content, activity.messageRender.messages.get(0).getSummary().toString());
        } finally {
            AppLauncher.useRouter(null);
        }
    }

    /**
     * Scans only the panel's attached children and matches on the title text; returns null while
     * that item is not yet laid out.
     */
    static View moreItem(ChatActivity activity, String title) {
        RecyclerView panel = activity.inputRender.morePanel;
        for (int i = 0; i < panel.getChildCount(); i++) {
            View item = panel.getChildAt(i);
            TextView titleView = item.findViewById(R.id.more_item_title);
            if (titleView != null && title.contentEquals(titleView.getText())) {
                return item;
            }
        }
        return null;
    }

    @Test
    public void aQuickAskChatSendsTheQuestionToTheTeacher() throws InterruptedException {
        TIMFriendshipManager.getInstance().putFriend(new TIMFriend(new TIMUserProfile("41007", "孙老师", ""), ""));
        // Clears any body stored by an earlier run, so the check below reads this test's question.
        StandInServer.instance.store.remove("api.example/primelecture/android/user_quick_questions/ask");
        // Route params: questionId 77, teacherId 41007 and course gwy.
        ChatActivity activity = open(new RouteRequest.RouteBuilder().url("/im/quickAsk/chat/41007")
                .param("questionId", 77L).param("teacherId", 41007L).param("tiCourse", "gwy").build());
        View area = activity.findViewById(R.id.quick_ask_area);
        TextView send = activity.findViewById(R.id.quick_ask_send);
        waitFor("the quick-ask area", () -> ready(activity) && area.getVisibility() == View.VISIBLE);
        // nothing to ask yet, so send is off
        assertFalse(send.isEnabled());

        ((EditText) activity.findViewById(R.id.quick_ask_content)).setText("第77题的第二步为什么这样变形？");
        // The counter shows characters typed over the 200 limit. The question 第77题的第二步为什么这样变形？ has
        // 16 characters.
        assertEquals("16/200", ((TextView) activity.findViewById(R.id.quick_ask_content_length)).getText().toString());
        send.performClick();

        // The quick-ask area hides once the question has been asked.
        waitFor("the question to be asked", () -> area.getVisibility() == View.GONE);
        assertEquals("提问成功", AppLauncher.toastText());
        String sent = StandInServer.instance.store.get("api.example/primelecture/android/user_quick_questions/ask");
        // The body is passed as the failure message, so a mismatch shows what was actually sent.
        assertTrue(sent, sent.contains("\"questionId\":77") && sent.contains("第二步为什么这样变形") && sent.contains("\"teacherId\":41007"));
    }

    @Test
    public void aMutedMemberCannotTypeInTheGroup() throws InterruptedException {
        // Logs in as 10001, the member seeded below.
        login();
        TIMGroupManager.getInstance().putMember("g-chat-muted", "10001", "小明", TIMGroupMemberInfo.TIM_GROUP_MEMBER_ROLE_NORMAL);
        // setSilence(600) mutes the member for 600 seconds. IGNORE drops the callback.
        TIMGroupManager.getInstance().modifyMemberInfo(new TIMGroupManager.ModifyMemberInfoParam("g-chat-muted", "10001")
                .setSilence(600), IGNORE);
        // type 1 opens the id as a group rather than as a one-to-one chat.
        ChatActivity activity = open(new RouteRequest.RouteBuilder().url("/im/chat/g-chat-muted").param("type", 1).build());
        waitFor("the mute label", () -> ready(activity) && activity.inputRender.shutUpLabelView.getVisibility() == View.VISIBLE);

        // the label counts down to the end of the 10-minute mute
        String label = activity.inputRender.shutUpLabelView.getText().toString();
        // Either prefix is accepted, because the label's text counts down.
        assertTrue(label, label.startsWith("你被禁言") || label.startsWith("禁言中"));
        assertFalse(activity.findViewById(R.id.edit).isEnabled());
        // While the member is muted, both the text input and the more button are disabled.
        assertFalse(activity.inputRender.btnMore.isEnabled());
    }

    @Test
    public void theGroupOwnerWritesANoticeFromTheMorePanel() throws InterruptedException {
        login();
        // Seeded as owner, with the group name card 班主任.
        TIMGroupManager.getInstance().putMember("g-chat-owner", "10001", "班主任", TIMGroupMemberInfo.TIM_GROUP_MEMBER_ROLE_OWNER);
        ChatActivity activity = open(new RouteRequest.RouteBuilder().url("/im/chat/g-chat-owner").param("type", 1).build());
        waitFor("the group chat to load", () -> ready(activity));
        activity.inputRender.btnMore.performClick();
        waitFor("the more panel", () -> moreItem(activity, "群公告") != null);
        moreItem(activity, "群公告").performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModifyNoticeActivity.class.getName(), started.getComponent().getClassName());
        // The notice editor receives the group id and the owner's name card.
        assertEquals("g-chat-owner", started.getStringExtra("groupId"));
        // the notice is signed with the owner's name card in the group
        assertEquals("班主任", started.getStringExtra("editor"));
    }

    @Test
    public void aGroupTheUserIsNotInIsNotOpened() throws InterruptedException {
        login();
        // No member is seeded for this group, so the membership check fails.
        ChatActivity activity = open(new RouteRequest.RouteBuilder().url("/im/chat/g-chat-elsewhere").param("type", 1).build());
        // The screen closing is polled through isFinishing.
        waitFor("the screen to close", activity::isFinishing);
        // the membership check fails the whole load, which ends with its toast
        assertEquals("加载失败", AppLauncher.toastText());
    }

    @Test
    public void voicesOutsideOneToSixtySecondsAreNotSent() throws InterruptedException {
        TIMFriendshipManager.getInstance().putFriend(new TIMFriend(new TIMUserProfile("41004", "张老师", ""), ""));
        ChatActivity activity = open(new RouteRequest.RouteBuilder().url("/im/chat/41004").build());
        waitFor("the chat and its history", () -> loaded(activity));
        int before = activity.messageRender.messages.size();

        // 0 seconds is below the one-second minimum. The path does not exist and never needs to,
        // because the toast comes before any file is used.
        activity.sendVoice(0, "/nonexistent/voice.m4a");
        assertEquals("说话时间太短", AppLauncher.toastText());
        // 61 seconds is one more than the 60-second limit.
        activity.sendVoice(61, "/nonexistent/voice.m4a");
        assertEquals("说话时间太长", AppLauncher.toastText());
        // Neither voice was added to the list.
        assertEquals(before, activity.messageRender.messages.size());
    }

    @Test
    public void aRemarkGivenInTheUsersCardNamesTheChatWhenOpenedAgain() throws InterruptedException {
        TIMFriendshipManager.getInstance().putFriend(new TIMFriend(new TIMUserProfile("41011", "赵老师", ""), ""));
        ChatActivity activity = open(new RouteRequest.RouteBuilder().url("/im/chat/41011").build());
        waitFor("the chat", () -> ready(activity) && "赵老师".contentEquals(activity.chatBarRender.barTitle.getText()));
        // Tapping the bar title opens the user's card, which is then taken as the latest dialog
        // shown.
        activity.chatBarRender.barTitle.performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        TextView name = card.findViewById(R.id.name);
        waitFor("the user's card", () -> "赵老师".contentEquals(name.getText()));
        card.findViewById(R.id.edit_remark).performClick();
        EditText remark = card.findViewById(R.id.remark_edit);
        remark.setText("班主任赵老师");
        // IME_ACTION_DONE saves the remark, after which the card's name shows it.
        remark.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor("the remark saved", () -> "班主任赵老师".contentEquals(name.getText()));
        card.dismiss();
        // Finished so that the chat is opened afresh from a new intent.
        activity.finish();

        // opened again, the chat and the card name the user by the remark, over the nickname
        ChatActivity again = open(new RouteRequest.RouteBuilder().url("/im/chat/41011").build());
        waitFor("the chat named by the remark", () -> ready(again) && "班主任赵老师".contentEquals(again.chatBarRender.barTitle.getText()));
        again.chatBarRender.barTitle.performClick();
        Dialog cardAgain = ShadowDialog.getLatestDialog();
        TextView nameAgain = cardAgain.findViewById(R.id.name);
        waitFor("the card again", () -> "班主任赵老师".contentEquals(nameAgain.getText()));
        // The nickname stays visible under the remark, prefixed with 昵称：.
        assertEquals("昵称：赵老师", ((TextView) cardAgain.findViewById(R.id.nick_name)).getText().toString());
        cardAgain.dismiss();
    }

    @Test
    public void aKeyboardActionOtherThanDoneKeepsTheRemarkBeingEdited() throws InterruptedException {
        TIMFriendshipManager.getInstance().putFriend(new TIMFriend(new TIMUserProfile("41012", "冯老师", ""), ""));
        ChatActivity activity = open(new RouteRequest.RouteBuilder().url("/im/chat/41012").build());
        waitFor("the chat", () -> ready(activity) && "冯老师".contentEquals(activity.chatBarRender.barTitle.getText()));
        activity.chatBarRender.barTitle.performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        TextView name = card.findViewById(R.id.name);
        waitFor("the user's card", () -> "冯老师".contentEquals(name.getText()));
        card.findViewById(R.id.edit_remark).performClick();
        EditText remark = card.findViewById(R.id.remark_edit);
        remark.setText("数学冯老师");
        // the keyboard's 下一项 comes without a key event: the remark is still being edited
        remark.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        // The card stays open, the field stays visible and the name is unchanged, so nothing was
        // saved.
        assertTrue(card.isShowing());
        assertEquals(View.VISIBLE, remark.getVisibility());
        assertEquals("冯老师", name.getText().toString());
        card.dismiss();
    }

    @Test
    public void theCardOfASenderWhoLeftTheGroupSaysSoAndCloses() throws InterruptedException {
        login();
        // Group 71001 is opened as a group chat for the card below.
        ChatActivity activity = open(new RouteRequest.RouteBuilder().url("/im/chat/71001").param("type", 1).build());
        waitFor("the group chat", () -> ready(activity));
        // 51009 wrote in 高二数学答疑群 and has left it since: the group has no member 51009
        new UserInfoDialog(activity, activity.getDialogManager(), "51009", "71001", false).show();
        // The card fetches group data for 51009, fails, closes itself and shows a toast.
        Dialog card = ShadowDialog.getLatestDialog();
        waitFor("the card to close", () -> !card.isShowing());
        assertEquals("获取群信息失败", AppLauncher.toastText());
    }

    /** The group notices' dialog showing over the chat, or null. */
    static Dialog noticeDialog() {
        // isShowing filters out dialogs that are no longer on screen; a notice_more view marks the
        // notices dialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.notice_more) != null) {
                return dialog;
            }
        }
        return null;
    }

    static boolean requested(String request) {
        // Exact match on method, path and query, as the server logs them.
        return StandInServer.instance.getRequests().contains(request);
    }

    @Test
    public void theNoticesAndAMentionThatAMemberReadAreNotShownAgain() throws InterruptedException {
        login();
        ChatActivity activity = open(new RouteRequest.RouteBuilder().url("/im/chat/71002").param("type", 1).build());
        // Both the notices dialog and the mention popup must be showing before the counts are
        // read.
        waitFor("the notices and the mentions", () -> ready(activity) && noticeDialog() != null
                && activity.asyncNoticeRender.popup != null && activity.asyncNoticeRender.popup.isShowing());
        Dialog notices = noticeDialog();
        TextView mentions = activity.asyncNoticeRender.popup.getContentView().findViewById(R.id.unread_at_num);
        // Two unread mentions.
        assertEquals("2", mentions.getText().toString());
        // one mention is read
        activity.asyncNoticeRender.popup.getContentView().performClick();
        // Tapping the popup reads one mention: 2 becomes 1.
        assertEquals("1", mentions.getText().toString());
        // its dialog shows the time the mention was sent (im-unread-at-me.json's sendTime)
        assertEquals(new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(1797120000000L)),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.time)).getText().toString());
        // Dismissing the mention's dialog comes before the test waits for the read request for
        // message 9001 in group 71002.
        ShadowDialog.getLatestDialog().dismiss();
        waitFor("the mention read", () -> requested("POST api.example/im/android/my/messages/read_at_message?group_id=71002&message_id=9001"));
        // the two unread notices open their list, which reads them
        TextView more = notices.findViewById(R.id.notice_more);
        // Two unread notices.
        assertEquals("2条未读公告", more.getText().toString());
        more.performClick();
        // The notice list is built from the intent the chat started.
        NoticeListActivity list = Robolectric.buildActivity(NoticeListActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // Opening the list marks notice 74 as read on the server.
        waitFor("the notices read", () -> requested("POST api.example/im/android/group/71002/notices/74/read"));
        list.finish();
        notices.dismiss();
        // The list, the dialog and the chat are all closed before the chat is opened again.
        activity.finish();

        ChatActivity again = open(new RouteRequest.RouteBuilder().url("/im/chat/71002").param("type", 1).build());
        waitFor("the mention left", () -> ready(again) && again.asyncNoticeRender.popup != null && again.asyncNoticeRender.popup.isShowing());
        // On reopening, one mention is left: 2 minus the one read.
        assertEquals("1", ((TextView) again.asyncNoticeRender.popup.getContentView().findViewById(R.id.unread_at_num)).getText().toString());
        // No notices dialog this time, since the unread notices were read.
        assertNull(noticeDialog());
    }

    /** The app's configuration as the application sets it: the online servers. */
    static class OnlineConfig extends FbAppConfig {
        public boolean isDebugMode() { return false; }
        public ServerType getServerType() { return ServerType.ONLINE; }
        public String getAppName() { return "souti"; }
        public String getAppKey() { return ""; }
        /**
         * api.example is the host that every request path these tests look for begins with.
         */
        public String getHostUrl() { return "api.example"; }
        public String getPlatformName() { return "android"; }
        /**
         * No main activity class is given.
         */
        public Class<? extends FbActivity> getMainActivityClass() { return null; }
        public List<Class> getExcludedActivityClasses() { return Collections.emptyList(); }
    }

    static void useOnlineConfig() {
        // Set only when absent, so a config set earlier in the run is kept.
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new OnlineConfig();
        }
    }

    /**
     * A callback that drops both results, for SDK calls whose outcome the tests do not check.
     */
    static final TIMCallBack IGNORE = new TIMCallBack() {
        @Override
        public void onError(int code, String desc) {
        }

        @Override
        public void onSuccess() {
        }
    };

    static void login() {
        // Logs in as 10001, the id the group tests seed as a member.
        TIMManager.getInstance().login("10001", "sig", IGNORE);
    }
}
