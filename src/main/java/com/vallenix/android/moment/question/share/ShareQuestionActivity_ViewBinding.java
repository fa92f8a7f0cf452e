/*
 * Connects ShareQuestionActivity's title bar, editor, question card container and the card's
 * ViewStub by view id. Typed fields are found with a cast to the given class. The card container
 * is a plain View and needs no cast. The quoted strings name each field for the lookup helper's
 * messages.
 */
package com.vallenix.android.moment.question.share;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.blockeditor.BlockEditText;

import unnamed.ViewBinder;

public class ShareQuestionActivity_ViewBinding implements Unbinder {
    public ShareQuestionActivity target;

    @UiThread
    public ShareQuestionActivity_ViewBinding(ShareQuestionActivity target, View source) {
        this.target = target;

        target.titleBar = ViewBinder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.content = ViewBinder.findRequiredViewAsType(source, R.id.content, "field 'content'", BlockEditText.class);
        target.questionPost = ViewBinder.findRequiredView(source, R.id.question_post, "field 'questionPost'");
        // The stub reference is valid only until it is inflated, which is why showQuestionPost
        // checks getParent before inflating.
        target.questionPostContent = ViewBinder.findRequiredViewAsType(source, R.id.question_post_content, "field 'questionPostContent'", ViewStub.class);
    }

    @Override
    public void unbind() {
    }
}
