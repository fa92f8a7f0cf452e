/*
 * Compact, overlay-style variant of the add-comment screen with a transparent, light status bar.
 * Like the full-screen variant, it supplies its layout and bound views to BaseAddCommentActivity.
 * It adds three controls: a submit button, a tap on the surrounding container that acts as back,
 * and a full-screen button. The full-screen button stores the current draft in CommentCache under
 * the target id and opens another screen with request code 1995. When that screen returns, this
 * one passes the result on and closes, so the caller gets a single answer.
 */
package com.vallenix.android.moment.comment.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.blockeditor.BlockEditText;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.CommentCacheEntry;
import unnamed.CommentCache;
import unnamed.CommentLauncher;
import unnamed.WindowUtils;

/**
 * 小窗模式添加评论。
 */
@Route("/moment/comment/add/small_mode")
public class AddCommentSmallModeActivity extends BaseAddCommentActivity {

    @BindView(R.id.container)
    public View container;
    @BindView(R.id.images)
    public RecyclerView imagesView;
    @BindView(R.id.full_screen)
    public View fullScreen;
    @BindView(R.id.content)
    public BlockEditText contentView;
    @BindView(R.id.add_forward)
    public CheckBox addForwardView;
    @BindView(R.id.choose_pic)
    public View choosePic;
    @BindView(R.id.submit)
    public View submit;
    @BindView(R.id.at)
    public View atView;
    @BindView(R.id.topic)
    public View topicView;

    @Override
    public int getLayoutId() {
        return R.layout.moment_add_comment_small_mode_activity;
    }

    public int getTitleBarLayoutId() {
        return 0;
    }

    @Override
    public void setDefaultStatusBar() {
        // Color 0 is fully transparent in ARGB, so whatever lies behind shows through above the
        // compact editor; the light flag keeps the status bar icons readable on it.
        WindowUtils.setStatusBarTransparent(getWindow());
        WindowUtils.setStatusBarColor(getWindow(), 0);
        WindowUtils.setLightStatusBar(getWindow());
    }

    @Override
    public RecyclerView getImagesView() {
        return imagesView;
    }

    @Override
    public BlockEditText getContentView() {
        return contentView;
    }

    @Override
    public CheckBox getAddForwardView() {
        return addForwardView;
    }

    @Override
    public View getChoosePic() {
        return choosePic;
    }

    @Override
    public View getAtView() {
        return atView;
    }

    @Override
    public View getTopicView() {
        return topicView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fullScreen.setOnClickListener(view -> {
            // The draft is cached before launching. A BaseAddCommentActivity opened for the same
            // target id then restores the forward flag, images and text in initWithDraft.
            CommentCache.getInstance().put(commentParam.getTargetId(), new CommentCacheEntry(isAddForward(),
                    getImages(), getEngine2()));
            CommentLauncher.launch(this, commentParam, 1995);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        submit.setOnClickListener(view -> {
            submitComment();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        container.setOnClickListener(view -> {
            // Tapping outside the editor goes through onBackPressed. Unless a submit is under way
            // or done, that caches the draft and sets result 10001.
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1995) {
            // The result is forwarded only when data came back; with null data nothing is set
            // here. Either way this screen finishes once the launched one returns.
            if (data != null) {
                setResult(resultCode, data);
            }
            finish();
        } else {
            // Other request codes, such as 1901 for images and 3001/3003 for mentions, are handled
            // by the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
