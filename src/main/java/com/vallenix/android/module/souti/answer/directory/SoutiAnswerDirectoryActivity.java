/*
 * Shows the chapter directory of one online lesson or textbook, chosen by the routed item id and
 * answer type. onCreate resolves the type, init builds the collapsing header and the chapter list,
 * and loadDirectory fetches the directory for that type. The response is bound to a type-specific
 * header with share and collect actions, and its chapters go to the adapter. A collect toggle
 * reloads only the header, so the collected state captured by the click handlers is refreshed.
 * Most actions send one tracking event that carries courseName and chapterCount, which are filled
 * in only after a full load.
 */
package com.vallenix.android.module.souti.answer.directory;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.module.souti.answer.R;
import com.vallenix.android.module.souti.answer.basedata.OnlineLesson;
import com.vallenix.android.module.souti.answer.basedata.Textbook;
import com.vallenix.android.module.souti.answer.constant.AnswerType;
import com.vallenix.android.module.souti.answer.directory.data.OnlineLessonDirectoryData;
import com.vallenix.android.module.souti.answer.directory.data.TextbookDirectoryData;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.RoundCornerButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import unnamed.ApiObservable;
import unnamed.AccountManager;
import unnamed.RouteRequest;
import unnamed.ClickLogger;
import unnamed.PageNameHelper;
import unnamed.Router;
import unnamed.ViewHelper;
import unnamed.StringUtils;
import unnamed.AppServiceProvider;
import unnamed.MainScheduler;
import unnamed.ChapterNavigator;
import unnamed.WindowUtils;
import unnamed.DirectoryAdapter;
import unnamed.EventTracker;

@Route("/answer/directory")
public class SoutiAnswerDirectoryActivity extends BaseActivity {

    /**
     * Numeric server type, used only to derive answerType when no enum value was routed in.
     */
    @RequestParam
    public int type;

    /**
     * Takes precedence over type when supplied; if it is still null after onCreate, the page is
     * left unbound.
     */
    @RequestParam
    public AnswerType answerType;

    /**
     * Id of the lesson or textbook whose directory is requested; collect calls instead use the id
     * from the loaded model.
     */
    @RequestParam
    public int id;

    /**
     * Created in onCreate over the content view, so any call before onCreate has run would hit
     * null.
     */
    public ViewHelper viewHelper;

    public FrameLayout headerContainer;

    public DirectoryAdapter adapter;

    /**
     * Remembers whether the title is set, so the offset listener calls setTitle only when the
     * collapse crosses the halfway mark, not on every offset change.
     */
    public boolean titleShown;

    /**
     * Stays null, and chapterCount stays 0, until a full load succeeds; header-only reloads leave
     * both untouched.
     */
    public String courseName;

    public int chapterCount;

    @Override
    public int getLayoutId() {
        return R.layout.souti_answer_directory_activity;
    }

    /**
     * Makes the status bar transparent with light-mode icons so the header background draws behind
     * it.
     */
    @Override
    public void setDefaultStatusBar() {
        super.setDefaultStatusBar();
        WindowUtils.setStatusBarTransparent(getWindow());
        WindowUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        WindowUtils.setLightStatusBar(getWindow());
    }

    /**
     * collected is the state captured when the header was bound, not a live value. If the user is
     * logged out, a progress dialog is shown and dismissed around opening the login route, and the
     * route carries a source label chosen by type. Otherwise the add or cancel request runs on io
     * and its result is handled on the main scheduler. A true result reloads the header, which
     * rebinds the button and the handlers with the new state.
     */
    public final void toggleCollect(final boolean collected, final int id, AnswerType type) {
        if (AccountManager.getInstance().isLoggedOut()) {
            getDialogManager().showProgress(this, null);
            Router router = Router.getInstance();
            RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
            builder.url("/login/router");
            builder.addParam("com.vallenix.android.log.event.original_button",
                    type == AnswerType.TEXTBOOK ? "教材收藏" : "网课收藏");
            router.open(this, builder.build());
            getDialogManager().dismissProgress();
        } else {
            requestCollect(collected, id, type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainScheduler.get())
                    .subscribe(new ApiObserverNew<BaseRsp<Boolean>>(this) {
                        @Override
                        public void onFailed(Throwable e) {
                            super.onFailed(e);
                            // Any failure toasts the same failure text as a false result, still
                            // worded by the old collected flag.
                            showResult(false, collected);
                        }

                        @Override
                        public void onSuccess(BaseRsp<Boolean> resp) {
                            if (resp.getData()) {
                                // Passing true refreshes only the header and button; the chapter
                                // list and tracking fields are kept.
                                loadDirectory(true);
                                showResult(true, collected);
                            } else {
                                showResult(false, collected);
                            }
                        }

                        // Wording follows the state before the toggle: with collected true and
                        // success, it formats "取消收藏" + "成功".
                        public final void showResult(boolean success, boolean collected) {
                            ToastUtils.showShort(String.format("%s%s", collected ? "取消收藏" : "收藏",
                                    success ? "成功" : "失败"));
                        }
                    });
            // Tracked right after subscribing, so it never waits for the response; the logged-out
            // branch sends no event.
            trackButtonClick("收藏");
        }
    }

    /**
     * The provider builds each share from the directory's share URL, set as the image URL and
     * wrapped per chosen share type. The int array lists the share types the dialog offers.
     * TEXTBOOK and any other type log the same id.
     */
    public final void showShareDialog(final String shareUrl) {
        new ShareDialog(this,
                getDialogManager(),
                shareType -> {
                        ShareInfo shareInfo = new ShareInfo();
                        shareInfo.setImageUrl(shareUrl);
                        return ShareHelper.wrapShareInfo(shareInfo, shareType);
                }, new int[]{0, 1, 2, 3})
                .show();

        switch(answerType) {
            case ONLINE_LESSON:
                ClickLogger.log(10015016);
                break;
            case TEXTBOOK:
            default:
                ClickLogger.log(10016012);
                break;
        }
        trackButtonClick("分享");
    }

    /**
     * Logs a click id chosen by item type and current state, then returns the request without
     * subscribing it; the caller must subscribe. The type's server code is passed along with the
     * id.
     */
    public final ApiObservable<BaseRsp<Boolean>> requestCollect(boolean collected, int id, AnswerType type) {
        switch (type) {
            case ONLINE_LESSON:
                ClickLogger.log(collected ? 10015015 : 10015014);
                break;
            case TEXTBOOK:
                ClickLogger.log(collected ? 10016011 : 10016010);
                break;
            default:
                break;
        }

        // An already collected item gets uncollected, otherwise it gets collected
        return collected
                ? AppServiceProvider.getAppService().cancelCollect(id, type.getServerType())
                : AppServiceProvider.getAppService().addCollect(id, type.getServerType());
    }

    /**
     * Any type other than ONLINE_LESSON falls back to the textbook wording.
     */
    public final String getNotCollectedText() {
        switch (answerType) {
            case ONLINE_LESSON:
                return getString(R.string.souti_answer_directory_online_lesson_not_collect);
            case TEXTBOOK:
            default:
                return getString(R.string.souti_answer_directory_textbook_not_collect);
        }
    }

    /**
     * Must run after viewHelper exists, because it resolves every view through it. It also creates
     * the adapter that loadDirectory later fills.
     */
    public final void init() {
        viewHelper.setImageResource(R.id.head_bg, getHeadBgRes());

        TitleBar titleBar = (TitleBar) viewHelper.getView(R.id.title_bar);

        final View alphaMask = viewHelper.getView(R.id.alpha_mask);
        AppBarLayout appBarLayout = (AppBarLayout) viewHelper.getView(R.id.app_bar);
        CollapsingToolbarLayout collapseToolbar = findViewById(R.id.collapse_toolbar);

        // A null outline provider drops the app bar's elevation shadow, while the collapsing
        // toolbar keeps an outline from its bounds.
        appBarLayout.setOutlineProvider(null);
        collapseToolbar.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        titleShown = false;
        // Fade in the white mask while collapsing and show the title once past half way
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, i) -> {
            // The offset runs from 0 when expanded to minus the total scroll range when collapsed.
            // With a range of 300 and offset -150, percent is 0.5, the mask alpha is 127, and the
            // title stays hidden because showing needs more than 0.5.
            float percent = Math.abs(i * 1.0f) / appBarLayout.getTotalScrollRange();
            alphaMask.setBackgroundColor(Color.argb((int) (percent * 255), 255, 255, 255));
            if (percent > 0.5 && !titleShown) {
                // getTitleText also logs a click, so each upward crossing of the halfway mark logs
                // once.
                titleBar.setTitle(getTitleText());
                titleShown = true;
            } else if (percent <= 0.5 && titleShown) {
                titleBar.setTitle("");
                titleShown = false;
            }
        });

        // The chapter list is a vertical, non-reversed linear list backed by a DirectoryAdapter
        // built for the resolved type.
        RecyclerView chapterContainer = (RecyclerView) viewHelper.getView(R.id.chapter_container);
        chapterContainer.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new DirectoryAdapter(answerType);
        chapterContainer.setAdapter(adapter);
    }

    /**
     * Header background drawable; every type other than ONLINE_LESSON gets the textbook image.
     */
    @DrawableRes
    public final int getHeadBgRes() {
        switch (answerType) {
            case ONLINE_LESSON:
                return R.drawable.souti_answer_directory_online_lesson_head_bg;
            case TEXTBOOK:
            default:
                return R.drawable.souti_answer_directory_textbook_head_bg;
        }
    }

    /**
     * Logging happens on every call, not once per page, because the offset listener calls this
     * each time the title reappears.
     */
    public final String getTitleText() {
        switch (answerType) {
            case ONLINE_LESSON:
                ClickLogger.log(10015004);
                return getString(R.string.souti_answer_directory_online_lesson_title);
            case TEXTBOOK:
            default:
                ClickLogger.log(10016004);
                return getString(R.string.souti_answer_directory_textbook_title);
        }
    }

    @Override
    public String getPageName() {
        // answerType can still be null here, before onCreate resolves it or after resolution
        // failed, so a switch on it is guarded.
        if (answerType != null) {
            switch (answerType) {
                case ONLINE_LESSON:
                    return "onlinecourse.detail";
                case TEXTBOOK:
                    return "textbook.detail";
                default:
                    return PageNameHelper.getDefaultPageName(this);
            }
        }
        return PageNameHelper.getDefaultPageName(this);
    }

    @Override
    public void onBackPressed() {
        // The back event is tracked after the superclass handling, using whatever name and count
        // have been loaded so far.
        super.onBackPressed();
        trackButtonClick("返回");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Falls back to mapping the numeric route param when no enum value was routed in.
        if (answerType == null) {
            answerType = AnswerType.fromServerType(type);
        }

        // If neither param resolves, setup stops here with only a toast: no views are bound,
        // nothing is loaded and no event is sent.
        if (answerType == null) {
            ToastUtils.showShort("参数错误");
            return;
        }

        viewHelper = new ViewHelper(findViewById(android.R.id.content));
        headerContainer = (FrameLayout) viewHelper.getView(R.id.header_container);

        init();
        loadDirectory(false);
    }

    /**
     * justLoadHeader false is used for the first load, and true after a collect toggle. Both
     * branches validate the response. An invalid response shows a toast and finishes the activity.
     * A valid one always rebinds the header, and only a full load also fills the list and the
     * tracking fields.
     */
    public final void loadDirectory(final boolean justLoadHeader) {
        switch (answerType) {
            case ONLINE_LESSON:
                AppServiceProvider.getAppService().getOnlineLessonDirectory(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainScheduler.get())
                        .subscribe(new ApiObserverNew<BaseRsp<OnlineLessonDirectoryData>>(this) {

                            // Valid means a non-empty chapter list, a present lesson model and a
                            // non-empty share URL, the three things the header and list need.
                            public final boolean isValid(OnlineLessonDirectoryData data) {
                                return !StringUtils.isEmptyList(data.getChapterList()) && !StringUtils.isNull(data.getOnlineLesson()) &&
                                        !StringUtils.isEmpty(data.getShareUrl());
                            }

                            @Override
                            public void onSuccess(BaseRsp<OnlineLessonDirectoryData> rsp) {
                                if (!isValid(rsp.getData())) {
                                    ToastUtils.showShort("数据异常");
                                    SoutiAnswerDirectoryActivity.this.finish();
                                } else {
                                    bindOnlineLessonHeader(rsp.getData().getOnlineLesson(), rsp.getData().getShareUrl(), rsp.getData().isCollected());

                                    if (!justLoadHeader) {
                                        // The course name is handed to the adapter together with
                                        // the chapters, and the same name and chapter size become
                                        // the tracking fields.
                                        adapter.setData(rsp.getData().getOnlineLesson().getName(), rsp.getData().getChapterList());
                                        courseName = rsp.getData().getOnlineLesson().getName();
                                        chapterCount = rsp.getData().getChapterList().size();
                                    }
                                }
                            }
                        });
                break;
            case TEXTBOOK:
                AppServiceProvider.getAppService().getTextbookDirectory(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainScheduler.get())
                        .subscribe(new ApiObserverNew<BaseRsp<TextbookDirectoryData>>(this) {

                            // Same three checks as the online lesson branch, with a Textbook model
                            // in place of the lesson.
                            public final boolean isValid(TextbookDirectoryData data) {
                                return !StringUtils.isEmptyList(data.getChapterList()) && !StringUtils.isNull(data.getTextbook()) &&
                                        !StringUtils.isEmpty(data.getShareUrl());
                            }

                            @Override
                            public void onSuccess(BaseRsp<TextbookDirectoryData> rsp) {
                                if (!isValid(rsp.getData())) {
                                    ToastUtils.showShort("数据异常");
                                    SoutiAnswerDirectoryActivity.this.finish();
                                } else {
                                    bindTextbookHeader(rsp.getData().getTextbook(), rsp.getData().getShareUrl(), rsp.getData().isCollected());

                                    if (!justLoadHeader) {
                                        adapter.setData(rsp.getData().getTextbook().getName(), rsp.getData().getChapterList());
                                        courseName = rsp.getData().getTextbook().getName();
                                        chapterCount = rsp.getData().getChapterList().size();
                                    }
                                }
                            }
                        });
                break;
            // An unmatched type requests nothing, but the entry event below is still sent.
            default:
                break;
        }

        // Sent on every call, including header-only reloads after a collect, and right after
        // subscribing. On the first load it therefore carries a null name and a count of 0.
        trackButtonClick("进入详情页时");
    }

    /**
     * Collected shows the shared collected string with grey text and border. Not collected shows
     * the type-specific text with white text and a blue background and border. All colors are ARGB
     * ints.
     */
    public final void updateCollectButton(boolean collected) {
        RoundCornerButton collectButton = (RoundCornerButton) viewHelper.getView(R.id.collect);
        collectButton.setText(collected ? getString(R.string.souti_answer_directory_collected) : getNotCollectedText());
        collectButton.setTextColor(collected ? 0xFFCED0D9 : 0xFFFFFFFF);
        collectButton.setBgColor(collected ? 0xFFFFFF : 0xFF4775FE);
        collectButton.setBorderColor(!collected ? 0xFF4775FE : 0xFFCED0D9);
    }

    /**
     * Clears the container and inflates a fresh header on every bind, so repeated binds after
     * collect toggles replace the header instead of stacking copies. The click handlers capture
     * this call's shareUrl and collected values.
     */
    public final void bindOnlineLessonHeader(OnlineLesson onlineLesson, String shareUrl, boolean collected) {
        headerContainer.removeAllViews();
        View onlineLessonHeader = LayoutInflater.from(headerContainer.getContext()).inflate(R.layout.souti_answer_directory_online_lesson_header, headerContainer, false);
        headerContainer.addView(onlineLessonHeader);

        viewHelper.setText(R.id.title, onlineLesson.getName());
        viewHelper.setText(R.id.sub_title, onlineLesson.getCollege());
        viewHelper.loadImage(R.id.cover, onlineLesson.getCover());
        viewHelper.setOnClickListener(R.id.share, view -> {
            showShareDialog(shareUrl);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        viewHelper.setOnClickListener(R.id.to_souti, view -> {
            // Opens chapter navigation, passing a fixed source label for this page.
            ChapterNavigator.navigate(SoutiAnswerDirectoryActivity.this, "网课章节页");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        viewHelper.setOnClickListener(R.id.collect, view -> {
            toggleCollect(collected, onlineLesson.getId(), answerType);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        updateCollectButton(collected);
    }

    /**
     * Same replace-and-bind flow as the lesson header, but with author and edition fields and no
     * navigation button.
     */
    public final void bindTextbookHeader(Textbook textbook, String shareUrl, boolean collected) {
        headerContainer.removeAllViews();
        View textbookHeader = LayoutInflater.from(headerContainer.getContext()).inflate(R.layout.souti_answer_directory_textbook_header, headerContainer, false);
        headerContainer.addView(textbookHeader);

        // A non-empty edition is appended in parentheses: publisher "P" with edition "2" becomes
        // "P(2)", and an empty edition leaves just "P".
        String edition = StringUtils.isEmpty(textbook.getEdition()) ?
                "" :
                String.format(Locale.getDefault(), "(%s)", textbook.getEdition());
        viewHelper.setText(R.id.title, textbook.getName());
        viewHelper.setText(R.id.author, textbook.getAuthor());
        viewHelper.setText(R.id.sub_title, textbook.getPublisher() + edition);
        viewHelper.loadImage(R.id.cover, textbook.getCover());
        // The cover mask is shown only when the textbook has a non-empty cover string.
        viewHelper.setVisible(R.id.cover_mask, !textbook.getCover().isEmpty());
        viewHelper.setOnClickListener(R.id.share, view -> {
            showShareDialog(shareUrl);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        viewHelper.setOnClickListener(R.id.collect, view -> {
            toggleCollect(collected, textbook.getId(), answerType);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        updateCollectButton(collected);
    }

    /**
     * Every button uses one event name for both types; only the key for the course name changes
     * with the type. The event also takes the launching intent and the current chapter count,
     * which is 0 before a full load.
     */
    public final void trackButtonClick(final String buttonName) {
        EventTracker tracker = EventTracker.getInstance();
        tracker.putIntent(getIntent());
        tracker.putString(answerType == AnswerType.ONLINE_LESSON ? "onlinecourse_name" : "textbook_name", courseName);
        tracker.putString("button_name", buttonName);
        tracker.putInt("chapter_total_number", chapterCount);
        tracker.track("st_textbook_detail_pageview");
    }
}
