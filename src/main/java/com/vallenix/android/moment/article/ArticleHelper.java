/*
 * Decides how an article is opened and adds an image viewer to a WebView. Member-only articles
 * first fetch the user's member states while a progress indicator shows. The result either
 * navigates to the detail route or shows a dialog that leads to the member purchase page. Ordinary
 * articles navigate straight away. The methods are static and share no state: openArticle
 * delegates to hasMemberPrivilege, openArticleDetail and showMemberDialog. addPhotoViewer stands
 * apart and registers a JavaScript bridge that opens a tapped image in the image viewer route.
 */
package com.vallenix.android.moment.article;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.article.scrollweb.ArticleWebView;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import unnamed.BaseDialog;
import unnamed.ClickLogger;
import unnamed.MemberApi;
import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.ViewHelper;

/**
 * @Desc 文章帮助类
 */
public class ArticleHelper {

    /**
     * 打开文章
     */
    public static void openArticle(final FbActivity activity, final Article article) {
        // Only member articles need the network check; any other article opens with no request and
        // no progress indicator.
        if (article.isMemberArticle()) {
            // Both callbacks below dismiss this indicator, so it closes on failure as well as on
            // success.
            activity.getDialogManager().showProgress(activity, "");
            MemberApi.getInstance().getMemberStates()
                    .subscribe(new ApiObserverNew<Collection<UserMemberState>>(activity) {
                        @Override
                        public void processError(Throwable e) {
                            // On failure the base observer handles the error first; no article is
                            // opened and no dialog is shown.
                            super.processError(e);
                            activity.getDialogManager().dismissProgress();
                        }

                        @Override
                        public void onData(Collection<UserMemberState> data) {
                            activity.getDialogManager().dismissProgress();
                            // For example, states [null, non-member, member of type 1] open the
                            // detail page, while an empty result or only type 6 members shows the
                            // purchase dialog.
                            if (hasMemberPrivilege(data)) {
                                openArticleDetail(activity, article);
                            } else {
                                showMemberDialog(activity);
                            }
                        }
                    });
        } else {
            openArticleDetail(activity, article);
        }

    }

    /**
     * 是否拥有VIP特权
     */
    public static boolean hasMemberPrivilege(Collection<UserMemberState> states) {
        // Returns on the first qualifying state and skips null entries, so an empty collection
        // gives false; a null collection throws NullPointerException in the loop.
        for (UserMemberState userMemberState : states) {
            // member type 6 does not grant access to member articles
            if (userMemberState != null
                    && userMemberState.isMember()
                    && userMemberState.getMemberType() != 6) {
                return true;
            }
        }

        return false;
    }

    /**
     * 给WebView添加大图查看的能力
     */
    public static void addPhotoViewer(final FbActivity activity, final WebView webView, final int requestCode) {
        // The bridge is registered as "hybridPhotoManager", so page script reaches it as
        // hybridPhotoManager.enlarge(url).
        webView.addJavascriptInterface(new ArticleWebView.ImageEnlargeBridge() {

            @Override
            @JavascriptInterface
            public void enlarge(final String url) {
                // The list holds only the tapped image, which is why initIndex below is always 0.
                final List<Image> images = new LinkedList<>();
                Image image = new Image();
                image.setPath(url);
                images.add(image);

                RouteRequest.RouteBuilder routeBuilder = new RouteRequest.RouteBuilder();
                routeBuilder.setPath("/moment/images/view");
                routeBuilder.putParam("initIndex", 0);
                routeBuilder.putParam("images", images);
                routeBuilder.putParam("action", "save");
                // The request code lets the given activity receive the viewer's result in its
                // onActivityResult.
                routeBuilder.setRequestCode(requestCode);
                RouteRequest routeRequest = routeBuilder.build();
                Router.getInstance().navigate(activity, routeRequest);
            }

        }, "hybridPhotoManager");
    }

    /**
     * 打开文章详情页
     */
    public static boolean openArticleDetail(Context context, Article article) {
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        // An id of 42 gives "/moment/article/detail/42", which matches ArticleDetailActivity's
        // "/{device}/article/detail/{articleId}" route. The method returns whatever the router
        // reports for the navigation.
        builder.setPath(String.format("/moment/article/detail/%s", article.getId()));
        RouteRequest routeRequest = builder.build();
        return Router.getInstance().navigate(context, routeRequest);
    }

    public static void showMemberDialog(final Activity activity) {
        // A dialog manager is passed only when the activity is a BaseActivity; otherwise null is
        // passed.
        new BaseDialog(activity,
                activity instanceof BaseActivity ? ((BaseActivity) activity).getDialogManager() : null, null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                @SuppressLint("InflateParams") View contentView =
                        getLayoutInflater().inflate(R.layout.moment_more_about_member, null);
                ViewHelper viewHelper = new ViewHelper(contentView);
                viewHelper.setText(R.id.text, activity.getString(R.string.moment_buy_for_article));
                // The "more" button closes the dialog first, then opens the payment route with
                // memberType 1 and records the click.
                viewHelper.setOnClickListener(R.id.more, view -> {
                    dismiss();
                    RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
                    builder.setPath("/member/pay");
                    builder.putParam("memberType", 1);
                    RouteRequest routeRequest = builder.build();
                    Router.getInstance()
                            .navigate(activity ,routeRequest);
                    ClickLogger.logClick(40011509L);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                ImageView top = contentView.findViewById(R.id.top);
                top.setImageResource(R.drawable.vip_more_about_member_top_article);
                // A tap anywhere else on the content closes the dialog, as do back and touches
                // outside it through the two settings below.
                contentView.setOnClickListener(v -> {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                setContentView(contentView);

                setCanceledOnTouchOutside(true);
                setCancelable(true);
            }
        }.show();
    }

}
