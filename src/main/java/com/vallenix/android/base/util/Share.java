package com.vallenix.android.base.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AppHolder;

/**
 * 分享相关util类
 */
public class Share {
    public static final String ACTIVITY_WX = "com.tencent.mm.ui.tools.ShareImgUI";
    public static final String ACTIVITY_WX_TIMELINE = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
    /**
     * Activity class names that are never chosen as a target, even when their package matches a
     * channel.
     */
    public static final Set<String> excludedActivities = new HashSet<String>();
    static {
        // QQ
        excludedActivities.add("com.tencent.mobileqq.activity.qfileJumpActivity");
        excludedActivities.add("cooperation.qlink.QlinkShareJumpActivity");
        excludedActivities.add("cooperation.qqfav.widget.QfavJumpActivity");
        // 微博
        excludedActivities.add("com.sina.weibo.story.publisher.StoryDispatcher");
        excludedActivities.add("com.sina.weibo.weiyou.share.WeiyouShareDispatcher");
    }

    public enum ShareChannel {
        WEIXIN,
        WEIXIN_TIMELINE,
        WEIBO,
        QQ,
        QZONE,
    }

    public static class ShareTarget {
        public ShareTarget(String packageName, String activityName) {
        }
    }

    /**
     * WEIXIN and WEIXIN_TIMELINE map to the same package, so resolveTargets fills both together.
     */
    public static Map<ShareChannel, String> channelPackages = new HashMap<ShareChannel, String>();
    static {
        channelPackages.put(ShareChannel.WEIXIN, "com.tencent.mm");
        channelPackages.put(ShareChannel.WEIXIN_TIMELINE, "com.tencent.mm");
        channelPackages.put(ShareChannel.WEIBO, "com.sina.weibo");
        channelPackages.put(ShareChannel.QQ, "com.tencent.mobileqq");
        channelPackages.put(ShareChannel.QZONE, "com.qzone");
    }

    public Map<ShareChannel, ShareTarget> targets = new HashMap<ShareChannel, ShareTarget>();
    /**
     * Double-checked locking: volatile makes other threads see a fully constructed instance, and
     * the inner null check stops two threads from creating two.
     */
    public static volatile Share instance = null;

    public static Share getInstance() {
        if (instance == null) {
            synchronized (Share.class) {
                if (instance == null) {
                    instance = new Share();
                }
            }
        }

        return instance;
    }

    public final void resolveTargets() {
        // Cleared first so that channels whose apps are no longer installed disappear; the map is
        // rebuilt from scratch on every call.
        targets.clear();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        PackageManager packageManager = AppHolder.getInstance().getContext().getPackageManager();
        List<ResolveInfo> resInfos = packageManager.queryIntentActivities(shareIntent, 0);
        for (ResolveInfo resInfo : resInfos) {
            for (ShareChannel channel : channelPackages.keySet()) {
                // Any resolved activity in WEIXIN's package puts both WEIXIN entries with the
                // fixed activity names, whatever the loop's current channel, without checking
                // excludedActivities.
                if (resInfo.activityInfo.packageName.equals(channelPackages.get(ShareChannel.WEIXIN))) {
                    targets.put(ShareChannel.WEIXIN, new ShareTarget(channelPackages.get(ShareChannel.WEIXIN), ACTIVITY_WX));
                    targets.put(ShareChannel.WEIXIN_TIMELINE, new ShareTarget(channelPackages.get(ShareChannel.WEIXIN_TIMELINE), ACTIVITY_WX_TIMELINE));
                    continue;
                }

                // For other channels, the first non-excluded activity in the channel's package is
                // taken, and a later matching activity from the same package overwrites it.
                // Example: two matching activities in the QQ package leave the second one as the
                // target.
                if (resInfo.activityInfo.packageName.equals(channelPackages.get(channel))
                        && !excludedActivities.contains(resInfo.activityInfo.name)) {
                    targets.put(channel, new ShareTarget(channelPackages.get(channel), resInfo.activityInfo.name));
                    break;
                }
            }
        }
    }

    public void refresh() {
        resolveTargets();
    }
}
