/*
 * Binds one community notification into a list row and sends taps on the row to a predicate
 * supplied by the caller. The sender's name and avatar, the formatted time, the notification text
 * and the summary come from the notification. Several optional parts of the row are hidden on
 * every bind.
 */
package com.vallenix.android.moment.notifications.list;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.moment.databinding.MomentNotificationItemBinding;
import com.vallenix.android.moment.notifications.data.Notification;

import unnamed.ArticlePredicate;
import unnamed.BindingViewHolder;
import unnamed.ImageLoader;
import unnamed.TimeFormatter;

/**
 * A notification row: the sender, the time, what was said and what it is about; a tap hands the
 * notification to the click predicate.
 */
public class NotificationViewHolder extends BindingViewHolder<MomentNotificationItemBinding> {

    public NotificationViewHolder(ViewGroup parent) {
        super(parent, MomentNotificationItemBinding.class);
    }

    public void bind(Notification notification, ArticlePredicate<Notification, Boolean> onClick) {
        UserInfo sender = notification.senderUser;
        // A missing sender gives an empty name rather than leaving the previous row's name in
        // place.
        binding.name.setText(sender != null ? sender.getDisplayName() : "");
        String url = sender != null ? sender.getPortraitUrl() : null;
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.with(binding.avatar).load(url).into(binding.avatar);
        } else {
            ImageLoader.with(binding.avatar).clear(binding.avatar);
        }
        binding.time.setText(TimeFormatter.formatTime(notification.createTime));
        binding.textContent.setText(notification.content);
        binding.opSummary.setText(notification.summary);
        binding.vipIcon.setVisibility(View.GONE);
        binding.authListView.setVisibility(View.GONE);
        binding.imageContent.setVisibility(View.GONE);
        binding.commentType.setVisibility(View.GONE);
        binding.opCommentContent.setVisibility(View.GONE);
        itemView.setOnClickListener(v -> onClick.apply(notification));
    }
}
