/*
 * Screen for forwarding a post with an optional comment and topic. onCreate fills the preview and
 * seeds the rich-text editor. submitForward then validates the text, observes the presenter's
 * forward state and sends a ForwardPostRequest; on success, finishWithResult returns both the new
 * post and the updated original as JSON. The presenter p is used by the title bar's submit
 * callback, and its state observer is replaced on each submit.
 */
package com.vallenix.android.moment.post.forward;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.PostContentFrag;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.blockeditor.BlockEditText;
import com.vallenix.android.moment.topic.Topic;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.List;
import java.util.Locale;

import unnamed.BaseDialog;
import unnamed.CheckInCompleteDialog;
import unnamed.ForwardPostPresenter;
import unnamed.JsonUtils;
import unnamed.PostContentConverter;
import unnamed.PostActions;
import unnamed.RichText;
import unnamed.TextCountWatcher;

@Route("/moment/post/forward")
public class ForwardPostActivity extends BaseActivity {

    /**
     * Filled from the route request and required: onCreate reads it directly.
     */
    @RequestParam
    public Post post;

    /**
     * Optional; when it is null, no topic fragment is added.
     */
    @RequestParam
    public Topic topic;

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.content)
    public BlockEditText content;

    @BindView(R.id.moment_forward_origin_post_panel)
    public View momentForwardOriginPostPanel;
    @BindView(R.id.forward_post_view)
    public ForwardPostView forwardPostView;

    public ForwardPostPresenter p = new ForwardPostPresenter();

    @Override
    public int getLayoutId() {
        return R.layout.moment_forward_post_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PostActions options = new PostActions.Builder()
                .build(this);
        // When postType is 2, the preview shows getOriginPost() instead of the post itself.
        forwardPostView.setPost(post.getPostType() == 2 ? post.getOriginPost() : post, options);

        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public boolean onBackClick() {
                KeyboardUtils.hideSoftInput(content);
                return TitleBar.TitleBarListener.super.onBackClick();
            }

            // Acts as the send action: it hides the keyboard, then submits through p.
            @Override
            public void onRightClick() {
                TitleBar.TitleBarListener.super.onRightClick();
                KeyboardUtils.hideSoftInput(content);
                submitForward(p);
            }
        });

        content.addTextChangedListener(new TextCountWatcher(content, (maxCount, length) -> {
            TextView textCount = findViewById(R.id.text_count);
            // Example: with length 150 and max 140, the counter reads 150/140 with only 150 in
            // red; within the limit it is plain text such as 20/140.
            if ((Integer) length <= (Integer) maxCount) {
                textCount.setText(String.format(Locale.getDefault(), "%d/%d", length, maxCount));
            } else {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(String.valueOf(length));
                spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.fb_red)), 0, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append("/").append(String.valueOf(maxCount));
                textCount.setText(spannableStringBuilder);
            }
            return true;
        }));

        // When postType is 2, the editor starts from that post's own content with
        // prependUserMention applied; otherwise it starts empty apart from the topic.
        if (post.getPostType() == 2) {
            RichText richText = PostContentConverter.toRichText(post);
            PostContentConverter.prependUserMention(richText, post);
            addTopicFrag(richText, topic);
            content.setEngine(richText);
        } else {
            RichText richText = new RichText();
            addTopicFrag(richText, topic);
            content.setEngine(richText);
        }

        // 光标置首
        if (content.getEngine().getSequences().size() > 0) {
            content.post(() -> content.setSelection(0));
        }
        // 弹出键盘
        KeyboardUtils.showSoftInput(content);
    }

    /**
     * Inserts the topic as a type 3 fragment at index 0, so it goes ahead of any content already
     * in richText.
     */
    public final void addTopicFrag(RichText richText, Topic topic) {
        if (topic == null) {
            return;
        }

        PostContentFrag f = new PostContentFrag();
        f.setTopicId(topic.getId());
        f.setDisplay(String.valueOf(StringUtils.format(topic.getName(), null)));
        f.setType(3);

        richText.insert(0, PostContentConverter.toNode(f));
    }

    public final void submitForward(ForwardPostPresenter p) {
        // The length check runs before any observer or request is set up, so text that is too long
        // leaves the presenter untouched.
        if (content.getText() != null && content.getText().length() > 140) {
            ToastUtils.showShort("帖子长度不能大于140");
            return;
        }
        // Earlier observers are removed first so that a repeated submit does not handle each state
        // change more than once.
        p.getForwardState().removeObservers(this);
        p.getForwardState().observe(this, result -> {
            switch (result.getState()) {
                case 0:
                    dialogManager.showProgress(this, "转发中...");
                    break;
                case 1:
                    dialogManager.dismiss();
                    ToastUtils.showShort("转发成功");
                    // Bumps the local forward count so that the original returned under
                    // FORWARD_TARGET_POST includes this forward.
                    post.setForwardNum(post.getForwardNum() + 1);
                    Intent intent = new Intent();
                    Post returnedPost = (Post) result.getData();
                    intent.putExtra(Post.class.getName(), JsonUtils.toJson(returnedPost));
                    intent.putExtra("FORWARD_TARGET_POST", JsonUtils.toJson(post));
                    // The returned post also decides whether the check-in dialog is shown before
                    // the screen finishes.
                    finishWithResult(returnedPost.isCompleteCheckInTask(), RESULT_OK, intent);
                    break;
                case 2:
                    dialogManager.dismiss();
                    ToastUtils.showShort(result.getMessage());
                    break;
            }
        });

        ForwardPostRequest request = new ForwardPostRequest();
        CheckBox checkBox = findViewById(R.id.add_comment);
        request.setAddComment(checkBox.isChecked());
        request.updateWithPost(post);
        List<PostContentFrag> contents = PostContentConverter.toFrags(content.getEngine());
        // An empty editor still sends content: a type 1 fragment that displays 转发 is appended to
        // the list.
        if (TextUtils.isEmpty(content.getText())) {
            PostContentFrag fowardEmpty = new PostContentFrag();
            fowardEmpty.setType(1);
            fowardEmpty.setDisplay("转发");
            contents.add(fowardEmpty);
        }
        request.setContent(contents);
        // Sent after the observer is attached, so the first state update is handled.
        p.forward(request);
    }

    public final void finishWithResult(boolean completeCheckInTask, int resultCode, Intent data) {
        // When true, the result is set and the activity finishes only once the check-in dialog is
        // dismissed; otherwise both happen at once.
        if (completeCheckInTask) {
            BaseDialog dialog = new CheckInCompleteDialog(this, 5);
            dialog.setOnDismissListener(dialogInterface -> {
                setResult(resultCode, data);
                finish();
            });
            dialog.show();
        } else {
            setResult(resultCode, data);
            finish();
        }
    }
}
