/*
 * Picks how a user reaches customer service for a lecture or sale: in-app chat, a phone dial, or a
 * WeChat instructor URL. The has* checks decide which channels a Lecture offers. showKefuOptions
 * and createClickListener count those channels and open the only one directly, or show a
 * KefuOptionsDialog with the available ones. callKefu and openWechatInstructor fall back to
 * openKefuChat when their channel is missing. openKefuChat routes to the chat page and, for a
 * lecture, attaches order info plus the IM account and skill group when set.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.salecenter.data.SaleInfo;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.kefu.chat.ChatActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class KefuHelper {
    /**
     * Every link in the chain is null-checked, so a null lecture, config or kefuInfo gives false;
     * a phone number must also be non-empty.
     */
    public static boolean hasPhoneKefu(Lecture lecture) {
        return lecture != null && lecture.keFuConfig != null
                && lecture.keFuConfig.hasPhoneSupport
                && lecture.keFuConfig.kefuInfo != null
                && !TextUtils.isEmpty(lecture.keFuConfig.kefuInfo.phone);
    }

    /**
     * Needs no kefuInfo, unlike the other two checks; chat opens even without an IM account.
     */
    public static boolean hasOnlineChat(Lecture lecture) {
        return lecture != null && lecture.keFuConfig != null && lecture.keFuConfig.hasOnlineChat;
    }

    /**
     * Without a phone channel the chat route opens instead.
     */
    public static void callKefu(final Activity activity, String from, Lecture lecture) {
        if (!hasPhoneKefu(lecture)) {
            openKefuChat(activity, from, lecture);
            return;
        }
        IntentUtils.dialPhone(activity, lecture.keFuConfig.kefuInfo.phone);
    }

    public static void showKefuOptions(final View view,
                                       String from, Lecture lecture) {
        // Returns before counting when the view is not in an FbActivity, even when one channel
        // would need no dialog.
        Activity activity = ContextUtils2.findActivity(view);
        if (!(activity instanceof FbActivity)) {
            return;
        }
        final Activity act = activity;
        boolean b1 = hasOnlineChat(lecture);
        boolean b2 = hasPhoneKefu(lecture);
        boolean b3 = hasWechatInstructor(lecture);
        // E.g. chat and WeChat on, phone off gives count 2, so the dialog shows with a null phone
        // listener; count 0 does nothing.
        int count = (b1 ? 1 : 0) + (b2 ? 1 : 0) + (b3 ? 1 : 0);
        View.OnClickListener onClickOnlineChat = v -> {
            openKefuChat(act, from, lecture);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        View.OnClickListener onClickPhoneKefu = v -> {
            callKefu(act, from, lecture);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        View.OnClickListener onClickWechatInstructor = v -> {
            openWechatInstructor(act, from, lecture);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        if (count == 1) {
            if (b1) {
                // Runs the lone channel's listener directly on the tapped view, which also reports
                // that click to analytics.
                onClickOnlineChat.onClick(view);
            } else if (b2) {
                onClickPhoneKefu.onClick(view);
            } else {
                onClickWechatInstructor.onClick(view);
            }
        } else if (count > 1) {
            new KefuOptionsDialog(activity, ((FbActivity) activity).getDialogManager(), "课程售卖页",
                    b1 ? onClickOnlineChat : null,
                    b2 ? onClickPhoneKefu : null,
                    b3 ? onClickWechatInstructor : null).show();
        }
    }


    public static void openKefuChat(Activity activity,
                                     String sourceId,
                                     Lecture lecture) {
        RouteRequest.Builder route = new RouteRequest.Builder();
        route.path("/kefu/chat");
        // Without a lecture, only the bare chat route opens, with no order info.
        if (lecture == null) {
            Router.getInstance().open(activity, route.build());
            return;
        }

        // The order info card carries the lecture title and pay price plus a course-detail URL
        // built from sourceId and the lecture id.
        String url = String.format("http://courses.example/web/coursedetail/%s/%s",
                sourceId, lecture.getId());
        ChatActivity.OrderInfo orderInfo =
                new ChatActivity.OrderInfo(lecture.getTitle(), lecture.getPayPrice(), url, "");
        route.addParam("orderInfo", orderInfo);

        Lecture.KefuConfig config = lecture.keFuConfig;
        // skillGroup is sent only together with a non-empty imAccount.
        if (config != null && config.kefuInfo != null && StringUtils.isNotEmpty(config.kefuInfo.imAccount)) {
            route.addParam("imAccount", config.kefuInfo.imAccount);
            if (StringUtils.isNotEmpty(config.kefuInfo.skillGroup)) {
                route.addParam("skillGroup", config.kefuInfo.skillGroup);
            }
        }
        Router.getInstance().open(activity, route.build());
    }

    public static void openWechatInstructor(Activity activity,
                                            String from,
                                            Lecture lecture) {
        if (!hasWechatInstructor(lecture)) {
            openKefuChat(activity, from, lecture);
            return;
        }

        // hasWechatInstructor has already confirmed the URL is non-empty here.
        Router.getInstance().openUrl(activity, lecture.keFuConfig.kefuInfo.wechatInstructorUrl);
    }

    /**
     * The customer-service button of a sale: with one channel it opens it, with several it offers
     * them; null when the sale has none.
     */
    public static View.OnClickListener createClickListener(FbActivity activity, SaleInfo saleInfo) {
        // Each lookup tolerates null, so a null saleInfo leaves every channel off, count 0 and a
        // null return.
        SaleInfo.KeFuConfig config = saleInfo != null ? saleInfo.getKeFuConfig() : null;
        SaleInfo.KefuInfo info = config != null ? config.kefuInfo : null;
        // Each channel listener is null when its channel is off, so both the count and the dialog
        // arguments follow from the nulls alone.
        View.OnClickListener chat = config != null && config.hasOnlineChat ? v -> {
            RouteRequest.Builder route = new RouteRequest.Builder();
            route.path("/kefu/chat");
            if (info != null && StringUtils.isNotEmpty(info.imAccount)) {
                route.addParam("imAccount", info.imAccount);
                if (StringUtils.isNotEmpty(info.skillGroup)) {
                    route.addParam("skillGroup", info.skillGroup);
                }
            }
            Router.getInstance().open(activity, route.build());
        } : null;
        View.OnClickListener phone = config != null && config.hasPhoneSupport && info != null
                && !TextUtils.isEmpty(info.phone) ? v -> IntentUtils.dialPhone(activity, info.phone) : null;
        View.OnClickListener wechat = config != null && config.hasWechatInstructor && info != null
                && !TextUtils.isEmpty(info.wechatInstructorUrl)
                ? v -> Router.getInstance().openUrl(activity, info.wechatInstructorUrl) : null;
        int count = (chat != null ? 1 : 0) + (phone != null ? 1 : 0) + (wechat != null ? 1 : 0);
        if (count == 0) {
            return null;
        }
        // count is fixed when this listener is made; with one channel the chain picks chat, then
        // phone, then WeChat, whichever is non-null.
        return v -> {
            if (count > 1) {
                new KefuOptionsDialog(activity, activity.getDialogManager(), "课程售卖页", chat, phone, wechat).show();
            } else {
                (chat != null ? chat : phone != null ? phone : wechat).onClick(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
    }

    /**
     * Same null-safe chain as hasPhoneKefu, requiring the flag and a non-empty WeChat instructor
     * URL.
     */
    public static boolean hasWechatInstructor(Lecture lecture) {
        return lecture != null && lecture.keFuConfig != null
                && lecture.keFuConfig.hasWechatInstructor
                && lecture.keFuConfig.kefuInfo != null
                && !TextUtils.isEmpty(lecture.keFuConfig.kefuInfo.wechatInstructorUrl);
    }
}
