/*
 * Full-screen variant of the add-comment screen. It hands its layout and bound views to
 * BaseAddCommentActivity through the abstract getters. The base class does the draft restore,
 * image picking, mentions and sending. The only addition here is a title bar whose right button
 * submits the comment.
 */
package com.vallenix.android.moment.comment.add;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.blockeditor.BlockEditText;
import com.vallenix.android.router.annotation.Route;

/**
 * 全屏模式添加评论。
 */
@Route("/moment/comment/add/large_mode")
public class AddCommentLargeModeActivity extends BaseAddCommentActivity {

    @BindView(R.id.images)
    public RecyclerView imagesView;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.content)
    public BlockEditText contentView;
    @BindView(R.id.add_forward)
    public CheckBox addForwardView;
    @BindView(R.id.choose_pic)
    public View choosePic;
    @BindView(R.id.at)
    public View atView;
    @BindView(R.id.topic)
    public View topicView;

    @Override
    public int getLayoutId() {
        return R.layout.moment_add_comment_large_mode_activity;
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

        // The title bar's right button is the only submit control in this layout. It runs the
        // interface's default right-click handling first and then submitComment from the base
        // class.
        titleBar.setCallback(new TitleBar.Callback() {
            @Override
            public void onRightClick() {
                TitleBar.Callback.super.onRightClick();
                submitComment();
            }
        });
    }
}
