package com.vallenix.android.moment.likedusers;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.moment.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountManager;
import unnamed.Callback;
import unnamed.ImageLoader;

/**
 * The row under a post or article with the avatars of the users who liked it and how many did;
 * one who has not liked it yet may like it from here.
 */
public class LikedUsersView extends LinearLayout {

    /** At most this many avatars show. */
    public static final int MAX_AVATARS = 8;

    public LikedUsersView(Context context) {
        this(context, null);
    }

    public LikedUsersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void bindLikedUsers(boolean isLiked, List<UserInfo> likedUsers, int likeNum, Runnable addLikeAction) {
        removeAllViews();
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < likedUsers.size() && i < MAX_AVATARS; i++) {
            ImageView avatar = new ImageView(getContext());
            String url = likedUsers.get(i).getPortraitUrl();
            if (!TextUtils.isEmpty(url)) {
                ImageLoader.with(avatar).load(url).into(avatar);
            }
            addView(avatar, new LayoutParams(size, size));
        }
        TextView count = new TextView(getContext());
        count.setText(String.format("%d人赞过", Math.max(likeNum, likedUsers.size())));
        addView(count);
        if (!isLiked && addLikeAction != null) {
            TextView like = new TextView(getContext());
            like.setText("赞");
            like.setOnClickListener(v -> addLikeAction.run());
            addView(like);
        }
    }

    /**
     * The liked users after the user's own like changed: the user goes first, or leaves the list
     * when removed (the like was taken back).
     */
    public static void loadLikedUsers(List<UserInfo> likedUsers, boolean removed, Callback<List<UserInfo>> callback) {
        long me = AccountManager.getInstance().getUserId();
        List<UserInfo> users = new ArrayList<>();
        if (likedUsers != null) {
            for (UserInfo user : likedUsers) {
                if (user.getUserId() != me) {
                    users.add(user);
                }
            }
        }
        if (!removed) {
            UserInfo self = new UserInfo();
            self.userId = me;
            self.displayName = AccountManager.getInstance().getNickName();
            users.add(0, self);
        }
        callback.accept(users);
    }
}
