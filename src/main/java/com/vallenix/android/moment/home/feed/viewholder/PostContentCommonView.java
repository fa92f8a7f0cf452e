/*
 * Renders an ordinary feed post as an expandable text block, plus whichever attachment the post
 * carries (image grid, video cover, forwarded post, question, forwarded article or lecture) and a
 * "from" line with extras. The owner calls setStyle first, which only stores the style fields, and
 * then bind, which reads them. bind sets the line limit and text style, builds the text through
 * bindContent and bindText, and then either hides every attachment when hideContent is set or lets
 * each bind* method decide its own view from the post's type and data. The video, forwarded-post,
 * question, article and lecture methods set visibility in both branches, so a rebind does not keep
 * an earlier post's attachment showing.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Lecture;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.utils.PostImageUtil;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.lecture.LectureContentView;
import com.vallenix.android.moment.post.forward.ForwardPostView;
import com.vallenix.android.moment.post.question.QuestionPostViewHolder;
import com.vallenix.android.moment.ui.expandable.HorizontalExpandableTextView;

import java.util.List;

import unnamed.BiConsumerLauncher;
import unnamed.CollectionUtils2;
import unnamed.ConstraintSetHelper;
import unnamed.DensityUtils2;
import unnamed.ExpandListener;
import unnamed.ImageLoader;
import unnamed.MomentIconSpans;
import unnamed.PostBindParams;
import unnamed.PostTextFactory;
import unnamed.PostViewUtils;
import unnamed.RichText;
import unnamed.SpacingDecoration;
import unnamed.StringUtils2;
import unnamed.TailTracker;
import unnamed.TypedRequestBuilder;

public class PostContentCommonView extends FbLinearLayout {

    @BindView(R.id.post_content_container)
    public View postContentContainer;
    @BindView(R.id.content)
    public HorizontalExpandableTextView content;
    @BindView(R.id.images)
    public RecyclerView recyclerView;

    @BindView(R.id.video_group)
    public View videoGroup;
    @BindView(R.id.video_cover)
    public ImageView videoCover;

    // 转发帖子
    @BindView(R.id.forward_post_container)
    public ViewGroup forwardPostContainer;
    @BindView(R.id.forward_post_view)
    public ForwardPostView forwardPostView;

    // 提问帖子
    @BindView(R.id.question_post)
    public View questionPost;
    @BindView(R.id.question_post_content)
    public ViewStub questionPostContent;

    @BindView(R.id.forward_article_view)
    public ForwardArticleView forwardArticleView;

    @BindView(R.id.lecture_view)
    public LectureContentView lectureView;

    @BindView(R.id.extra_container)
    public View extraContainer;
    @BindView(R.id.jpb_extra_container)
    public View jpbExtraContainer;

    @BindView(R.id.from)
    public TextView postFrom;

    /**
     * Style values from setStyle. A color of 0, or a value of 0 or less for spacing, size or
     * maxLines, means "leave the layout default".
     */
    public boolean hideContent;
    public int textColor;
    public int lineSpacing;
    public int textSize;
    public int maxLines;
    public boolean hideFrom;
    public boolean expandable;

    public PostContentCommonView(Context context) {
        this(context, null);
    }

    public PostContentCommonView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostContentCommonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.moment_post_content_common_view, this);
        ButterKnife.bind(this);
    }

    /**
     * The text is bound even under hideContent. applyMaxLines and applyTextStyle run before
     * bindText so the text view already has its limits when the text arrives. isCircleScene is
     * true whenever params.source is non-null, and the same test picks the scene label used for
     * tail tracking below.
     */
    public void bind(Post post, PostBindParams params) {
        applyMaxLines(post);
        applyTextStyle(content.getContentView());
        bindText(post, params, params.source != null);
        if (hideContent) {
            recyclerView.setVisibility(View.GONE);
            videoGroup.setVisibility(View.GONE);
            forwardPostContainer.setVisibility(View.GONE);
            questionPost.setVisibility(View.GONE);
            forwardArticleView.setVisibility(View.GONE);
            lectureView.setVisibility(View.GONE);
            postFrom.setVisibility(View.GONE);
            PostViewUtils.hideExtras(extraContainer, jpbExtraContainer);
        } else {
            bindRecyclerView(post, params);
            bindVideo(post);
            bindForwardPost(post, params);
            bindQuestion(post);
            bindForwardArticle(post);
            bindLecture(post);

            PostViewUtils.bindFrom(post, postFrom, params);
            PostViewUtils.bindExtras(post, extraContainer, jpbExtraContainer, postFrom, params);

            // hideFrom is checked after bindFrom and bindExtras because both receive postFrom and
            // can change it; checking it earlier could be undone by them.
            if (hideFrom) {
                postFrom.setVisibility(View.GONE);
            }
        }

        // Tail info is tracked whether or not content is hidden, with the first label for a
        // non-null params.source and the second otherwise.
        if (post.getTailInfo() != null) {
            TailTracker.track(post.getTailInfo().getUrl(), params.source != null ? "圈子feed流" : "个人空间页");
        }
    }

    /**
     * When expandable is set, content.setContent gets a callback that rebuilds the text for the
     * requested state. Expanded text comes from createExpandedText together with its offset, and
     * collapsed text from createText with offset 0. Otherwise the collapsed text goes to the
     * consumer at once. The consumer subtracts the offset from its builder length to find where
     * the text's links begin (see bindText).
     */
    public final void bindContent(Post post, BiConsumerLauncher<CharSequence, Integer> consumer) {
        if (expandable) {
            content.setContent(post.getContent(), expand -> {
                RichText text;
                int offset;
                if (expand) {
                    PostTextFactory.Result result = PostTextFactory.createExpandedText(post);
                    text = result.text;
                    offset = result.offset;
                } else {
                    text = PostTextFactory.createText(post);
                    offset = 0;
                }
                consumer.accept(text.build(), offset);
            });
        } else {
            consumer.accept(PostTextFactory.createText(post).build(), 0);
        }
    }

    /**
     * Show type 1 ignores the maxLines style: 7 or more pictures give 1 line, fewer or none give
     * 3. For other show types a positive maxLines wins, else 7. For example, show type 1 with 9
     * pictures gives 1 line, and another show type with maxLines 0 gives 7. The detail view passes
     * Integer.MAX_VALUE, which is positive, so its text is unlimited unless the show type is 1.
     */
    public final void applyMaxLines(Post post) {
        if (post.getShowType() == 1) {
            List<Post.PicRet> pics = post.getPics();
            if (!CollectionUtils2.isEmpty(pics) && pics.size() >= 7) {
                content.setMaxLines(1);
            } else {
                content.setMaxLines(3);
            }
        } else if (maxLines > 0) {
            content.setMaxLines(maxLines);
        } else {
            content.setMaxLines(7);
        }
    }

    /**
     * Only stores values and redraws nothing, so it must be called before bind to take effect.
     */
    public void setStyle(boolean hideContent, int color, int lineSpacing, int textSize, int maxLines, boolean hideFrom, boolean expandable) {
        this.hideContent = hideContent;
        textColor = color;
        this.lineSpacing = lineSpacing;
        this.textSize = textSize;
        this.maxLines = maxLines;
        this.hideFrom = hideFrom;
        this.expandable = expandable;
    }

    public final void applyTextStyle(TextView tv) {
        // A color of 0 is skipped, so a packed ARGB color with the top bit set (a negative
        // int) is still applied.
        if (textColor != 0) tv.setTextColor(textColor);
        // Spacing is given in dp and added as extra pixels per line with a multiplier of 1; a
        // value of 8 adds dp(8) pixels between lines.
        if (lineSpacing > 0) tv.setLineSpacing(DensityUtils2.dp(lineSpacing), 1);
        // TextView.setTextSize(float) reads the number as sp, so 17 means 17sp.
        if (textSize > 0) tv.setTextSize(textSize);
    }

    /**
     * The article view shows only for post type 4 with a non-null article summary; any other case
     * hides it.
     */
    public void bindForwardArticle(Post post) {
        Article article = post.getArticleSummary();
        if (post.getPostType() == 4 && article != null) {
            forwardArticleView.setVisibility(VISIBLE);
            forwardArticleView.bind(article);
        } else {
            forwardArticleView.setVisibility(GONE);
        }
    }

    /**
     * The final text starts with a show-type icon. Top posts always get the icon for type 1,
     * whatever their own show type. Links for the post text are appended from start =
     * builder.length() - offset, so if the icon adds 1 character and the offset is 0, start is 1,
     * just after the icon. PostViewUtils.buildContent then produces the displayed text using the
     * scene label chosen by isCircleScene.
     */
    public final void bindText(Post post, PostBindParams params, boolean isCircleScene) {
        bindContent(post, (text, offset) -> {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (post.isTop()) {
                MomentIconSpans.appendShowTypeIcon(1, builder);
            } else {
                MomentIconSpans.appendShowTypeIcon(post.getShowType(), builder);
            }

            if (!TextUtils.isEmpty(text)) {
                int start = builder.length() - offset;
                PostViewUtils.appendLinks(getContext(), post, builder, start, text);
            }
            content.setMovementMethod(LinkMovementMethod.getInstance());
            SpannableStringBuilder s = PostViewUtils.buildContent(post, builder, isCircleScene ? "圈子feed流" : "个人空间页", params);
            // Every bind turns expansion off on the text view and attaches a new ExpandListener
            // wrapping this view.
            content.setExpandable(false);
            content.setOnExpandedListener(new ExpandListener(this));
            content.setText(s);
            // An empty built text hides the text view entirely.
            content.setVisibility(StringUtils2.isEmpty(s) ? GONE : VISIBLE);
        });
    }

    /**
     * Only post type 2 shows the forwarded-post container, filled from the post's origin post as
     * returned.
     */
    public void bindForwardPost(Post post, PostBindParams params) {
        if (post.getPostType() != 2) {
            forwardPostContainer.setVisibility(GONE);
            return;
        }
        forwardPostContainer.setVisibility(VISIBLE);
        forwardPostView.setPost(post.getOriginPost(), params);
    }

    public final void bindRecyclerView(Post post, PostBindParams params) {

        // The count check keeps exactly one spacing decoration; without it every rebind would add
        // another and the gaps between images would grow.
        if (recyclerView.getItemDecorationCount() == 0) {
            SpacingDecoration.Builder builder = new SpacingDecoration.Builder();
            builder.setHorizontalSpacing(PostImageUtil.spacing);
            builder.setVerticalSpacing(PostImageUtil.spacing);
            recyclerView.addItemDecoration(builder.build());
        }

        // The image grid's contents and visibility are left to bindImages, which also receives the
        // params source.
        PostViewUtils.bindImages(recyclerView, post, params.source);
    }

    public void bindLecture(Post post) {
        Lecture lecture = post.getLecture();
        // The lecture view shows only for post type 5 with a non-null lecture; otherwise it is
        // hidden.
        if (post.getPostType() == 5 && lecture != null) {
            lectureView.setVisibility(VISIBLE);
            lectureView.bindLecture(lecture);
        } else {
            lectureView.setVisibility(GONE);
        }
    }

    public void bindQuestion(Post post) {
        // The question view needs post type 3 and a non-null question; either failing hides it.
        if (post.getPostType() != 3 || post.getQuestion() == null) {
            questionPost.setVisibility(GONE);
            return;
        }
        questionPost.setVisibility(VISIBLE);
        // A ViewStub leaves its parent once inflated, and inflating it again throws, so the parent
        // check inflates it only the first time a question post is bound here.
        if(questionPostContent.getParent() != null){
            questionPostContent.inflate();
        }
        // A new holder is built over questionPost on each bind and bound to this post's question.
        new QuestionPostViewHolder(questionPost).bind(post.getQuestion());
    }

    public final void bindVideo(Post post) {
        // Both a video object and a non-empty source URL are required; a cover URL alone does not
        // show the video group.
        if (post.getVideo() == null || TextUtils.isEmpty(post.getVideo().getSourceURL())) {
            videoGroup.setVisibility(GONE);
        } else {
            videoGroup.setVisibility(VISIBLE);
            // Posts whose source is "studyRoom" get their own placeholder image and a fixed cover
            // size.
            boolean isStudyRoom = TextUtils.equals(PostViewUtils.getSource(post), "studyRoom");
            ImageLoader.with(videoCover)
                    .load(post.getVideo().getCoverURL())
                    .apply(new TypedRequestBuilder()
                            .placeholder(isStudyRoom ? R.drawable.moment_zixi_cover : R.drawable.vallenix_default_img))
                    .into(videoCover);

            // Constraints are cloned from the container's current state on each call, so the
            // previous bind's edits are the starting point. Both branches therefore set width,
            // height and the same side constraint, so switching between study-room and other posts
            // leaves no stale size.
            ConstraintSetHelper hepler = new ConstraintSetHelper();
            ConstraintLayout layout = findViewById(R.id.post_content_container);
            hepler.clone(layout);
            if (isStudyRoom) {
                hepler.constrainWidth(R.id.video_cover, DensityUtils2.dp(222.0F));
                hepler.constrainHeight(R.id.video_cover, DensityUtils2.dp(278.0F));
                hepler.clear(R.id.video_cover, 7);
            } else {
                hepler.constrainWidth(R.id.video_cover, 0);
                hepler.constrainHeight(R.id.video_cover, 0);
                hepler.connect(R.id.video_cover, 7, R.id.content, 7);
            }
            hepler.applyTo(layout);
        }
    }
}
