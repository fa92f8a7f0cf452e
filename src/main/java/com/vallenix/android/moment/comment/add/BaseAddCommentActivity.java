/*
 * Shared base for the add-comment screens. Subclasses supply their views through abstract getters,
 * and this class does the rest: it restores a draft from CommentCache, wires image picking and the
 * @ and topic pickers, sends through CommentPresenter and logs an analytics event. onCreate
 * restores the draft and the RichText engine, then observes the presenter's comment state.
 * submitComment starts sending and sets published; the observer clears it on failure, or finishes
 * with the new comment on success. Backing out while not published caches the draft under
 * commentParam's target id and sets result 10001.
 */
package com.vallenix.android.moment.comment.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.PostContentFrag;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.blockeditor.BlockEditText;
import com.vallenix.android.moment.comment.CommentParam;
import com.vallenix.android.moment.comment.data.Comment;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.router.annotation.RequestParam;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ImageAdapter;
import unnamed.CommentCacheEntry;
import unnamed.PlainText;
import unnamed.RouteRequest;
import unnamed.BaseDialog;
import unnamed.PostContentConverter;
import unnamed.RichText;
import unnamed.Router;
import unnamed.CollectionUtils;
import unnamed.GridSpacingDecoration;
import unnamed.CommentCache;
import unnamed.CommentPresenter;
import unnamed.TopicMentionHelper;
import unnamed.EventTracker;
import unnamed.LogEventBuilder;
import unnamed.CheckInCompleteDialog;

public abstract class BaseAddCommentActivity extends BaseActivity {

    /**
     * Read from onCreate on, so it must be non-null by then. Its target id keys the draft cache
     * and is sent with the comment, and its page id, hint and add-forward default feed setup.
     */
    @RequestParam
    public CommentParam commentParam;
    public CommentPresenter presenter;
    public TopicMentionHelper mentionHelper;
    public ImageAdapter imageAdapter;
    /**
     * The rich text that submitComment converts into post fragments. It is the draft's engine or a
     * new one, and the same object is handed to the content view in initEngineWithTopics.
     */
    public RichText engine;

    // 是否已提交评论。
    public boolean published;

    public abstract RecyclerView getImagesView();
    public abstract BlockEditText getContentView();
    public abstract CheckBox getAddForwardView();
    public abstract View getChoosePic();
    public abstract View getAtView();
    public abstract View getTopicView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring the draft first creates the engine that TopicMentionHelper is built with, and
        // fills the image grid and forward box before the listeners are wired.
        engine = initWithDraft();

        mentionHelper = new TopicMentionHelper(this, getContentView(), engine);
        bindClickListeners();

        presenter = new CommentPresenter(commentParam.getPageId());
        // Status 0 means sending and shows progress, 2 means failure and 1 means success; any
        // other value is ignored.
        presenter.getCommentState(true).observe(this, (result) -> {
            switch (result.getStatus()) {
                case 0:
                    dialogManager.showProgress(this, "");
                    break;
                case 2:
                    dialogManager.dismissProgress();
                    // Clearing the flag lets a later back press cache the draft again after a
                    // failed send.
                    published = false;
                    ToastUtils.showShort("评论失败");
                    break;
                case 1:
                    dialogManager.dismissProgress();
                    // 发送评论成功之后，删除草稿。
                    CommentCache.getInstance().remove(commentParam.getTargetId());
                    // A null comment in the success result still closes the screen, but without
                    // RESULT_OK data.
                    Comment comment = (Comment) result.getData();
                    if (comment != null) {
                        finishWithComment(comment);
                    } else {
                        finish();
                    }
                    break;
            }
        });

        // Each message from the presenter calls showProgress again with that text while a send is
        // running.
        presenter.getProgressMessage().observe(this, message -> getDialogManager().showProgress(BaseAddCommentActivity.this, message));
    }

    public final void bindClickListeners() {
        getAtView().setOnClickListener(v -> {
            mentionHelper.openAtPicker(false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        getTopicView().setOnClickListener(v -> {
            if (mentionHelper.getSelectedTopicIds().size() >= 3) {  // 最多添加三个话题。
                ToastUtils.showShort(R.string.moment_most_topic_tip);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            mentionHelper.openTopicPicker(false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Example: with no cached draft, the grid starts empty, the forward box follows
     * commentParam.isAddForward() and a new RichText is created. With a draft, its images, forward
     * flag and engine are reused, and a draft whose engine is null still gets a new RichText.
     */
    public final RichText initWithDraft() {
        CommentCacheEntry draft = CommentCache.getInstance().get(commentParam.getTargetId());
        setupImages(draft == null ? new ArrayList<>() : draft.images);
        setAddForward(draft == null ? commentParam.isAddForward() : draft.addForward);
        RichText draftEngine;
        if (draft == null || draft.engine == null) {
            draftEngine = new RichText();
        } else {
            draftEngine = draft.engine;
        }
        // The hint always comes from commentParam, even when a draft is restored; an empty hint
        // leaves the layout's hint in place.
        initEngineWithTopics(commentParam.getHint(), draftEngine);
        return draftEngine;
    }

    public final void initEngineWithTopics(String hint, RichText draftEngine) {
        if (!TextUtils.isEmpty(hint)) {
            getContentView().setHint(hint);
        }
        if (draftEngine != null) {
            getContentView().setEngine(draftEngine);
        }
        getContentView().requestFocus();
    }

    public final void setAddForward(boolean addForward) {
        getAddForwardView().setChecked(addForward);
    }

    /**
     * The item decoration is added only once, so calling it again after picking images keeps the
     * spacing.
     */
    public final void setupImages(List<Image> images) {
        if (images == null) {
            images = new ArrayList<>();
        }

        final RecyclerView imagesView = getImagesView();
        // A three-column vertical grid, matching the limit of 3 images passed to the picker.
        imagesView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        if (imagesView.getItemDecorationCount() == 0) {
            imagesView.addItemDecoration(new GridSpacingDecoration(3, 6, 6));
        }
        // Each call builds a new adapter, so a picker result replaces the previous selection
        // rather than adding to it.
        imageAdapter = new ImageAdapter(images);
        imagesView.setAdapter(imageAdapter);

        // The list is copied into an effectively final local so the lambda can capture it. The
        // picker receives the current selection as its images param.
        List<Image> finalImages = images;
        getChoosePic().setOnClickListener(v -> {
            RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
            builder.uri("/moment/images/pick");
            builder.addParam("images", finalImages);
            // Request code 1901 is matched in onActivityResult to bring the chosen images back.
            builder.addParam("maxImagesCount", 3);
            builder.requestCode(1901);
            RouteRequest request = builder.build();
            Router.getInstance().open(this, request);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1901) { // 选择图片的返回数据处理。
            if (data != null) {
                // Images come back under the Image class name as key. A missing extra yields null,
                // which setupImages turns into an empty grid. The raw cast assumes the extra is an
                // ArrayList of Image.
                Serializable imagesSerializeObject  = data.getSerializableExtra(Image.class.getName());
                setupImages((ArrayList) imagesSerializeObject);
            }
        } else if (requestCode == 3001 || requestCode == 3003){ // @ 好友和话题的选择数据返回。
            // Codes 3001 and 3003 are passed unchanged to mentionHelper, including a null data.
            mentionHelper.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 提交评论。
     */
    public void submitComment() {
        // Example: empty text with one image passes the check, gets a type-1 fragment displaying
        // "图片评论" inserted at the front of the engine, and is sent. Empty text with no images only
        // shows the toast and sends nothing.
        AppCompatEditText engineView = getContentView();
        List<Image> images = getImages();

        // Emptiness is judged from the view's text, while the content that is sent comes from the
        // engine field.
        boolean emptyEngine = TextUtils.isEmpty(engineView.getText());
        if (emptyEngine && CollectionUtils.isEmpty(images)) {
            ToastUtils.showShort("帖子不能为空");
            return;
        }

        // 允许文本为空的评论数据提交。
        if (emptyEngine) {
            PostContentFrag content = new PostContentFrag();
            content.setDisplay("图片评论");
            content.setType(1);
            // Inserting at index 0 means an image-only comment still carries one text fragment.
            engine.add(0, new PlainText(content));
        }

        List<PostContentFrag> contentFrags = PostContentConverter.toFrags(engine);
        // The outcome of this call is reported through the comment state observed in onCreate, not
        // returned here.
        presenter.addComment(contentFrags, images, commentParam.getTargetId(),
                commentParam.getTargetType(), commentParam.getReferCommentId(),
                commentParam.getReqId(), commentParam.getTopicId(), isAddForward());

        // Set right after sending starts and cleared on failure, so backing out while sending or
        // after success skips draft caching and result 10001.
        published = true;
        // The event is logged as soon as sending starts, before success or failure is known.
        reportPublish(images, emptyEngine, contentFrags);
    }

    public boolean isAddForward() {
        return getAddForwardView().isChecked();
    }

    /**
     * Reads the engine back from the content view; this is what the draft cache stores.
     */
    public RichText getEngine2() {
        return getContentView().getEngine();
    }

    public List<Image> getImages() {
        // A null list from the adapter becomes an empty one, so callers can check, cache and send
        // it without null checks.
        List<Image> images = imageAdapter.getImages();
        if (images == null) {
            images = new ArrayList<>();
        }
        return images;
    }

    @Override
    public void onBackPressed() {
        // Once a submit has started or succeeded, published is true and neither the draft nor
        // result 10001 is stored.
        if (!published) {
            Intent intent = new Intent();
            intent.putExtra("targetId", commentParam.getTargetId());
            // 把编辑中的草稿缓存到内存中。
            CommentCache.getInstance().put(commentParam.getTargetId(), new CommentCacheEntry(isAddForward(),
                    getImages(), getEngine2()));

            // Result code 10001 with the target id extra is set only on this draft-saving path.
            setResult(10001, intent);
        }
        super.onBackPressed();
    }

    /**
     * 返回发布的评论对象数据并且关闭当前页面。
     */
    public final void finishWithComment(@NonNull Comment comment) {
        Intent intent = new Intent();
        // The comment is put in the result under the Comment class name as key.
        intent.putExtra(Comment.class.getName(), comment);
        setResult(Activity.RESULT_OK, intent);

        // 处理任务完成的数据情况。
        if (comment.isCompleteCheckInTask()) {
            // When the check-in task is complete, finishing waits until the dialog, constructed
            // with 4, is dismissed. RESULT_OK has already been set on both paths.
            BaseDialog taskCompleteDialog = new CheckInCompleteDialog(this, 4);
            taskCompleteDialog.setOnDismissListener(d -> {
                finish();
            });
            taskCompleteDialog.show();
        } else {
            finish();
        }
    }

    /**
     * Example: two images, non-empty text and one type-4 fragment give publish_type "图片评论,文字评论,@".
     * An image-only comment gives "图片评论", since its inserted placeholder is type 1 and adds
     * nothing.
     */
    public final void reportPublish(List<Image> images, boolean isTextEmpty, List<PostContentFrag> contentFrags) {
        StringBuilder publishTypeBuilder = new StringBuilder();
        if (CollectionUtils.isNotEmpty(images)) {
            publishTypeBuilder.append("图片评论").append(",");
        }
        if (!isTextEmpty) {
            publishTypeBuilder.append("文字评论").append(",");
        }

        boolean havePublishAtOrTopicInfo = false;
        boolean havePublishTopic = false;
        // Fragment type 3 marks a topic and type 4 an @ mention; any number of either adds its
        // label only once.
        for (PostContentFrag contentFrag: contentFrags) {
            if (contentFrag.getType() == 3) {
                havePublishTopic = true;

            } else if (contentFrag.getType() == 4) {
                havePublishAtOrTopicInfo = true;

            }
        }

        if (havePublishAtOrTopicInfo) {
            publishTypeBuilder.append("@").append(",");
        }
        if (havePublishTopic) {
            publishTypeBuilder.append("话题").append(",");
        }

        // Each label ends with a comma, so dropping the last character removes the trailing one.
        // With no labels the string stays empty and is logged as such.
        if (publishTypeBuilder.length() > 0) {
            // 删除最后一个逗号。
            publishTypeBuilder.deleteCharAt(publishTypeBuilder.length() - 1);
        }

        EventTracker builder = LogEventBuilder.getInstance();
        // The shared builder is reset first, so params from an earlier event do not carry into
        // this one.
        builder.reset();
        builder.addParam("current_page", commentParam.getSubjectName());
        builder.addParam("publish_type", publishTypeBuilder.toString());
        builder.logEvent("fb_discovery_comment");
    }
}
