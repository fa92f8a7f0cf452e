/*
 * Builds a PostActions whose callbacks are Boolean-returning handlers for the actions on a post
 * row. The nested builder takes explicitly set handlers. When built with a non-null Activity or
 * Fragment host, it also creates route-opening defaults for forward, detail, images and home that
 * are still unset. The private constructor copies the handlers into its own fields and into the
 * inherited callback fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.post.LinkStatisticInfo;
import com.vallenix.android.pickimage.Image;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Holds per-action post handlers that each return a Boolean. Edit, copy, collect and link
 * statistics have no default and stay null unless set. It is the post row's PostActions of
 * another version: the handlers both have (detail, forward, home, images, links) fill the
 * PostActions ones too, and edit is the row's menu (feedback), so a row binds with it.
 */
public class PostActionRouter extends PostActions {
    private final ArticlePredicate<Post, Boolean> collectFilter;
    private final ArticlePredicate<Post, Boolean> copyFilter;
    private final ArticlePredicate<Post, Boolean> detailFilter;
    private final ArticlePredicate<Post, Boolean> editFilter;
    private final ArticlePredicate<Post, Boolean> forwardFilter;
    private final ArticlePredicate<Long, Boolean> homeFilter;
    private final PostIndexPredicate<Post, Integer, Boolean> imageFilter;
    private final BiConsumerLauncher<Post, LinkStatisticInfo> linkStatisticSource;

    private PostActionRouter(ArticlePredicate<Post, Boolean> editFilter, ArticlePredicate<Post, Boolean> copyFilter, ArticlePredicate<Post, Boolean> forwardFilter, ArticlePredicate<Post, Boolean> collectFilter, ArticlePredicate<Post, Boolean> detailFilter, ArticlePredicate<Long, Boolean> homeFilter, PostIndexPredicate<Post, Integer, Boolean> imageFilter, BiConsumerLauncher<Post, LinkStatisticInfo> linkStatisticSource) {
        this.editFilter = editFilter;
        this.copyFilter = copyFilter;
        this.forwardFilter = forwardFilter;
        this.collectFilter = collectFilter;
        this.detailFilter = detailFilter;
        this.homeFilter = homeFilter;
        this.imageFilter = imageFilter;
        this.linkStatisticSource = linkStatisticSource;
        // detailFilter serves both the general action and the comment callback, so both open the
        // same detail route.
        this.actionHandler = detailFilter;
        this.commentCallback = detailFilter;
        this.forwardCallback = forwardFilter;
        this.avatarCallback = homeFilter;
        this.imageCallback = imageFilter;
        this.linkCallback = linkStatisticSource;
        this.feedbackCallback = editFilter;
    }

    /**
     * Setters store handlers and return the builder for chaining. They must be called before
     * buildWithHost, which reads the fields once.
     */
    public static class PostActionRouterBuilder {
        private ArticlePredicate<Post, Boolean> collectFilter_ = null;
        private ArticlePredicate<Post, Boolean> copyFilter_ = null;
        private ArticlePredicate<Post, Boolean> detailFilter_ = null;
        private ArticlePredicate<Post, Boolean> editFilter_ = null;
        private ArticlePredicate<Post, Boolean> forwardFilter_ = null;
        private ArticlePredicate<Long, Boolean> homeFilter_ = null;
        private PostIndexPredicate<Post, Integer, Boolean> imageFilter_ = null;
        private BiConsumerLauncher<Post, LinkStatisticInfo> linkStatisticSource_ = null;

        public PostActionRouter fromActivity(Activity activity) {
            return buildWithHost(activity);
        }

        public PostActionRouter fromFragment(Fragment fragment) {
            return buildWithHost(fragment);
        }

        // Fills in default route-opening filters for those that were not set explicitly
        public PostActionRouter buildWithHost(Object host) {
            // A null host adds no defaults, so handlers that were not set stay null in the built
            // router.
            if (host != null && this.forwardFilter_ == null) {
                this.forwardFilter_ = post -> {
                    RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
                    builder.path("/moment/post/forward");
                    builder.requestCode(1970);
                    builder.param("post", post);
                    // Each default captures host, so the route opens from the Activity or Fragment
                    // the router was built with.
                    return openRoute(host, builder.build());
                };
            }
            if (host != null && this.detailFilter_ == null) {
                this.detailFilter_ = post -> {
                    RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
                    // Locale.ROOT keeps the number in plain ASCII digits whatever the device
                    // locale is; for example, id 42 gives "/moment/post/detail/42".
                    builder.path(String.format(Locale.ROOT, "/moment/post/detail/%d", Long.valueOf(post.getId())));
                    builder.param("postExtendInfo", post.getExtendInfo());
                    builder.requestCode(1992);
                    return openRoute(host, builder.build());
                };
            }
            if (host != null && this.imageFilter_ == null) {
                this.imageFilter_ = (post, num) -> {
                    // Image order follows getPics, and num is passed on as initIndex, so the
                    // viewer opens at the image that was tapped.
                    List<Image> linkedList = new LinkedList<>();
                    for (Post.PicRet picRet : post.getPics()) {
                        Image image = new Image();
                        image.setPath(picRet.getLargeUrl());
                        linkedList.add(image);
                    }
                    RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
                    builder.path("/moment/images/view");
                    builder.param("initIndex", num);
                    builder.param("images", linkedList);
                    builder.param("action", "save");
                    builder.requestCode(1902);
                    return openRoute(host, builder.build());
                };
            }
            if (host != null && this.homeFilter_ == null) {
                this.homeFilter_ = id -> {
                    RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
                    builder.path("/moment/home/" + id);
                    builder.requestCode(2002);
                    return openRoute(host, builder.build());
                };
            }
            // The defaults are written back into the builder's fields, so a later build call on
            // the same builder reuses them instead of creating new ones for the new host.
            return new PostActionRouter(this.editFilter_, this.copyFilter_, this.forwardFilter_, this.collectFilter_, this.detailFilter_, this.homeFilter_, this.imageFilter_, this.linkStatisticSource_);
        }

        /**
         * An Activity opens the route as a Context and a Fragment through openFromFragment. Any
         * other host opens nothing and returns false.
         */
        private boolean openRoute(Object host, RouteRequest request) {
            if (host instanceof Activity) {
                return Router.getInstance().open((Context) host, request);
            }
            if (host instanceof Fragment) {
                return Router.getInstance().openFromFragment((Fragment) host, request);
            }
            return false;
        }

        public PostActionRouterBuilder setEditFilter(ArticlePredicate<Post, Boolean> articlePredicate) {
            this.editFilter_ = articlePredicate;
            return this;
        }

        public PostActionRouterBuilder setCollectFilter(ArticlePredicate<Post, Boolean> articlePredicate) {
            this.collectFilter_ = articlePredicate;
            return this;
        }

        public PostActionRouterBuilder setForwardFilter(ArticlePredicate<Post, Boolean> articlePredicate) {
            this.forwardFilter_ = articlePredicate;
            return this;
        }

        public PostActionRouterBuilder setCopyFilter(ArticlePredicate<Post, Boolean> articlePredicate) {
            this.copyFilter_ = articlePredicate;
            return this;
        }

        public PostActionRouterBuilder setHomeFilter(ArticlePredicate<Long, Boolean> articlePredicate) {
            this.homeFilter_ = articlePredicate;
            return this;
        }

        public PostActionRouterBuilder setImageFilter(PostIndexPredicate<Post, Integer, Boolean> imagePredicate) {
            this.imageFilter_ = imagePredicate;
            return this;
        }

        public PostActionRouterBuilder setLinkStatisticSource(BiConsumerLauncher<Post, LinkStatisticInfo> linkStatisticLauncher) {
            this.linkStatisticSource_ = linkStatisticLauncher;
            return this;
        }

        public PostActionRouterBuilder setDetailFilter(ArticlePredicate<Post, Boolean> articlePredicate) {
            this.detailFilter_ = articlePredicate;
            return this;
        }
    }
}
