/*
 * Connects the tap actions on a feed post to statistics, navigation and network requests. The
 * helper is hosted by either an activity or a fragment, and every host-dependent step checks the
 * activity first and falls back to the fragment. buildActions registers one lambda per action on a
 * PostActions.Builder; those lambdas call toggleLike, followUser, viewImages and showMoreMenu,
 * which report events tagged with pageId and notify an optional PostActionListener. The topic
 * given to setTopic is passed along when opening the forward and detail screens, so it must be set
 * before those taps to be included.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.post.homepage.blacklist.BlockTypeDialog;
import com.vallenix.android.moment.post.homepage.blacklist.BlockTypeInfo;
import com.vallenix.android.moment.topic.Topic;
import com.vallenix.android.pickimage.Image;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class PostActionHelper {
    /**
     * Exactly one of activity or fragment is assigned, depending on which constructor is used; the
     * other stays null.
     */
    public FbActivity activity;
    public FbFragment fragment;
    /**
     * Attached to every statistics report, like request and feed request made here.
     */
    public final String pageId;
    public Topic topic;

    /**
     * One requester serves every like tap on this helper. toggleLike clears this host's observers
     * before adding a new one, so results from different posts do not pile up on the same host.
     */
    public final InteractionHelper likeRequester = new InteractionHelper();
    public final FollowController followRequester = new FollowController();

    public PostActionHelper(FbActivity activity, String pageId) {
        this.activity = activity;
        this.pageId = pageId;
    }

    public PostActionHelper(FbFragment fragment, String pageId) {
        this.fragment = fragment;
        this.pageId = pageId;
    }

    public interface PostActionListener {
        void onRelationChanged();

        void onPostFeedback(Post post);

        void onPostLiked(Post post);

        void onPostClicked(Post post);

        void onUserBlocked(long userId);

        void onPostRemoved(@NonNull Post post);
    }

    /**
     * For a fragment-hosted helper, the activity is taken from the fragment at call time rather
     * than stored.
     */
    public final FbActivity getActivityOrFallback() {
        return activity != null ? activity : fragment.getFbActivity();
    }

    /**
     * Both host kinds are usable as a MarkRenderer. The result is the lifecycle owner for LiveData
     * observation and the context for the follow request.
     */
    public final MarkRenderer getHostContext() {
        return activity != null ? activity : fragment;
    }

    /**
     * Logs the given text under one fixed event id. The more-menu choices and its cancel button
     * all use it.
     */
    public final void trackState(String state) {
        ClickLogger.logEvent(30040112L, "state", state);
    }

    /**
     * Returns the router's result, so the action lambdas can pass back whether navigation
     * happened.
     */
    public final boolean openRoute(RouteRequest request) {
        if (activity != null) {
            return Router.getInstance().open(activity, request);
        }

        return Router.getInstance().openFromFragment(fragment, request);
    }

    /**
     * The feedback (more-menu) action is registered only when showAction is true. The builder is
     * finished with the same host that openRoute would use.
     */
    public PostActions buildActions(PostActionListener listener, View containerView, boolean showAction) {
        PostActions.Builder builder = new PostActions.Builder();

        // Like
        builder.setOnLike(post -> {
            ClickLogger.logClick(30050011L);
            // Returns true right away; the result of the like arrives later through the observer
            // set up in toggleLike.
            toggleLike(post, listener);
            return true;
        });

        // Open user home
        builder.setOnAvatar(topicId -> {
            ClickLogger.logClick(30050008L);
            RouteRequest.RouteBuilder builder1 = new RouteRequest.RouteBuilder();
            // The lambda argument is appended to the path exactly as given, and request code 2002
            // identifies this screen's result.
            builder1.setPath("/moment/home/" + topicId);
            builder1.setRequestCode(2002);
            return openRoute(builder1.build());
        });

        // view images
        builder.setOnViewImages((post, picIndex) -> viewImages(post, picIndex, listener));

        // follow
        builder.setOnFollow((post) -> {
            ClickLogger.logClick(30050006L);
            followUser(post, listener);
            return true;
        });

        // share
        builder.setOnForward(post -> {
            ClickLogger.logClick(30040113L);

            // The share is reported before navigation, so it is counted even if the forward screen
            // fails to open.
            PostStatistics.logShare(post, pageId);

            RouteRequest.RouteBuilder builder1 = new RouteRequest.RouteBuilder();
            builder1.setPath("/moment/post/forward");
            builder1.setRequestCode(1970);
            builder1.addParam("post", post);
            // Null when setTopic was never called.
            builder1.addParam("topic", this.topic);
            return openRoute(builder1.build());
        });

        // Open post detail
        builder.setOnOpenDetail(post -> {
            // Posts flagged as local recommend experience are reported with source "experience";
            // all others use an empty source. The link-click handler and viewImages apply the same
            // rule.
            String source = post.isLocalRecommendExperience() ? "experience" : "";

            // This report passes 1 for opening the detail page, while viewImages passes 2 for
            // opening images.
            PostStatistics.reportPostClick(post, 1, pageId, source);

            // The listener is notified through onPostLiked before navigation starts.
            if (listener != null) {
                listener.onPostLiked(post);
            }

            RouteRequest.RouteBuilder builder1 = new RouteRequest.RouteBuilder();
            // Locale.ROOT keeps the post id in plain ASCII digits whatever the device locale is.
            builder1.setPath(String.format(Locale.ROOT, "/moment/post/detail/%d", post.getId()));
            builder1.addParam("postExtendInfo", post.getExtendInfo());
            builder1.addParam("topic", this.topic);
            builder1.addParam("pageId", pageId);
            builder1.addParam("source", source);
            builder1.setRequestCode(1992);
            return openRoute(builder1.build());
        });

        builder.setOnLinkClick((post, statisticInfo) -> {
            String soure = "";
            if (post.isLocalRecommendExperience()) {
                soure = "experience";
            }

            PostStatistics.reportLinkClick(post, statisticInfo, pageId, soure);
        });

        // 删除/举报/拉黑
        if (showAction) {
            // Opens the more-menu anchored to containerView.
            builder.setOnFeedback((post) -> {
                ClickLogger.logClick(30050007L);
                showMoreMenu(post, containerView, listener);
                return true;
            });
        }

        return activity != null ? builder.build(activity) : builder.build(fragment);
    }

    /**
     * Uses the activity that ActivityTracker reports as current, not this helper's host, and
     * centres the toast on screen.
     */
    public static void showToast(String text) {
        Toast toast = Toast.makeText(
                ActivityTracker.getInstance().getCurrentActivity(),
                text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Builds the viewer's image list from each picture's large URL, in order, so initIndex points
     * at the same picture in the viewer as in the post. The return value is the router's result.
     */
    @NonNull
    public final Boolean viewImages(Post post, Integer index, PostActionListener listener) {
        String source = "";
        if (post.isLocalRecommendExperience()) {
            source = "experience";
        }

        PostStatistics.reportPostClick(post, 2, pageId, source);

        List<Image> images = new LinkedList<>();
        // A post with no pictures produces an empty list, and the viewer is still opened.
        for (Post.PicRet ret : post.getPics()) {
            Image image = new Image();
            image.setPath(ret.getLargeUrl());
            images.add(image);
        }

        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        builder.setPath("/moment/images/view");
        builder.addParam("initIndex", index);
        builder.addParam("images", images);
        builder.addParam("action", "save");
        builder.setRequestCode(1902);
        RouteRequest request = builder.build();

        // The listener is notified through onPostFeedback just before navigation.
        if (listener != null) {
            listener.onPostFeedback(post);
        }

        return openRoute(request);
    }

    /**
     * When login is needed, the listener is notified through onPostClicked, the login screen opens
     * and false is returned. Otherwise the follow toggle is sent and true is returned before its
     * result is known; the asynchronous callback then calls onRelationChanged on success or
     * onPostClicked on failure.
     */
    public final boolean followUser(Post post, PostActionListener listener) {
        if (LoginHelper.getInstance().needLogin()) {
            if (listener != null) {
                listener.onPostClicked(post);
            }
            LoginHelper.toLogin(getActivityOrFallback(), false);
            return false;
        } else {
            followRequester.toggleFollow(getHostContext(), post.getUserRelation(),
                    (success) -> {
                        if (listener != null) {
                            if (success) {
                                listener.onRelationChanged();
                            } else {
                                listener.onPostClicked(post);
                            }
                        }

                        return true;
                    });

            // The extra click is logged only when a relation object exists and reports
            // not-followed at this point.
            if (post.getUserRelation() != null && !post.getUserRelation().isFollow()) {
                ClickLogger.logClick(30040114L);
            }

            return true;
        }
    }

    public final void toggleLike(Post post, PostActionListener listener) {
        // Removes earlier observers from this host before observing again, so repeated taps do not
        // stack handlers.
        likeRequester.getLiveData(false).removeObservers(getHostContext());
        likeRequester.getLiveData(true).observe(getHostContext(), it -> {
            switch (it.getState()) {
                case 1: {
                    // Runs on state 1. The liked flag is flipped first and the count then follows
                    // the new flag: liked false with likeNum 10 becomes liked true with 11, and
                    // the reverse goes from 11 back to 10.
                    post.setLiked(!post.getLiked());
                    post.setLikeNum(post.getLikeNum() + (post.getLiked() ? +1 : -1));
                    likeRequester.getLiveData(false).removeObservers(getHostContext());
                    break;
                }
                case 2: {
                    // Runs on state 2. An empty server message is replaced by a default failure
                    // text before the toast is shown.
                    String msg = it.getMessage();
                    if (StringUtils.isEmpty(msg)) {
                        msg = "点赞失败";
                    }
                    ToastUtils.showShort(msg);
                    if (listener != null) {
                        listener.onPostClicked(post);
                    }

                    likeRequester.getLiveData(false).removeObservers(getHostContext());
                    break;
                }
            }
        });
        // Sends the liked value as it is before the tap, because the flag is flipped only when
        // state 1 arrives. When the post has no extend info, -1 is sent as the request id.
        likeRequester.requestLike(post.getLiked(), post.getId(), 3,
                post.getExtendInfo() != null ? post.getExtendInfo().getReqId() : -1L, pageId);

    }

    public final void showMoreMenu(Post post, View anchorView, PostActionListener listener) {
        // Guests are sent to login and no menu is shown.
        if (AccountManager.getInstance().isGuest()) {
            LoginHelper.toLogin(getActivityOrFallback(), false);
            return;
        }

        UserInfo userInfo = post.getUserInfo();
        // Ownership is decided by comparing the account's user id with the post author's id.
        // Authors with role 2 or 3 count as official, which leaves them only the first option.
        boolean isOwner = AccountManager.getInstance().getUserId() == userInfo.getUserId() ? true : false;
        boolean isOfficial = userInfo.getUserRole() == 2 ||
                userInfo.getUserRole() == 3 ? true : false;

        ActionSheet menu = new ActionSheet();
        menu.setCancelText(getActivityOrFallback().getString(R.string.cancel));
        // The option of each row, in the order the rows are added.
        List<Integer> options = new ArrayList<>();

        // Rows and option codes are added in step. An owner gets one row mapped to 4 (delete).
        // Other users get rows mapped to [0, 1, 2, 3], or only [0] when the author is official.
        if (isOwner) {
            menu.addItem("删除");
            options.add(4);
        } else {
            menu.addItem("不看此动态");
            options.add(0);
            if (!isOfficial) {
                menu.addItem("不看此人");
                menu.addItem("举报垃圾内容");
                menu.addItem("拉黑该用户");
                options.add(1);
                options.add(2);
                options.add(3);
            }
        }

        // Each click creates a new FeedRequester and observes its result on the host. Only option
        // 4 sends a request through it: state 0 shows a progress dialog, state 1 dismisses it and
        // removes the post carried in the result, and state 2 dismisses it and shows the message.
        menu.setOnItemClickListener((index, item) -> {
            final FeedRequester requester = new FeedRequester(pageId);
            requester.getResult(false).observe(getHostContext(), it -> {
                switch (it.getState()) {
                    case 0: {
                        getActivityOrFallback().getDialogManager().showProgress(getActivityOrFallback(), "正在删除");
                        break;
                    }
                    case 1: {
                        getActivityOrFallback().getDialogManager().dismissProgress();
                        if (listener != null) {
                            // Passes the Post taken from the result data, not the post captured
                            // when the menu was opened.
                            listener.onPostRemoved((Post) it.getData());
                        }
                        break;
                    }
                    case 2: {
                        getActivityOrFallback().getDialogManager().dismissProgress();

                        ToastUtils.showShort(it.getMessage());
                        break;
                    }
                }
            });

            // Converts the clicked row index into an option code through the options list built
            // above.
            switch (options.get(index)) {
                case 0: {
                    trackState("不想看到本条动态");
                    if (listener != null) {
                        // Hides the post locally right away, with no server request, then reports
                        // reason 3.
                        listener.onPostRemoved(post);
                    }

                    PostStatistics.reportReason(post,
                            3);
                    break;
                }
                case 1: {
                    trackState("不想看到该用户的动态");
                    // Notifies the listener with the author's id so the feed can drop that user's
                    // posts, then reports reason 5.
                    showToast("将不再为您推荐该用户动态");
                    if (listener != null) {
                        listener.onUserBlocked(userInfo.getUserId());
                    }

                    PostStatistics.reportReason(post, 5);
                    break;
                }
                case 2: {

                    trackState("举报");
                    RouteRequest.RouteBuilder routeBuilder = new RouteRequest.RouteBuilder();
                    routeBuilder.setPath("/moment/home/feed/report");
                    routeBuilder.addParam("post", post);
                    routeBuilder.setRequestCode(6001);
                    // The report screen receives the whole post and returns under request code
                    // 6001.
                    openRoute(routeBuilder.build());
                    break;
                }
                case 3: {
                    BlockTypeDialog blockTypeDialog = new BlockTypeDialog(
                            getActivityOrFallback(),
                            post.getUserInfo().getUserId(),
                            post.getUserInfo().getDisplayName(), false);
                    // The listener is notified only when the chosen block types include CONTENT.
                    // The click is logged whatever was chosen.
                    blockTypeDialog.setCallback(types -> {
                        if (listener != null && types.contains(BlockTypeInfo.Types.CONTENT)) {
                            listener.onUserBlocked(userInfo.getUserId());
                        }

                        ClickLogger.logClick(30080015L);
                    });
                    blockTypeDialog.show();
                    break;
                }
                case 4: {
                    requester.deletePost(post);
                    break;
                }
            }
        });

        // Cancelling is tracked both through trackState and through the Sensors auto-track helper.
        menu.setOnCancelClickListener(view -> {
            trackState("取消");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        menu.show(anchorView);
    }

    /**
     * Read when the forward or detail action fires, not when buildActions runs, so a later change
     * still applies to existing actions.
     */
    public void setTopic(Topic topic) {
        this.topic = topic;
    }
}
