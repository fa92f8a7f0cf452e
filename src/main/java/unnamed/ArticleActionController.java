/*
 * Builds the action menu for an article card and carries out each action for a host, which is
 * either an activity or a fragment depending on the constructor used. createArticleActions wires
 * the menu callbacks. Collect toggles the like, comment toggles interest in the article's source
 * column, and the open callbacks route to the detail or column page. When disLike is set, share
 * shows a dislike sheet. Every callback logs a click event first. Results reach the caller through
 * ArticleActionListener, and the like and interest fields of the Article change in place only
 * after the request's LiveData reports success.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.topic.Topic;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

public class ArticleActionController {
    /**
     * Only one of activity and fragment is set by each constructor; every helper below checks
     * activity first and falls back to fragment.
     */
    public FbActivity activity;
    public FbFragment fragment;
    /**
     * Passed to the click logger, the detail route and the like request.
     */
    public String pageId;
    /**
     * Set only through setTopic and forwarded to the detail route, so it is null there until set.
     */
    public Topic topic;

    public interface ArticleActionListener {
        void onActionFailed(Article article);

        void onArticleClicked(Article article);

        void onDisliked(Article article);

        void onInterestChanged();
    }

    public ArticleActionController(FbActivity activity, String pageId) {
        this.activity = activity;
        this.pageId = pageId;
    }

    public ArticleActionController(FbFragment fragment, String pageId) {
        this.fragment = fragment;
        this.pageId = pageId;
    }

    /**
     * disLike decides whether the share slot is wired at all, and view is where the dislike sheet
     * is anchored.
     */
    public ArticleActionMenu createArticleActions(final ArticleActionListener listener, final View view,
                                                  boolean disLike) {
        ArticleActionMenu.ArticleActionBuilder builder = new ArticleActionMenu.ArticleActionBuilder();

        builder.setOnCollect(article -> {
            ClickLogger.logEvent(30050010L);

            toggleLike(article, listener);

            return null;
        });

        builder.setOnComment(article -> {
            ClickLogger.logEvent(30050005L);
            toggleInterest(article, listener);
            return true;
        });

        builder.setOnOpenDetail(article -> {
            ClickLogger.logEvent(30050012L, "type", "资讯文章");

            // source stays empty unless the article is a local experience recommendation, and the
            // same value goes to both the logger and the route.
            String source = "";
            if (article.isLocalRecommendExperience()) {
                source = "experience";
            }

            ArticleLogger.logClick(article, 1, pageId, source);

            // The detail route carries the article's extend info, the topic, the pageId and the
            // source, and uses request code 1991.
            final RouteRequest.RouteBuilder builder1 = new RouteRequest.RouteBuilder();
            builder1
                    .path(String.format("/moment/article/detail/%s", article.getId()))
                    .put("articleExtendInfo", article.getExtendInfo())
                    .put("topic", topic)
                    .put("pageId", pageId)
                    .put("source", source)
                    .requestCode(1991);
            // The listener hears about the click whether or not the route actually opened; the
            // open result is what the callback returns.
            boolean isOpen = openRoute(builder1.build());
            if (listener != null) {
                listener.onArticleClicked(article);
            }
            return isOpen;
        });

        builder.setOnOpenColumn(article -> {
            ClickLogger.logEvent(30050008L);

            final RouteRequest.RouteBuilder builder1 = new RouteRequest.RouteBuilder();
            // The column page is addressed by the source's numeric id, formatted with %d under
            // Locale.CHINA.
            builder1
                    .path(String.format(Locale.CHINA, "/android/column/article_list/page?sourceId=%d", article.getSourceInfo().getId()))
                    .requestCode(2001);
            return openRoute(builder1.build());
        });

        // Without disLike the share callback stays unset on the builder.
        if (disLike) {
            builder.setOnShare(article -> {
                ClickLogger.logEvent(30050007L);
                showDislikeMenu(article, view, listener);
                return true;
            });
        }

        if (activity != null) {
            return builder.forActivity(activity);
        }
        return builder.forFragment(fragment);
    }

    /**
     * Used where a real activity is needed, such as the login screen and string resources.
     */
    public final FbActivity getSafeActivity() {
        if (activity != null) {
            return activity;
        }
        return fragment.getFbActivity();
    }

    /**
     * Returns the host, which the LiveData observers in toggleLike and toggleInterest use as their
     * owner.
     */
    public final MarkRenderer getContextHolder() {
        if (activity != null) {
            return activity;
        }
        return fragment;
    }

    public final boolean openRoute(final RouteRequest request) {
        if (activity != null) {
            return Router.getInstance().open(activity, request);
        } else {
            return Router.getInstance().open(fragment, request);
        }
    }

    public final void showDislikeMenu(final Article article, final View view,
                                      final ArticleActionListener clickListener) {
        // Logged-out users are sent to login, and no sheet is shown.
        if (AccountManager.getInstance().isLoggedOut()) {
            LoginHelper.toLogin(getSafeActivity(), false);
            return;
        }

        final ActionSheet menu = new ActionSheet();
        menu.setCancelText(getSafeActivity().getString(R.string.cancel));
        menu.addItem("不看此动态");
        menu.addItem("减少这类内容");
        // Index 0 ("不看此动态") reports reason 3; any other index reports 4 and shows a toast. The
        // listener is told before the reason is reported.
        menu.setOnItemClickListener((index, tag) -> {
            int actionType;
            if (index == 0) {
                actionType = 3;
            } else {
                actionType = 4;
                showToast("将为您减少此类内容推荐");
            }

            if (clickListener != null) {
                clickListener.onDisliked(article);
            }
            ArticleLogger.reportReason(article, actionType);
        });
        // Cancel only logs the event and records the view click.
        menu.setOnCancelClickListener(view1 -> {
            ClickLogger.logEvent(30040112L, "state", "取消");
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });

        menu.show(view);
    }

    /**
     * The article's like flag and count change only in the success branch, so until then the UI
     * keeps its old state.
     */
    public final void toggleLike(Article article, ArticleActionListener listener) {
        InteractionHelper helper = new InteractionHelper();
        // Observers this host left on getLikeLiveData(false) are cleared before observing, and
        // again after either result, so a result is handled once per request.
        helper.getLikeLiveData(false).removeObservers(getContextHolder());
        helper.getLikeLiveData(true).observe(getContextHolder(), (result -> {
            // Result code 1 is success, 2 is failure
            switch (result.getCode()) {
                case 2:
                    String errorMsg = result.getMessage();
                    ToastUtils.showShort(StringUtils.isEmpty(errorMsg) ? "点赞失败" : errorMsg);
                    if (listener != null) {
                        listener.onActionFailed(article);
                    }
                    helper.getLikeLiveData(false).removeObservers(getContextHolder());
                    break;
                case 1:
                    // The flag is flipped first and the count is adjusted by the new state: liked
                    // false with 10 likes becomes liked true with 11.
                    article.setLike(!article.isLike());
                    article.setLikeNum(article.getLikeNum() + (article.isLike() ? 1 : -1));
                    helper.getLikeLiveData(false).removeObservers(getContextHolder());
                    break;
            }
        }));
        // Falls back to -1 when the article has no extend info.
        long reqId = article.getExtendInfo() != null ? article.getExtendInfo().getReqId() : -1L;
        // Sends the current like state before the toggle; the flip happens only in the observer.
        helper.requestLike(article.isLike(), article.getId(), 1, reqId, pageId);
    }

    /**
     * Returns false when login is needed, after notifying the listener and opening login. Returns
     * true as soon as the request is sent, not when it succeeds.
     */
    public final boolean toggleInterest(Article article, ArticleActionListener listener) {
        if (LoginHelper.getInstance().needLogin()) {
            if (listener != null) {
                listener.onActionFailed(article);
            }
            LoginHelper.toLogin(getSafeActivity());
            return false;
        }

        ColumnInterestViewModel logic = new ColumnInterestViewModel();
        logic.refreshInterest(false).removeObservers(getContextHolder());
        logic.refreshInterest(true).observe(getContextHolder(), (result -> {
            // Result code 1 is success, 2 is failure
            switch (result.getCode()) {
                case 2:
                    // The failure message is chosen from the unchanged interest state: a followed
                    // source that fails to unfollow shows "取消关注失败".
                    ToastUtils.showShort(article.getSourceInfo().isInterest() ? "取消关注失败" : "关注失败");
                    logic.refreshInterest(false).removeObservers(getContextHolder());
                    break;
                case 1:
                    // Success flips interest and adjusts the count by the new state, e.g.
                    // following with 5 followers becomes not following with 4, and then notifies
                    // the listener.
                    article.getSourceInfo().setInterest(!article.getSourceInfo().isInterest());
                    article.getSourceInfo().setInterestNum(article.getSourceInfo().getInterestNum() + (article.getSourceInfo().isInterest() ? 1 : -1));
                    if (listener != null) {
                        listener.onInterestChanged();
                    }
                    break;
            }
        }));
        // Sends the source id and its interest state before the toggle.
        logic.toggleInterest(article.getSourceInfo().getId(),
                article.getSourceInfo().isInterest());
        return true;
    }


    /**
     * Shows a short toast centred on the current top activity, not on this controller's host.
     */
    public static void showToast(String content) {
        final Toast toast = Toast.makeText(ActivityManager2.getInstance().getTopActivity(), content, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }
}
