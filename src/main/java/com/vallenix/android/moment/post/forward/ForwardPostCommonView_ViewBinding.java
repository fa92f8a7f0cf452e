/*
 * Wires the child views of a ForwardPostCommonView to its public fields by looking up each id in a
 * source view, and nulls those fields again on unbind. The constructor fills the fields, so they
 * hold views only after it has run. unbind works once per binding; a second call finds target
 * already null and throws.
 */
package com.vallenix.android.moment.post.forward;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.ForwardSecondArticleView;
import com.vallenix.android.moment.lecture.LectureContentView;

import unnamed.ViewBinder;

public class ForwardPostCommonView_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by unbind; a null value means the bindings were already
     * released.
     */
    public ForwardPostCommonView target;

    @UiThread
    public ForwardPostCommonView_ViewBinding(ForwardPostCommonView target, View source) {
        this.target = target;

        // The quoted text names the field being filled; it is passed to ViewBinder with the id
        // and, for typed lookups, the class the view is expected to have.
        target.originPostContent = ViewBinder.findTypedView(
                source, R.id.origin_post_content, "field 'originPostContent'", TextView.class);
        target.originImagesView = ViewBinder.findTypedView(
                source, R.id.origin_post_images, "field 'originImagesView'", RecyclerView.class);
        // The question container and the two extra containers use the untyped lookup, so no class
        // is passed for them and their fields receive a plain View.
        target.originQuestionContainer = ViewBinder.findView(
                source, R.id.origin_question, "field 'originQuestionContainer'");
        target.originArticleView = ViewBinder.findTypedView(
                source,
                R.id.forward_second_article_view,
                "field 'originArticleView'",
                ForwardSecondArticleView.class);
        target.originLectureView = ViewBinder.findTypedView(
                source,
                R.id.origin_lecture_view,
                "field 'originLectureView'",
                LectureContentView.class);
        target.originExtraView = ViewBinder.findView(
                source, R.id.origin_extra_container, "field 'originExtraView'");
        target.originJpbExtraView = ViewBinder.findView(
                source, R.id.origin_jpb_extra_container, "field 'originJpbExtraView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is nulled, so its views can still be
        // cleared after this binding lets go of it.
        ForwardPostCommonView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the view fields, so any repeated unbind reaches the exception above.
        this.target = null;

        target.originPostContent = null;
        target.originImagesView = null;
        target.originQuestionContainer = null;
        target.originArticleView = null;
        target.originLectureView = null;
        target.originExtraView = null;
        target.originJpbExtraView = null;
    }
}
