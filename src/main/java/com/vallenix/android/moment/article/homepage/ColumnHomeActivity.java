/*
 * Shows a column's home page: it fetches the column record for sourceId off the main thread, then
 * fills the header and builds the tabbed pager. The header shows the name, avatar, fan count,
 * article count and follow button. The follow button sends guests to login; for others it calls
 * toggleFollow. On success toggleFollow flips the shared Column object and re-runs bindColumnInfo,
 * so the header and the click listener read the updated follow state. Scrolling the app bar fades
 * the title bar and sticky header, and it enables pager pages only while the bar is fully
 * expanded.
 */
package com.vallenix.android.moment.article.homepage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.Column;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.ui.FollowButton;
import com.vallenix.android.network.form.BaseForm;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.concurrent.Callable;

import unnamed.ApiClient;
import unnamed.ApiUrl;
import unnamed.ClickLogger;
import unnamed.ColumnInterestViewModel;
import unnamed.ColumnPagerAdapter;
import unnamed.DensityUtils2;
import unnamed.ImageLoader;
import unnamed.LoginHelper;
import unnamed.MainScheduler;
import unnamed.RxSchedulers;
import unnamed.SimpleObserver;
import unnamed.TypedRequestBuilder;
import unnamed.WindowUtils;

@Route({"/{device}/column/article_list/page"})
public class ColumnHomeActivity extends BaseActivity {

    // Column id used both for the info request and for the pager adapter; onCreate reads it at
    // once, so it must hold its value before onCreate runs.
    @RequestParam
    public int sourceId;
    @BindView(R.id.audio_container)
    public RelativeLayout audioContainer;
    @BindView(R.id.home_view_pager)
    public ViewPager viewPager;
    @BindView(R.id.home_tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.sticky_header)
    public View homeHeader;
    // Null until the column has loaded and setupTabs has run; the offset listener is added only
    // after it is assigned.
    public ColumnPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.moment_column_home_activity;
    }

    @Override
    public void setDefaultStatusBar() {
        WindowUtils.setStatusBarTransparent(getWindow());
        // Color 0 is fully transparent ARGB, so together with the call above the status bar shows
        // the layout beneath it.
        WindowUtils.setStatusBarColor(getWindow(), 0);
        WindowUtils.setLightStatusBar(getWindow());
    }

    public final void loadColumn(final int i) {
        // The blocking execute call sits in a deferred Callable, so it runs on the new-thread
        // scheduler when subscribed; results return on the main scheduler because they touch
        // views.
        ApiClient.defer(new Callable<Column>() {
            @Override
            public Column call() throws Exception {
                BaseForm form = new BaseForm();
                form.addParam("id", i);
                return ApiClient.execute(ApiUrl.build("/column/info"), form, Column.class);
            }
        }).subscribeOn(RxSchedulers.newThread()).observeOn(MainScheduler.get()).subscribe(new SimpleObserver<Column>() {
            @Override
            public void onNext(Column column) {
                super.onNext(column);
                onColumnLoaded(ColumnHomeActivity.this, column);
            }

            @Override
            public void onError(Throwable th) {
                // Any failure, including execute throwing, shows a short failure toast and closes
                // the activity, since the page has nothing to show without the column.
                super.onError(th);
                ToastUtils.showShort("加载失败");
                finish();
            }
        });
    }

    public static void onColumnLoaded(ColumnHomeActivity columnHomeActivity, Column column) {
        columnHomeActivity.showColumn(column);
    }

    public ColumnPagerAdapter createPagerAdapter(FragmentManager fragmentManager, int i) {
        return new ColumnPagerAdapter(fragmentManager, i);
    }

    public final void showColumn(Column column) {
        // A null result leaves the page blank: neither the header nor the tabs are set up.
        if (column != null) {
            bindColumnInfo(column);
            setupTabs();
        }
    }

    // Runs again after each successful follow change, which rewrites the texts, reloads the avatar
    // and replaces the button's click listener with one bound to the same Column object.
    public final void bindColumnInfo(final Column column) {
        ((TextView) findViewById(R.id.name)).setText(column.getName());
        getSelf();
        ImageLoader.with(this).load(column.getIcon()).apply(new TypedRequestBuilder().circleCrop()).into((ImageView) findViewById(R.id.avatar));
        ((TextView) findViewById(R.id.fan_count)).setText(String.valueOf(column.getInterestNum()));
        ((TextView) findViewById(R.id.article_count)).setText(String.valueOf(column.getArticleNum()));
        FollowButton followButton = (FollowButton) findViewById(R.id.follow_button);
        if (column.isInterest()) {
            followButton.showFollowed();
        } else {
            followButton.showFollow();
        }
        followButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Guests are sent to login and no follow request is made; the click is still
                // reported to the tracker below.
                if (LoginHelper.getInstance().isGuest()) {
                    ColumnHomeActivity.this.getSelf();
                    LoginHelper.toLogin(ColumnHomeActivity.this, false);
                } else {
                    // The logged id depends on the state before the toggle: one id when the column
                    // is already followed, the other when it is not.
                    if (column.isInterest()) {
                        ClickLogger.logClick(30020013L);
                    } else {
                        ClickLogger.logClick(30020012L);
                    }
                    ColumnHomeActivity.this.toggleFollow(column);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public final void setupTabs() {
        ColumnPagerAdapter createPagerAdapter = createPagerAdapter(getSupportFragmentManager(), this.sourceId);
        // Stored before the offset listener is added, because that listener dereferences
        // pagerAdapter on every offset change.
        this.pagerAdapter = createPagerAdapter;
        this.viewPager.setAdapter(createPagerAdapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
        final AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar_layout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int i) {
                // AppBarLayout offsets run from 0 when fully expanded down to negative values as
                // it collapses, so pages are enabled only at offset 0.
                ColumnHomeActivity.this.pagerAdapter.setPageEnabled(i >= 0);
                // Fade range in pixels, e.g. an 800 px app bar, a 120 px tab row and 24 dp = 72 px
                // give 608. Title alpha is i/608 + 1: 1 at offset 0, 0.5 at -304 and 0 at -608.
                int height = appBarLayout.getHeight() - ColumnHomeActivity.this.tabLayout.getHeight() - DensityUtils2.dp2px(24.0f);
                ColumnHomeActivity.this.titleBar.setAlpha(i * 1.0f / height + 1.0f);
                int dp2px = DensityUtils2.dp2px(48.0f);
                // With 48 dp = 144 px the header stays opaque while the offset is above -464;
                // below that it fades as (i + 608) / 144, e.g. 0.5 at -536 and 0 at -608.
                if (i > -(height - dp2px)) {
                    ColumnHomeActivity.this.homeHeader.setAlpha(1.0f);
                } else {
                    ColumnHomeActivity.this.homeHeader.setAlpha((i + height) * 1.0f / dp2px);
                }
            }
        });
    }

    // Sends a follow or unfollow request for the column and, on success, updates the same Column
    // object in place and redraws the header.
    public final void toggleFollow(final Column column) {
        final ColumnInterestViewModel columnInterestViewModel = new ColumnInterestViewModel();
        // Observers this activity has on the value returned by refreshInterest(false) are removed
        // before the observer below is registered on refreshInterest(true).
        columnInterestViewModel.refreshInterest(false).removeObservers(this);
        columnInterestViewModel.refreshInterest(true).observe(this, state -> {
            int c = state.getStatus();
            // Status 1 is handled as success and 2 as failure; any other status is ignored and the
            // observer stays attached.
            if (c != 1) {
                if (c == 2) {
                    // The toast text is chosen from the unchanged state: the unfollow-failed
                    // message when the column is followed, the follow-failed message otherwise.
                    ToastUtils.showShort(column.isInterest() ? "取消关注失败" : "关注失败");
                    columnInterestViewModel.refreshInterest(false).removeObservers(ColumnHomeActivity.this);
                }
            } else {
                // The flag is flipped first and the count is adjusted by the new state: following
                // a column with 10 fans gives true and 11, and unfollowing from 11 gives false and
                // 10.
                column.setInterest(!column.isInterest());
                column.setInterestNum(column.getInterestNum() + (!column.isInterest() ? -1 : 1));
                ColumnHomeActivity.this.bindColumnInfo(column);
            }
        });
        // Called after observe, so the observer is registered before the request is sent with the
        // current follow state.
        columnInterestViewModel.toggleInterest(column.getId(), column.isInterest());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Starts the column fetch, then logs two page events.
        loadColumn(this.sourceId);
        ClickLogger.logEvent(30020011L);
        ClickLogger.logEvent(30040520L);
    }
}
