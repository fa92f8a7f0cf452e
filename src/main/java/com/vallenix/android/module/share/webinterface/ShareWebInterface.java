/*
 * Exposes a JavaScript bridge named Share that lets a web page open the native share panel. The
 * page calls share with JSON, which is parsed into ShareInfoWithShareType and passed on the UI
 * thread to a callback. The default callbacks put that object in a Bundle under the ShareInfo
 * class name and show WebShareFragment as a dialog. The fragment reads the same key back to choose
 * which channels to list, translating the page's type codes into the app's. On a result it records
 * tracking events and reports the share.
 */
package com.vallenix.android.module.share.webinterface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.share.ShareFragment;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.webview.JsMethodManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.Callback;
import unnamed.CollectionUtils;
import unnamed.ContextUtils2;
import unnamed.EventTracker;
import unnamed.JsonUtils2;
import unnamed.ShareChannel;
import unnamed.ShareListenerAdapter;
import unnamed.ShareStatisticsApi;
import unnamed.ListUtils;

public class ShareWebInterface extends JsMethodManager.JsInterface {

    public static final String NAME = "Share";

    public final Callback<ShareInfoWithShareType> shareCallback;

    public ShareWebInterface(WebView webView) {
        // Resolves the activity from the WebView when the page calls, and shows the dialog only if
        // that activity is an FbActivity; otherwise the call does nothing.
        this(webView, shareInfo -> {
            //打开fragment
            Bundle bundle = new Bundle();
            bundle.putSerializable(ShareInfo.class.getName(), shareInfo);
            Activity activity = ContextUtils2.getActivity(webView);
            if (activity != null && activity instanceof FbActivity) {
                activity.runOnUiThread(() -> {
                    ((FbActivity) activity).getDialogManager().showDialog(WebShareFragment.class, bundle);
                });
            }
        });
    }

    /** The bridge of a page in the given screen (the flag tells of the page's floating bar). */
    public ShareWebInterface(Activity activity, boolean isFloatBar) {
        // With no WebView, the activity captured here is used directly, and again nothing is shown
        // unless it is an FbActivity.
        this(null, shareInfo -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable(ShareInfo.class.getName(), shareInfo);
            if (activity instanceof FbActivity) {
                ((FbActivity) activity).getDialogManager().showDialog(WebShareFragment.class, bundle);
            }
        });
    }

    public ShareWebInterface(WebView webView, Callback<ShareInfoWithShareType> shareCallback) {
        super(webView);
        this.shareCallback = shareCallback;
    }

    @Override
    public String getJsClassName() {
        return NAME;
    }

    @JavascriptInterface
    public void share(String shareInfoJson) {
        // Null or empty JSON is dropped without calling the callback.
        if (TextUtils.isEmpty(shareInfoJson)) {
            return;
        }
        ShareInfoWithShareType shareInfo = JsonUtils2.fromJson(shareInfoJson, ShareInfoWithShareType.class);
        // WebView invokes JavascriptInterface methods off the main thread, so the callback is
        // posted to the UI thread before it touches views.
        ThreadUtils.runOnUiThread(() -> shareCallback.accept(shareInfo));

    }

    public static class ShareInfoWithShareType extends ShareInfo implements Serializable {
        /**
         * Page codes 0 to 3 keep their value, 4 and 5 swap, and -1 becomes the app's complaint
         * type 6.
         */
        public static final Map<Integer, Integer> webShareTypeToAppShareType = new HashMap<Integer, Integer>() {
            { // Initialize map
                this.put(0, 0);
                this.put(1, 1);
                this.put(2, 2);
                this.put(3, 3);
                this.put(4, 5);
                this.put(5, 4);
                this.put(-1, 6);
            }
        };

        public boolean enableCircle;
        /**
         * Raw type codes sent by the page; getShareTypes converts them to app types.
         */
        public int[] shareTypes;

        public int[] getShareTypes() {
            // A null or empty array is returned as it stands, which leaves the circle fallback to
            // the caller.
            if (CollectionUtils.isEmpty(shareTypes)) {
                return shareTypes;
            }

            List<Integer> appShareTypeList = new LinkedList<>();
            // Codes with no mapping are dropped, so [4, -1, 9] gives [5, 6].
            for (int i = 0; i < shareTypes.length; i++) {
                if (webShareTypeToAppShareType.containsKey(shareTypes[i])) {
                    int shareType = webShareTypeToAppShareType.get(shareTypes[i]);
                    appShareTypeList.add(shareType);
                }
            }

            int[] appShareTypes = new int[appShareTypeList.size()];
            for (int i = 0; i < appShareTypes.length; i++) {
                appShareTypes[i] = appShareTypeList.get(i);
            }

            // If every code was dropped and the circle is enabled, the fixed types 5, 0, 1, 2 and
            // 4 are used instead.
            if (CollectionUtils.isEmpty(appShareTypeList) && isEnableCircle()) {
                appShareTypes = new int[] {5, 0, 1, 2, 4};
            }

            return appShareTypes;
        }

        public boolean isEnableCircle() {
            return enableCircle;
        }
    }

    public static class WebShareFragment extends ShareFragment {
        @Override
        public ShareChannel.ShareCallback createShareCallback(int shareType) {
            // Wraps the parent's callback so that results from any channel also drive the tracking
            // and reporting below.
            return new ShareListenerAdapter(super.createShareCallback(shareType)) {
                @Override
                public void onResult(ShareInfo shareInfo, Object obj) {
                    // The result object is expected to be an Intent carrying the text the user
                    // typed and the number of images they added, which defaults to 0.
                    Intent intent = (Intent) obj;
                    String userInputText = intent.getStringExtra("userInputText");
                    int userAddImagesNum = intent.getIntExtra("userAddImagesNum", 0);

                    // Tracking fires only when statistics parameters came with the share info.
                    if (shareInfo.getStatisticsParams() != null) {
                        // 分享统计
                        EventTracker tracker = EventTracker.getInstance();
                        tracker.putString("ke_course", shareInfo.getStatisticsParams().getKeCourse());
                        tracker.putNumber("primeleture_id", shareInfo.getStatisticsParams().getPrimeletureId());
                        tracker.putString("primeleture_title", shareInfo.getStatisticsParams().getPrimeletureTitle());
                        tracker.putString("repot_sharename", shareInfo.getStatisticsParams().getRepotSharename());
                        tracker.putNumber("share_number", userAddImagesNum);
                        tracker.track("fb_primelecture_graduatereport_share");
                    }
                    // 分享上报
                    if (!TextUtils.isEmpty(shareInfo.getIssueNotes())) {
                        // The report is sent only when issue notes are present.
                        Map<String, String> graphicInfo = new HashMap<>();
                        graphicInfo.put("sharePicCount", String.valueOf(userAddImagesNum));
                        // shareTextCount counts only what the user added: with 10 characters of
                        // preset text and 25 characters of input it is 15; no input gives 0, and
                        // no preset text gives the full input length.
                        if (TextUtils.isEmpty(userInputText)) {
                            graphicInfo.put("shareTextCount", String.valueOf(0));
                        } else if (TextUtils.isEmpty(shareInfo.getText())) {
                            graphicInfo.put("shareTextCount", String.valueOf(userInputText.length()));
                        } else {
                            graphicInfo.put("shareTextCount", String.valueOf(userInputText.length()
                                    - shareInfo.getText().length()));
                        }
                        graphicInfo.put("userLectureId", String.valueOf(shareInfo.getUserLectureId()));
                        // The success toast appears only after the report call succeeds.
                        ShareStatisticsApi.getInstance().reportShare(graphicInfo).subscribe(new BaseRspObserver<Boolean>() {
                            @Override
                            public void onSuccess(@NonNull Boolean b) {
                                ToastUtils.showShort("分享成功");
                            }
                        });
                    }
                }
            };
        }

        @Override
        public int[] getShareTypes() {
            // Reads the info that the constructors stored under the ShareInfo class name.
            ShareInfoWithShareType shareInfo = (ShareInfoWithShareType) getArguments()
                    .getSerializable(ShareInfo.class.getName());
            if (shareInfo == null) {
                return super.getShareTypes();
            }
            // Types from the page come first; if they all map to nothing, getShareTypes has
            // already applied the circle fallback when the circle is enabled, and otherwise
            // returns an empty array that skips this branch.
            if (CollectionUtils.isNotEmpty(shareInfo.getShareTypes())) {
                return shareInfo.getShareTypes();
            }
            // With no usable page types, the circle flag selects types 5, 0, 1, 2 and 4; otherwise
            // the parent's default list is used.
            if (shareInfo.isEnableCircle()) {
                return new int[] {5, 0, 1, 2, 4};
            }
            return super.getShareTypes();
        }
    }
}
