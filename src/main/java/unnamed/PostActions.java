package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.post.LinkStatisticInfo;

/**
 * The handlers of a post row: its header (avatar, follow, feedback), its content (a tap opens the
 * detail, pictures, links) and its foot (like, forward, comment). A null handler leaves its entry
 * without effect, or hidden where the row says so.
 */
public class PostActions extends PostBindParams {
    public ArticlePredicate<Post, Boolean> likeCallback;
    public ArticlePredicate<Post, Boolean> forwardCallback;
    public ArticlePredicate<Post, Boolean> commentCallback;
    public ArticlePredicate<Post, Boolean> followCallback;
    public ArticlePredicate<Post, Boolean> feedbackCallback;
    public ArticlePredicate<Long, Boolean> avatarCallback;

    public static class Builder {
        private ArticlePredicate<Post, Boolean> onLike;
        private ArticlePredicate<Post, Boolean> onForward;
        private ArticlePredicate<Post, Boolean> onOpenDetail;
        private ArticlePredicate<Post, Boolean> onFollow;
        private PostIndexPredicate<Post, Integer, Boolean> onViewImages;
        private BiConsumerLauncher<Post, LinkStatisticInfo> onLinkClick;
        private ArticlePredicate<Long, Boolean> onAvatar;
        private ArticlePredicate<Post, Boolean> onFeedback;

        public Builder setOnLike(ArticlePredicate<Post, Boolean> onLike) {
            this.onLike = onLike;
            return this;
        }

        public Builder setOnForward(ArticlePredicate<Post, Boolean> onForward) {
            this.onForward = onForward;
            return this;
        }

        public Builder setOnOpenDetail(ArticlePredicate<Post, Boolean> onOpenDetail) {
            this.onOpenDetail = onOpenDetail;
            return this;
        }

        public Builder setOnFollow(ArticlePredicate<Post, Boolean> onFollow) {
            this.onFollow = onFollow;
            return this;
        }

        public Builder setOnViewImages(PostIndexPredicate<Post, Integer, Boolean> onViewImages) {
            this.onViewImages = onViewImages;
            return this;
        }

        public Builder setOnLinkClick(BiConsumerLauncher<Post, LinkStatisticInfo> onLinkClick) {
            this.onLinkClick = onLinkClick;
            return this;
        }

        public Builder setOnAvatar(ArticlePredicate<Long, Boolean> onAvatar) {
            this.onAvatar = onAvatar;
            return this;
        }

        /** The entry beside the author (more: hide, report, block, delete); unset, it is hidden. */
        public Builder setOnFeedback(ArticlePredicate<Post, Boolean> onFeedback) {
            this.onFeedback = onFeedback;
            return this;
        }

        /**
         * An unset avatar handler opens the author's home (/moment/home/{userId}) from the fragment; the comment
         * count opens the detail, as a tap on the content does. No feedback entry is given.
         */
        public PostActions build(Fragment fragment) {
            return build(userId -> Router.getInstance().openFromFragment(fragment,
                    new RouteRequest.RouteBuilder().path("/moment/home/" + userId).requestCode(2002).build()));
        }

        /** The same, for a post shown on an activity: the avatar opens the author's home from it. */
        public PostActions build(Activity activity) {
            return build(userId -> Router.getInstance().open(activity, "/moment/home/" + userId));
        }

        private PostActions build(ArticlePredicate<Long, Boolean> avatarCallback) {
            PostActions actions = new PostActions();
            actions.likeCallback = onLike;
            actions.forwardCallback = onForward;
            actions.actionHandler = onOpenDetail;
            actions.commentCallback = onOpenDetail;
            actions.followCallback = onFollow;
            actions.imageCallback = onViewImages;
            actions.linkCallback = onLinkClick;
            actions.avatarCallback = onAvatar != null ? onAvatar : avatarCallback;
            actions.feedbackCallback = onFeedback;
            return actions;
        }
    }
}
