/*
 * Runs share channels against a Recorder listener that logs each callback name in order, and
 * checks both which callbacks a share produces and what it hands on. hostOf wraps a fixed
 * ShareInfo as a channel's host, so the prepared info can be compared by identity. The default
 * channel has to start a chooser around an ACTION_SEND Intent from the launched home activity. The
 * Qzone channel without QQ has to end at cancel without asking its host. A channel whose onShare
 * throws has to end at onException. ShareDialog with a mocked WeChat API has to show the
 * not-installed toast only while WeChat is reported as missing.
 */
package com.vallenix.android.module.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.souti.AppLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.DefaultShareChannel;
import unnamed.QzoneShareChannel;
import unnamed.ShareChannel;
import unnamed.ShareHostWrapper;
import unnamed.ShareListenerAdapter;
import unnamed.WeChatSdk;
import unnamed.WxShare;

/**
 * A share target picked from the share menu: the channel asks its host for the share info and
 * hands it on (here to Android's share sheet); a target that can't share ends at onCancel.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareChannelsTest {

    /**
     * Events go into a CopyOnWriteArrayList and prepared is volatile, so values written by
     * callbacks on another thread are seen by the test's await polls.
     */
    static class Recorder extends ShareListenerAdapter {
        final List<String> events = new CopyOnWriteArrayList<>();
        volatile ShareInfo prepared;

        Recorder() {
            // The adapter is given null, and every callback the tests read is overridden below.
            super(null);
        }

        @Override
        public void onStatus(int depth, String trace) {
            events.add("status");
        }

        @Override
        public void onPrepared(ShareInfo shareInfo) {
            prepared = shareInfo;
            events.add("prepared");
        }

        @Override
        public void onCancel() {
            events.add("cancel");
        }

        @Override
        public void onSuccess(ShareInfo shareInfo) {
            events.add("success");
        }

        @Override
        public void onException(Throwable e) {
            events.add("exception " + e);
        }
    }

    static ShareChannel.ShareHost hostOf(ShareInfo info) {
        // Only getShareInfo is overridden, and it returns the same instance on every call.
        return new ShareHostWrapper() {
            @Override
            public ShareInfo getShareInfo() {
                return info;
            }
        };
    }

    @Test
    public void defaultChannelHandsTheShareUrlToTheShareSheet() throws Exception {
        // AppLauncher.start launches the home activity, and the chooser is looked for among the
        // activities that it starts.
        Activity home = AppLauncher.start();
        ShareInfo info = new ShareInfo();
        info.setTitle("我的练习报告");
        info.setShareUrl("https://share.example/report/1");
        Recorder recorder = new Recorder();

        // The chooser has to wrap an ACTION_SEND whose EXTRA_TEXT is the share URL, and the
        // listener has to get, as prepared, the very ShareInfo the host holds.
        new DefaultShareChannel(hostOf(info)).share(recorder, 4, "test");

        Intent[] chooser = new Intent[1];
        // The one-element array lets the polling lambda keep the Intent it found, because a local
        // variable captured by a lambda has to be effectively final.
        AppLauncher.await(() -> (chooser[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertNotNull(chooser[0]);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://share.example/report/1", send.getStringExtra(Intent.EXTRA_TEXT));
        assertSame(info, recorder.prepared);
        assertEquals("status", recorder.events.get(0));
    }

    @Test
    public void qzoneWithoutTheQqClientEndsAtCancelWithoutAskingTheHost() throws Exception {
        AppLauncher.start();
        boolean[] asked = new boolean[1];
        Recorder recorder = new Recorder();

        // The host lambda sets asked when it is called. Without a QQ client the channel has to log
        // status and then cancel without ever calling it.
        new QzoneShareChannel(() -> {
            asked[0] = true;
            return new ShareInfo();
        }).share(recorder, 3, "test");
        AppLauncher.await(() -> recorder.events.contains("cancel"));

        assertEquals(List.of("status", "cancel"), recorder.events);
        assertTrue(!asked[0]);
        assertNull(recorder.prepared);
    }

    @Test
    public void aShareThatFailsToHandOnEndsAtTheExceptionWithoutSuccess() throws Exception {
        Recorder recorder = new Recorder();

        // canShare returns true, so the channel gets past the check, takes the info from its host
        // and reports prepared. The exception thrown by onShare then has to reach onException,
        // with no success after it.
        new ShareChannel(hostOf(new ShareInfo())) {
            @Override
            public boolean canShare() {
                return true;
            }

            @Override
            public void onShare(ShareInfo shareInfo, ShareCallback cb) {
                throw new IllegalStateException("no target");
            }
        }.share(recorder, 1, "test");
        // Waits for three events. The list comparison below then rejects any other set or order of
        // events.
        AppLauncher.await(() -> recorder.events.size() == 3);

        assertEquals(List.of("status", "prepared", "exception java.lang.IllegalStateException: no target"), recorder.events);
    }

    @Test
    public void shareCancelledInWechatDoesNotSayWechatIsMissing() throws Exception {
        FbActivity home = (FbActivity) AppLauncher.start();
        ShareInfo info = new ShareInfo();
        info.setShareUrl("https://share.example/report/1");
        // A Mockito mock of the WeChat API. It reports a fixed supported API level and accepts
        // every sendReq, while isWXAppInstalled returns Mockito's default of false until it is
        // stubbed below.
        IWXAPI wechat = mock(IWXAPI.class);
        when(wechat.getWXAppSupportAPI()).thenReturn(553779201);
        when(wechat.sendReq(any())).thenReturn(true);
        // The static WeChatSdk.api is set to the mock here and reset to null in finally, so the
        // mock does not outlive this test.
        WeChatSdk.api = wechat;
        int[] toWechat = {1};
        try {
            // without WeChat the share ends at once, saying so
            new ShareDialog(home, home.getDialogManager(), type -> hostOf(info), toWechat).showDialog();
            assertEquals("微信未安装或版本太低", AppLauncher.toastText());

            // with WeChat the share goes there, and the user cancels it in WeChat
            when(wechat.isWXAppInstalled()).thenReturn(true);
            // Clears the recorded toasts and WxShare.pending, so the checks that follow see only
            // this second share.
            ShadowToast.reset();
            WxShare.pending = null;
            new ShareDialog(home, home.getDialogManager(), type -> hostOf(info), toWechat).showDialog();
            // Waits until WxShare.pending has been set before the cancel response below is
            // delivered.
            AppLauncher.await(() -> WxShare.pending != null);
            SendMessageToWX.Resp cancelled = new SendMessageToWX.Resp();
            cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            // A user-cancel response delivered through WxShare's event handler must not bring back
            // the not-installed toast.
            WxShare.createEventHandler(true).onResp(cancelled);
            assertNotEquals("微信未安装或版本太低", AppLauncher.toastText());
        } finally {
            WeChatSdk.api = null;
        }
    }
}
