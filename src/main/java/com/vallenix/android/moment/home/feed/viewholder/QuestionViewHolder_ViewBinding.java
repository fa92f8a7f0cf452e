/*
 * Looks up the sixteen child views of a question item by the ids QuestionViewHolder's @BindView
 * fields name, and assigns each one with a class-checked lookup. The constructor is marked for the
 * UI thread and needs source to hold the inflated question layout. Each lookup carries a
 * description string naming the field it fills. No view here is bound with the untyped lookup, not
 * even the containers.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import unnamed.ViewBinder;

public class QuestionViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public QuestionViewHolder_ViewBinding(QuestionViewHolder target, View source) {
        target.avatarView = ViewBinder.findViewAs(source, R.id.avatar, "field 'avatarView'", ImageView.class);
        target.vipIcon = ViewBinder.findViewAs(source, R.id.vip_icon, "field 'vipIcon'", ImageView.class);
        target.nameView = ViewBinder.findViewAs(source, R.id.name, "field 'nameView'", TextView.class);
        target.authView = ViewBinder.findViewAs(source, R.id.auth, "field 'authView'", TextView.class);
        target.priceView = ViewBinder.findViewAs(source, R.id.price_view, "field 'priceView'", TextView.class);
        target.freeView = ViewBinder.findViewAs(source, R.id.free_view, "field 'freeView'", TextView.class);
        target.questionTitleView = ViewBinder.findViewAs(source, R.id.question_item_title,
                "field 'questionTitleView'", TextView.class);
        // Typed as ViewGroup so bindContent can hide the content text and image together through
        // one visibility call.
        target.questionContentContainer = ViewBinder.findViewAs(source, R.id.question_content_container,
                "field 'questionContentContainer'", ViewGroup.class);
        target.questionImgView = ViewBinder.findViewAs(source, R.id.question_item_img,
                "field 'questionImgView'", ImageView.class);
        target.questionContentView = ViewBinder.findViewAs(source, R.id.question_item_content,
                "field 'questionContentView'", TextView.class);
        target.readCountView = ViewBinder.findViewAs(source, R.id.read_count_view,
                "field 'readCountView'", TextView.class);
        target.commentCountView = ViewBinder.findViewAs(source, R.id.comment_count_view,
                "field 'commentCountView'", TextView.class);
        target.likeCountView = ViewBinder.findViewAs(source, R.id.like_count_view,
                "field 'likeCountView'", TextView.class);
        target.likeAnimView = ViewBinder.findViewAs(source, R.id.like_anim_view,
                "field 'likeAnimView'", ImageView.class);
        target.vipIconLand = ViewBinder.findViewAs(source, R.id.vip_icon_land, "field 'vipIconLand'", ImageView.class);
        // The feedback view is typed as ImageView here, whereas the post header binds its feedback
        // view as a plain View.
        target.feedbackView = ViewBinder.findViewAs(source, R.id.feedback, "field 'feedbackView'", ImageView.class);
    }

    /**
     * Empty, so unbinding clears none of the holder's fields.
     */
    @Override
    public void unbind() {
    }
}
