/*
 * Connects PostContentCommonView's annotated fields to the views of its inflated layout and later
 * clears them. ButterKnife.bind(this) in the view's constructor finds this class by the target's
 * class name plus "_ViewBinding" and runs this constructor. The constructor looks each view up by
 * id in source and casts it to the field's type. unbind nulls the fields and may run only once per
 * instance.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.lecture.LectureContentView;
import com.vallenix.android.moment.post.forward.ForwardPostView;
import com.vallenix.android.moment.ui.expandable.HorizontalExpandableTextView;

import unnamed.ViewBinder;

public class PostContentCommonView_ViewBinding implements Unbinder {
    /**
     * Holds the bound view until unbind and is null afterwards, which is how a repeated unbind is
     * detected.
     */
    public PostContentCommonView target;

    @UiThread
    public PostContentCommonView_ViewBinding(PostContentCommonView target, View source) {
        this.target = target;

        target.content = ViewBinder.findRequiredViewAsType(source, R.id.content, "field 'content'", HorizontalExpandableTextView.class);
        target.recyclerView = ViewBinder.findRequiredViewAsType(source, R.id.images, "field 'recyclerView'", RecyclerView.class);
        target.postContentContainer = ViewBinder.findRequiredView(source, R.id.post_content_container, "field 'postContentContainer'");
        target.videoGroup = ViewBinder.findRequiredView(source, R.id.video_group, "field 'videoGroup'");
        target.videoCover = ViewBinder.findRequiredViewAsType(source, R.id.video_cover, "field 'videoCover'", ImageView.class);
        target.forwardPostContainer = ViewBinder.findRequiredViewAsType(source, R.id.forward_post_container, "field 'forwardPostContainer'", ViewGroup.class);
        target.forwardPostView = ViewBinder.findRequiredViewAsType(source, R.id.forward_post_view, "field 'forwardPostView'", ForwardPostView.class);
        target.questionPost = ViewBinder.findRequiredView(source, R.id.question_post, "field 'questionPost'");
        target.questionPostContent = ViewBinder.findRequiredViewAsType(source, R.id.question_post_content, "field 'questionPostContent'", ViewStub.class);
        target.forwardArticleView = ViewBinder.findRequiredViewAsType(source, R.id.forward_article_view, "field 'forwardArticleView'", ForwardArticleView.class);
        target.lectureView = ViewBinder.findRequiredViewAsType(source, R.id.lecture_view, "field 'lectureView'", LectureContentView.class);
        target.postFrom = ViewBinder.findRequiredViewAsType(source, R.id.from, "field 'postFrom'", TextView.class);

        target.extraContainer = ViewBinder.findRequiredView(source, R.id.extra_container, "field 'extraContainer'");
        target.jpbExtraContainer = ViewBinder.findRequiredView(source, R.id.jpb_extra_container, "field 'jpbExtraContainer'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PostContentCommonView target = this.target;
        // A second call throws IllegalStateException instead of doing nothing, because the first
        // call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the view's nulled fields would fail any later bind call, so the view must not
        // be bound again.
        target.content = null;
        target.recyclerView = null;

        target.postContentContainer = null;
        target.videoGroup = null;
        target.videoCover = null;
        target.forwardPostContainer = null;
        target.forwardPostView = null;
        target.questionPost = null;
        target.questionPostContent = null;
        target.forwardArticleView = null;
        target.lectureView = null;
        target.extraContainer = null;
        target.jpbExtraContainer = null;
    }
}
