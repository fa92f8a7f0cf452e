/*
 * Maps the integer share types used across the share module to display names, icons and channel
 * objects. It also adapts either a fixed ShareInfo or a deferred provider into the ShareHost that
 * those channels take. Types 0 to 6 each have a name and an icon. createShareHandler builds a
 * dedicated channel for 0, 1, 2, 3, 5 and 6 and the default channel for any other value.
 */
package com.vallenix.android.module.share.utils;

import com.vallenix.android.module.share.R;
import com.vallenix.android.module.share.ShareInfo;

import java.util.HashMap;
import java.util.Map;

import unnamed.QzoneShareChannel;
import unnamed.ShareChannel;
import unnamed.ShareHostWrapper;
import unnamed.WeChatShareChannel;
import unnamed.WeChatSessionShareChannel;
import unnamed.QqShareChannel;
import unnamed.CircleShareChannel;
import unnamed.ComplainShareChannel;
import unnamed.DefaultShareChannel;

public class ShareHelper {
    /**
     * Keys are share types; the anonymous subclass fills the map when the class loads, and
     * shareTypeIcons below uses the same keys.
     */
    public static final Map<Integer, String> shareTypeNames = new HashMap<Integer, String>() {
        {
            put(2, "QQ");
            put(0, "朋友圈");
            put(1, "微信");
            put(3, "QQ空间");
            put(4, "新浪微博");
            put(5, "圈子");
            put(6, "举报");
        }
    };

    public static final Map<Integer, Integer> shareTypeIcons = new HashMap<Integer, Integer>() {
        {
            put(2, R.drawable.share_qq);
            put(0, R.drawable.share_wechat_timeline);
            put(1, R.drawable.share_wechat);
            put(3, R.drawable.share_qzone);
            put(4, R.drawable.share_weibo);
            put(5, R.drawable.share_vallenix);
            put(6, R.drawable.share_complain);
        }
    };

    public static ShareChannel createShareHandler(int shareType, ShareChannel.ShareHost shareProvider) {
        switch (shareType) {
            case 0: // 朋友圈
                return new WeChatShareChannel(shareProvider);
            case 1: // 微信
                return new WeChatSessionShareChannel(shareProvider);
            case 2: // QQ
                return new QqShareChannel(shareProvider);
            case 3: // QQ空间
                return new QzoneShareChannel(shareProvider);
            case 5: // 圈子
                return new CircleShareChannel(shareProvider);
            case 6: // 举报
                // The second string argument is built from the type, so in this case it is always
                // "share_6".
                return new ComplainShareChannel(shareProvider, -1L, "share_" + shareType, null, null, null);
            // Unknown types fall back to the default channel, and so does type 4, which has a name
            // and an icon but no case here.
            default:
                return new DefaultShareChannel(shareProvider);
        }
    }

    /**
     * The returned host always hands back the same ShareInfo instance captured here.
     */
    public static ShareChannel.ShareHost wrapShareInfo(final ShareInfo shareInfo, int shareType) {
        return new ShareHostWrapper() {
            @Override
            public ShareInfo getShareInfo() {
                return shareInfo;
            }
        };
    }

    /**
     * getShareInfo calls the wrapped provider's get on each request, so any exception it throws
     * reaches the caller.
     */
    public static ShareChannel.ShareHost wrapShareProvider(final ShareChannel.ShareHost shareProvider, int shareType) {
        return new ShareHostWrapper() {
            @Override
            public ShareInfo getShareInfo() throws Exception {
                return shareProvider.get();
            }
        };
    }

}
