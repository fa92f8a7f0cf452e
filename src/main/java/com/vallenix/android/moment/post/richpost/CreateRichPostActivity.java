/*
 * Lets the user write a post with a title and formatted text, then publishes it to the community
 * given by the route. The toolbar buttons apply bold and alignment in the editor. The title bar's
 * right button runs publish(), which checks the input, builds the request and shows a progress
 * dialog. The publisher answers through two observed streams. On success the dialog closes and the
 * post goes back as JSON under Post's class name with RESULT_OK. On failure the dialog closes and
 * the editor stays open for another try.
 */
package com.vallenix.android.moment.post.richpost;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.CommunityInfo;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.databinding.MomentCreateRichPostActivityBinding;
import com.vallenix.android.moment.post.create.PostRequest;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import java.util.ArrayList;

import unnamed.JsonUtils2;
import unnamed.PostPublisher;

/**
 * The rich post editor that the post editor's rich-post button opens: a title and styled text
 * (bold, alignment), published to the given community as HTML; the published post goes back to
 * the post editor as its result.
 */
@Route("/moment/post/rich/create")
public class CreateRichPostActivity extends BaseActivity {

    @RequestParam
    public CommunityInfo communityInfo;
    @RequestParam
    public long campCommunityId;
    @RequestParam
    public String pageId;

    @ViewBinding
    public MomentCreateRichPostActivityBinding binding;

    public PostPublisher publisher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a community there is nowhere to publish, and the publisher below needs its id,
        // so the screen closes at once.
        if (communityInfo == null) {
            ToastUtils.showShort("获取圈子信息失败");
            finish();
            return;
        }
        binding.style.setOnClickListener(v -> binding.editor.setBold());
        binding.alignLeft.setOnClickListener(v -> binding.editor.setAlign("left"));
        binding.alignCenter.setOnClickListener(v -> binding.editor.setAlign("center"));
        binding.alignFull.setOnClickListener(v -> binding.editor.setAlign("justify"));
        publisher = new PostPublisher(communityInfo.getId());
        // Each of the two observers dismisses the progress dialog that publish() opened.
        publisher.getPostResult().observe(this, post -> {
            getDialogManager().dismissProgress();
            ToastUtils.showShort("发布成功");
            Intent data = new Intent();
            data.putExtra(Post.class.getName(), JsonUtils2.toJson(post));
            setResult(Activity.RESULT_OK, data);
            finish();
        });
        publisher.getError().observe(this, e -> {
            getDialogManager().dismissProgress();
            ToastUtils.showShort("发布失败");
        });
        binding.titleBar.setRightText("发布");
        binding.titleBar.setListener(new TitleBar.Callback() {
            @Override
            public void onRightClick() {
                TitleBar.Callback.super.onRightClick();
                publish();
            }
        });
    }

    public final void publish() {
        String title = binding.title.getText().toString().trim();
        // The title is trimmed but the editor text is not, so a body of only spaces passes this
        // check.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(binding.editor.getText())) {
            ToastUtils.showShort("标题和内容不能为空");
            return;
        }
        PostRequest request = new PostRequest();
        request.setCommunityId(communityInfo.getId());
        request.setCampCommunityId(campCommunityId);
        request.setInputChannel(1);
        // The escaped title goes first as an h3 heading, so characters such as & or < stay text.
        // For example, the title "A&B" becomes <h3>A&amp;B</h3>, placed ahead of the editor's
        // HTML.
        request.setContent("<h3>" + Html.escapeHtml(title) + "</h3>" + binding.editor.getHtml());
        getDialogManager().showProgress(this, "正在发表");
        // No images are attached, since the list is empty.
        publisher.publish(request, new ArrayList<>(), pageId);
    }
}
