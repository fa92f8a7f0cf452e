/*
 * Renders a compact preview of a post inside another view: the author name and text, its images,
 * at most one section chosen by postType, and extra views from PostBindHelper. bindPost drives the
 * other bind methods and sets the whole-view click, which passes the post to
 * options.actionHandler; taps on the text reach the same handler through performClick. A null post
 * hides the view. The view can be bound again with another post, so each bind resets the sections
 * and image decoration left from the previous one.
 */
package com.vallenix.android.moment.post.forward;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Lecture;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.business.moment.utils.PostImageUtil;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.ForwardSecondArticleView;
import com.vallenix.android.moment.lecture.LectureContentView;
import com.vallenix.android.moment.post.question.QuestionPostViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AppContext;
import unnamed.PostBindHelper;
import unnamed.PostContentConverter;
import unnamed.PostBindParams;
import unnamed.RichText;
import unnamed.SpacingDecoration;

public class ForwardPostCommonView extends FbLinearLayout {

    @BindView(R.id.origin_post_content)
    public TextView originPostContent;
    @BindView(R.id.origin_post_images)
    public RecyclerView originImagesView;
    @BindView(R.id.forward_second_article_view)
    public ForwardSecondArticleView originArticleView;
    @BindView(R.id.origin_lecture_view)
    public LectureContentView originLectureView;
    @BindView(R.id.origin_question)
    public View originQuestionContainer;
    @BindView(R.id.origin_jpb_extra_container)
    public View originJpbExtraView;
    @BindView(R.id.origin_extra_container)
    public View originExtraView;

    public ForwardPostCommonView(Context context) {
        this(context, null);
    }

    public ForwardPostCommonView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForwardPostCommonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInflate(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.onInflate(context, inflater, attrs);
        // With attachToRoot set to true, inflate returns this view, so ButterKnife binds the
        // fields on this view.
        View v = inflater.inflate(R.layout.moment_forward_post_common_view, this, true);
        ButterKnife.bind(v);
    }


    public void bindPost(Post post, PostBindParams options) {
        // With no post, the view is hidden and its click handler dropped, so a stale tap cannot
        // act on an earlier post.
        if (post == null) {
            setVisibility(GONE);
            setOnClickListener(null);
        } else {
            setVisibility(VISIBLE);
            bindPostContent(post, options);
            bindImages(post, options);
            // All three sections are hidden first so that a section from a previous bind does not
            // stay visible. Then postType 3, 4 or 5 shows the question, article or lecture
            // section; any other type shows none.
            originQuestionContainer.setVisibility(GONE);
            originArticleView.setVisibility(GONE);
            originLectureView.setVisibility(GONE);
            if (post.getPostType() == 3) {
                bindQuestion(post.getQuestion());
            } else if (post.getPostType() == 4) {
                bindArticle(post.getArticleSummary());
            } else if (post.getPostType() == 5) {
                bindLecture(post.getLecture());
            }
            PostBindHelper.bindExtraViews(post, originExtraView, originJpbExtraView, null, options);
            // Set after bindPostContent. The text's listener calls performClick, which runs this
            // handler when the text is tapped.
            setOnClickListener(v -> {
                options.actionHandler.apply(post);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * A missing summary hides the article view, so a postType 4 post without one shows no section.
     */
    public final void bindArticle(Article articleSummary) {
        if (articleSummary == null) {
            originArticleView.setVisibility(GONE);
        } else {
            originArticleView.setVisibility(VISIBLE);
            originArticleView.bind(articleSummary);
        }
    }

    public final void bindPostContent(Post post, PostBindParams options) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // Builds a bold black prefix such as Name：. The spans cover only the name and colon,
        // because they are set before the post text is appended and their end is exclusive.
        stringBuilder.append(post.getUserInfo().getDisplayName()).append("：");
        stringBuilder.setSpan(new ForegroundColorSpan(AppContext.get().getResources().getColor(R.color.fb_black)), 0, stringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, stringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        RichText richText = PostContentConverter.toRichText(post);
        stringBuilder.append(richText.toText());

        // Needed so that clickable spans in the rich text respond to taps.
        originPostContent.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableStringBuilder spanned = PostBindHelper.appendTailInfo(post, stringBuilder, "转发", options);
        if (post.getTailInfo() != null && !TextUtils.isEmpty(post.getTailInfo().getText())) {
            // 有尾部信息时不限制行数
            originPostContent.setMaxLines(Integer.MAX_VALUE);
        } else {
            originPostContent.setMaxLines(3);
        }
        originPostContent.setOnClickListener(v -> {
            performClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        originPostContent.setVisibility(VISIBLE);
        originPostContent.setText(spanned);
    }

    public final void bindImages(Post post, PostBindParams displayOptions) {
        // Removes the decoration added by the previous bind, so spacing does not build up when the
        // view is bound again.
        if (originImagesView.getItemDecorationCount() > 0) {
            originImagesView.removeItemDecorationAt(0);
        }
        // PostImageUtil.spacing is used for both the horizontal and the vertical gaps between
        // images.
        SpacingDecoration.Builder decorationBuilder = new SpacingDecoration.Builder();
        decorationBuilder.horizontalSpacing(PostImageUtil.spacing);
        decorationBuilder.verticalSpacing(PostImageUtil.spacing);
        originImagesView.addItemDecoration(decorationBuilder.build());

        // Image taps go to displayOptions.imageCallback.
        PostBindHelper.bindImages(originImagesView, post, displayOptions.imageCallback);
    }

    /**
     * A missing lecture leaves the section hidden, in the same way as bindArticle and
     * bindQuestion.
     */
    public final void bindLecture(Lecture lecture) {
        if (lecture == null) {
            originLectureView.setVisibility(GONE);
            return;
        }
        originLectureView.setVisibility(VISIBLE);
        originLectureView.bindLecture(lecture);
    }

    /**
     * The question container is bound through a new QuestionPostViewHolder on each call.
     */
    public final void bindQuestion(Question question) {
        if (question == null) {
            originQuestionContainer.setVisibility(GONE);
        } else {
            originQuestionContainer.setVisibility(VISIBLE);
            new QuestionPostViewHolder(originQuestionContainer).bind(question);
        }
    }
}
