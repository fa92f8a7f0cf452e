/*
 * Shows a post's author header and body and, when the post has a playable video, a lazily inflated
 * player; it also reports a detail page view. bindPost is the entry point: it binds the two child
 * views, then calls setupVideo, then trackPageView; bindUserInfo rebinds only the header. The
 * player is created at most once per view and kept in videoPlayer, which stopVideoIfPlaying checks
 * later. onInflate must run first so the bound fields are set before any bind call.
 */
package com.vallenix.android.moment.post.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.PostContentForDetailView;
import com.vallenix.android.moment.home.feed.viewholder.PostUserInfoView;
import com.vallenix.android.moment.post.data.ClientExtra;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

import unnamed.ConstraintSetHelper;
import unnamed.DensityUtils;
import unnamed.EventTracker;
import unnamed.ImageLoader;
import unnamed.PostBindHelper;
import unnamed.PostActions;
import unnamed.RecommendHelper;
import unnamed.TypedRequestBuilder;
import unnamed.ViewHelper;

public class PostDetailCommonView extends FbLinearLayout {

    @BindView(R.id.post_userinfo_view)
    public PostUserInfoView postUserInfoView;

    @BindView(R.id.post_content_view)
    public PostContentForDetailView postContentView;

    public FbVideoPlayerView videoPlayer;


    public PostDetailCommonView(Context context) {
        super(context);
    }

    public PostDetailCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostDetailCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onInflate(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.onInflate(context, inflater, attrs);
        inflater.inflate(R.layout.moment_post_detail_common_view, this);
        ButterKnife.bind(this);
    }

    public void bindPost(Post post, PostActions options) {
        // Set before bind so that the header is drawn with the IP region on this screen.
        postUserInfoView.setShowIpRegion(true);
        postUserInfoView.bind(post, options);
        postContentView.bind(post, options);
        // Removes any container-level click handler, so taps on the container itself do nothing.
        setOnClickListener(null);

        setupVideo(post);
        trackPageView(post);
    }

    public void bindUserInfo(Post post, PostActions options) {
        postUserInfoView.bind(post, options);
    }

    /**
     * Returns true only when it actually paused playback. It returns false when no player exists
     * or nothing is playing.
     */
    public boolean stopVideoIfPlaying() {
        if (videoPlayer != null && videoPlayer.getPlayer() != null && videoPlayer.getPlayer().isPlaying()) {
            videoPlayer.pause();
            return true;
        }
        return false;
    }

    public final void trackPageView(Post post) {
        // Defaults to 0 when the post has no related object; RecommendHelper derives the page name
        // from this type and the post's related ads.
        int relatedObjType = 0;
        if (post.getRelatedObject() != null) {
            relatedObjType = post.getRelatedObject().getType();
        }
        String recPage = RecommendHelper.getRecommendPage(relatedObjType, post.getRelatedAds());

        // The parameters are added to the shared instance before track sends the event under
        // fb_feeds_detail.
        EventTracker tracker = EventTracker.getInstance();
        tracker.addParam("current_page", "帖子");
        tracker.addParam("recommend_page", recPage);
        tracker.track("fb_feeds_detail");
    }

    public final void setupVideo(Post post) {
        // The video group is hidden at the start of every call, before any early return.
        new ViewHelper(this).setVisibility(R.id.video_group, GONE);
        // Returns early when a player already exists, so a later call with another post keeps the
        // first video. It also returns early when the post has no video or no source URL.
        if (videoPlayer != null || post.getVideo() == null || TextUtils.isEmpty(post.getVideo().getSourceURL())) {
            return;
        }

        ViewStub viewStub = findViewById(R.id.video_container);
        // 已经展开过的 ViewStub 不再处理
        if (viewStub.getParent() == null) {
            return;
        }

        ViewGroup inflated = (ViewGroup) viewStub.inflate();
        FbVideoPlayerView player = inflated.findViewById(R.id.video);
        videoPlayer = player;
        ConstraintLayout container = player.findViewById(R.id.content_container);

        ConstraintSetHelper constraintSetHelper = new ConstraintSetHelper();
        constraintSetHelper.clone(container);
        boolean isStudyRoomVideo = TextUtils.equals(ClientExtra.TYPE_STUDY_ROOM, PostBindHelper.getClientExtraType(post));
        // Study-room videos use a fixed 222:278 frame that is 222dp wide; every other video fills
        // the width at 16:9.
        if (isStudyRoomVideo) {
            constraintSetHelper.setDimensionRatio(R.id.video_container, "222:278");
            player.getLayoutParams().width = DensityUtils.dp2px(222.0f);
        } else {
            constraintSetHelper.setDimensionRatio(R.id.video_container, "16:9");
            player.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        constraintSetHelper.applyTo(container);

        FbVideoPlayerView.VideoSource dataSource = new FbVideoPlayerView.VideoSource("", post.getVideo().getSourceURL());
        // The same 222x278 size is also given to the video source in the study-room case.
        if (isStudyRoomVideo) {
            dataSource.setSize(222, 278);
        }
        player.setVideo(dataSource, null, null);

        // Loads the cover into the player. On a load error, the study-room case falls back to its
        // own cover drawable instead of the placeholder.
        ImageLoader.with(player).load(post.getVideo().getCoverURL())
                .apply(new TypedRequestBuilder()
                        .placeholder(R.drawable.moment_place_holder)
                        .error(isStudyRoomVideo ? R.drawable.moment_zixi_cover : R.drawable.moment_place_holder))
                        .into(player.getCoverView());
    }
}
