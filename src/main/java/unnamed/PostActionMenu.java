package unnamed;

import androidx.fragment.app.Fragment;

import com.vallenix.android.business.moment.bean.Post;

/**
 * The actions of a post row in a plain list (the browse history): a tap on the post, and the
 * row's menu ("share") button. A tap on the post, the avatar or a picture opens the post detail,
 * the user's home or the picture viewer, as the post action router does by default.
 */
public class PostActionMenu extends PostActions {
    public ArticlePredicate<Post, Boolean> postClickCallback;

    public static class PostActionBuilder {
        public ArticlePredicate<Post, Boolean> onShare;

        public PostActionBuilder setOnShare(ArticlePredicate<Post, Boolean> onShare) {
            this.onShare = onShare;
            return this;
        }

        public PostActionMenu forFragment(Fragment fragment) {
            PostActionRouter router = new PostActionRouter.PostActionRouterBuilder().fromFragment(fragment);
            PostActionMenu menu = new PostActionMenu();
            menu.postClickCallback = router.actionHandler;
            menu.actionHandler = router.actionHandler;
            menu.avatarCallback = router.avatarCallback;
            menu.imageCallback = router.imageCallback;
            menu.linkCallback = router.linkCallback;
            menu.feedbackCallback = onShare;
            return menu;
        }
    }
}
