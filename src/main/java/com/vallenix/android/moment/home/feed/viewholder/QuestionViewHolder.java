/*
 * Shows one question item in the feed: the replier header, a free or price tag, a title with
 * highlights, a content excerpt with the first image, and read, comment and like counts. bind
 * fills the header through bindUser, then wires clicks, price, feedback, content through
 * bindContent, and the counters. Taps on the item, the content text and the comment count all end
 * in the comment count's listener, so commentCallback is the one handler for opening the question.
 * The like button changes its own text and selection before likeCallback runs, and the Question
 * object is not changed here.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.moment.R;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.DecimalFormat;

import unnamed.CollectionUtils;
import unnamed.HighlightHelper;
import unnamed.ImageLoader;
import unnamed.LikeAnimUtils;
import unnamed.LoginHelper;
import unnamed.VipIconBinder;
import unnamed.MomentIconSpans;
import unnamed.PixelUtils;
import unnamed.QuestionActions;
import unnamed.StringUtils2;
import unnamed.TypedRequestBuilder;
import unnamed.AvatarHelper;
import unnamed.UserRoleIcons;

public class QuestionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.avatar)
    public ImageView avatarView;
    @BindView(R.id.vip_icon)
    public ImageView vipIcon;
    @BindView(R.id.name)
    public TextView nameView;
    @BindView(R.id.auth)
    public TextView authView;
    @BindView(R.id.price_view)
    public TextView priceView;
    @BindView(R.id.free_view)
    public TextView freeView;
    @BindView(R.id.question_item_title)
    public TextView questionTitleView;
    @BindView(R.id.question_content_container)
    public ViewGroup questionContentContainer;
    @BindView(R.id.question_item_img)
    public ImageView questionImgView;
    @BindView(R.id.question_item_content)
    public TextView questionContentView;
    @BindView(R.id.read_count_view)
    public TextView readCountView;
    @BindView(R.id.comment_count_view)
    public TextView commentCountView;
    @BindView(R.id.like_count_view)
    public TextView likeCountView;
    @BindView(R.id.like_anim_view)
    public ImageView likeAnimView;
    @BindView(R.id.vip_icon_land)
    public ImageView vipIconLand;
    @BindView(R.id.feedback)
    public ImageView feedbackView;

    public QuestionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public QuestionViewHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_question_item_view, parent, false));
    }

    public void bind(final Question question, final QuestionActions actions) {
        // question and its replier info must be non-null. actions may be null, since each callback
        // use below checks it first.
        bindUser(question.getReplierInfo(), actions);
        commentCountView.setOnClickListener((View v) -> {
                if (actions != null && actions.commentCallback != null) {
                    actions.commentCallback.apply(question);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        questionContentView.setOnClickListener((View v) -> {
                // callOnClick runs the comment count's listener directly, so content and
                // whole-item taps share its callback and tracking.
                commentCountView.callOnClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        itemView.setOnClickListener((View v) -> {
                commentCountView.callOnClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        if (question.isFree()) {
            freeView.setVisibility(View.VISIBLE);
            priceView.setVisibility(View.GONE);
        } else {
            // "#.##" keeps at most two decimals and drops trailing zeros. A price of 12.0 gives
            // "12", and 9.9 gives "9.9", before it goes into the fixed price template.
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            String fee = String.format("价值￥%s", decimalFormat.format(question.getPrice()));
            priceView.setText(fee);
            freeView.setVisibility(View.GONE);
            priceView.setVisibility(View.VISIBLE);
        }
        if (actions != null && actions.feedbackCallback != null) {
            feedbackView.setVisibility(View.VISIBLE);
            feedbackView.setOnClickListener((View v) -> {
                    actions.feedbackCallback.apply(question);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            feedbackView.setVisibility(View.GONE);
        }
        bindContent(question);
        // Counts are shown as plain integers with no abbreviation.
        readCountView.setText(String.valueOf(question.getReadNum()));
        commentCountView.setText(String.valueOf(question.getCommentNum()));
        likeCountView.setText(String.valueOf(question.getLikeNum()));
        likeCountView.setSelected(question.getIsLiked());
        likeCountView.setOnClickListener((View v) -> {
                // When the login prompt opens, the tap changes neither the count nor the
                // selection, and no callback runs.
                if (LoginHelper.promptLoginIfNeeded(v.getContext())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The animation plays only on the move from unliked to liked.
                if (!question.getIsLiked()) {
                    LikeAnimUtils.playLikeAnimation(likeAnimView, likeCountView);
                }
                // Both values come from the unchanged model. Not liked with 10 likes shows "11"
                // and selected; liked with 10 likes shows "9" and unselected.
                likeCountView.setSelected(!question.getIsLiked());
                likeCountView.setText(String.valueOf(question.getLikeNum() + (question.getIsLiked() ? -1 : 1)));
                if (actions != null && actions.likeCallback != null) {
                    actions.likeCallback.apply(question);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Title, content and image are each shown only when present. The container collapses only when
     * both content and image are missing, while the title sits outside it.
     */
    public final void bindContent(Question question) {

        questionTitleView.setVisibility(StringUtils2.isEmpty(question.getTitle()) ? View.GONE : View.VISIBLE);
        bindTitle(question, questionTitleView);
        boolean contentVisible = !StringUtils2.isEmpty(question.getContent());
        if (contentVisible) {
            SpannableStringBuilder content = new SpannableStringBuilder();
            // Highlights start at offset 0 because the builder is still empty.
            HighlightHelper.appendHighlight(question.getContentHighlights(),
                    questionContentView.getResources().getColor(R.color.yellow_default),
                    content, 0, question.getContent());
            questionContentView.setText(content);
            questionContentView.setVisibility(View.VISIBLE);
        } else {
            questionContentView.setVisibility(View.GONE);
        }
        boolean imgVisible = !CollectionUtils.isEmpty(question.getImgUrls());
        if (imgVisible) {
            // Only the first image URL is shown, even when the list holds several.
            loadImage(questionImgView, question.getImgUrls().get(0));
            questionImgView.setVisibility(View.VISIBLE);
        } else {
            questionImgView.setVisibility(View.GONE);
        }
        questionContentContainer.setVisibility(contentVisible || imgVisible ? View.VISIBLE : View.GONE);
    }

    public final void loadImage(ImageView imageView, String url) {
        // The image is centre-cropped first and then given rounded corners, with the 5 dp radius
        // converted to pixels for the current screen.
        ImageLoader.with(imageView.getContext()).load(url).apply(new TypedRequestBuilder().transforms(new CenterCrop(),
                new RoundedCorners(PixelUtils.dpToPx(5.0f)))).into(imageView);
    }

    public final void bindTitle(final Question question, TextView view) {
        SpannableStringBuilder titleText = new SpannableStringBuilder();
        // A show-type icon is prepended in every case except a free question with show type 1.
        if (!question.isFree() || question.getShowType() != 1) {
            MomentIconSpans.appendShowTypeIcon(question.getShowType(), titleText);
        }
        // The start offset is the builder's current length, so highlight ranges land after the
        // icon when one was prepended.
        HighlightHelper.appendHighlight(question.getTitleHighlights(),
                view.getResources().getColor(R.color.yellow_default),
                titleText, titleText.length(), question.getTitle());
        view.setText(titleText);
    }

    /**
     * userInfo must be non-null, since it is dereferenced right away. The avatar click passes the
     * user id only when an avatar callback exists.
     */
    public final void bindUser(final UserInfo userInfo, final QuestionActions actions) {
        AvatarHelper.loadAvatar(userInfo, avatarView);
        UserRoleIcons.bindRoleIcon(vipIcon, userInfo.getUserRole());
        avatarView.setOnClickListener((View v) -> {
                if (actions != null && actions.avatarCallback != null) {
                    actions.avatarCallback.apply(userInfo.getUserId());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        VipIconBinder.bindVipIcon(vipIconLand, userInfo.getMemberInfo(), 10012931L);
        nameView.setText(userInfo.getDisplayName());
        // The non-vip colour here is a black name colour, unlike the post header's name colour.
        nameView.setTextColor(nameView.getContext().getResources().getColor(
                userInfo.isShowVip() ? R.color.moment_name_vip : R.color.moment_name_black));
        String authInfo = userInfo.getAuthInfo();
        // The auth line is hidden when the auth text is empty, so no blank row remains.
        if (!StringUtils2.isEmpty(authInfo)) {
            authView.setVisibility(View.VISIBLE);
            authView.setText(authInfo);
        } else {
            authView.setVisibility(View.GONE);
        }
    }
}
