/*
 * Shows one notice read-only: its content with links made clickable, followed by the editor and
 * the formatted update time. It requires a notice in the intent and closes itself otherwise.
 */
package com.vallenix.android.im.group.notice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.TextView;

import com.vallenix.android.im.timchat.model.Notice;
import com.vallenix.android.im.timchat.ui.BaseActivity;

import unnamed.ToastUtils;
import com.vallenix.android.im.R;
import unnamed.LinkUtils;
import unnamed.TimeUtils;

public class NoticeDetailActivity extends BaseActivity {

    private TextView contentView;
    private TextView infoView;

    private Notice notice;

    public static void start(Activity activity, Notice notice) {
        Intent intent = new Intent(activity, NoticeDetailActivity.class);
        intent.putExtra("notice", (Parcelable) notice);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The notice is checked before setContentView, so a launch without a notice never inflates
        // or binds any views.
        if (!readIntentExtras()) {
            ToastUtils.showToast(self(), getString(R.string.illegal_operation));
            finish();
            return;
        }

        setContentView(R.layout.activity_notice_detail);
        bindViews();
    }

    private boolean readIntentExtras() {
        notice = getIntent().getParcelableExtra("notice");
        if (notice == null) {
            return false;
        }
        return true;
    }

    private void bindViews() {
        contentView = (TextView) findViewById(R.id.notice_content);
        infoView = (TextView) findViewById(R.id.notice_info);
        contentView.setText(notice.getContent());
        LinkUtils.linkify(contentView);
        // Joins the editor and the formatted update time with two spaces.
        infoView.setText(notice.getEditor() + "  " + TimeUtils.formatTime(notice.getUpdatedTime()));
    }
}
