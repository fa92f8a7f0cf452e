/*
 * Base for the dialogs that show a student's feedback: it reads the UserFeedback from the fragment
 * arguments and fills the common header, namely a title by feedback type, the avatar, nickname,
 * time and a block with name, phone, class and hotel room. Subclasses call super.setupDialogView
 * first and then add their own body. The buttons use the to_handle_action and known strings, with
 * white positive text.
 */
package com.vallenix.android.im.timchat.ui.customview;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.im.timchat.model.UserFeedback;

import unnamed.AvatarUtils;
import unnamed.ImageLoader;
import unnamed.ImageOptions;
import com.vallenix.android.im.R;
import unnamed.StringUtils;
import unnamed.TimeUtils;

/**
 * 处理用户反馈抽象弹框
 *
 */
public abstract class HandleUserFeedbackDialog extends BaseCommonDialogFragment {

    protected UserFeedback feedback;

    private TextView titleText;
    private RoundTextView avatarText;
    private ImageView avatarImage;
    private TextView nickText;
    private TextView timeText;
    private TextView infoText;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Arguments must hold a UserFeedback under key.user.feedback; setupDialogView reads it
        // without checking.
        feedback = getArguments().getParcelable("key.user.feedback");
    }

    @Override
    protected Dialog createDialog() {
        // Uses the platform Theme_Dialog instead of the base class's Fb_Dialog style.
        return new Dialog(getFbActivity(), android.R.style.Theme_Dialog);
    }

    @Override
    protected void setupDialogView(Dialog dialog) {
        titleText = (TextView) dialog.findViewById(R.id.dialog_title);
        avatarText = (RoundTextView) dialog.findViewById(R.id.text_avatar);
        avatarImage = (ImageView) dialog.findViewById(R.id.image_avatar);
        nickText = (TextView) dialog.findViewById(R.id.user_nick);
        timeText = (TextView) dialog.findViewById(R.id.time_stamp);
        infoText = (TextView) dialog.findViewById(R.id.user_info);

        // 标题
        switch (feedback.getType()) {
            case UserFeedback.TYPE_USER_ACTION_ADVICE:
                titleText.setText("学员建议");
                break;
            case UserFeedback.TYPE_USER_ACTION_LEAVE:
                titleText.setText("学员请假");
                break;
        }

        // 头像
        String url = AvatarUtils.getAvatarUrl(String.valueOf(feedback.getUserId()));
        if (StringUtils.isEmpty(url)) {
            avatarText.setVisibility(View.VISIBLE);
            avatarImage.setVisibility(View.GONE);
            avatarText.setAvatarText(feedback.getUserNickName());
        } else {
            avatarText.setVisibility(View.GONE);
            avatarImage.setVisibility(View.VISIBLE);
            ImageLoader.with(avatarImage).load(url).apply(new ImageOptions().crop().placeholder(R.drawable.user_avatar_default)).into(avatarImage);
        }

        // 昵称和时间
        nickText.setText(feedback.getUserNickName());
        timeText.setText(TimeUtils.formatDateTime(feedback.getUserFeedbackCreatedTime()));

        // 用户信息
        String userInfo = String
                .format("姓名：%s\n联系方式：%s\n所在班级 :%s\n酒店房间号：%s", feedback.getUserName(), feedback.getUserPhone(),
                        feedback.getLectureTitle(), feedback.getRoomNumber());
        infoText.setText(userInfo);
    }

    @Override
    protected int getPositiveColor() {
        return getResources().getColor(R.color.text_white);
    }

    @Override
    protected int getNegativeColor() {
        return getResources().getColor(R.color.text_blue);
    }

    @Override
    protected String getPositiveText() {
        return getString(R.string.to_handle_action);
    }

    @Override
    protected String getNegativeText() {
        return getString(R.string.known);
    }
}
