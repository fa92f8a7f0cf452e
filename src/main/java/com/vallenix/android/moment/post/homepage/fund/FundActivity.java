/*
 * Shows a fund summary screen for the current user. onCreate starts loadStat, which requests the
 * fund statistics on a new thread and delivers the parsed FundStat on the main thread. A non-null
 * result goes through applyStat to showStat, which writes the settled and unsettled totals and
 * four settled breakdown amounts into the views bound by FundActivity_ViewBinding. It also gives
 * the help image a click listener that opens a browser route. A null result only shows a toast,
 * and showStat writes to the bound view fields without null checks.
 */
package com.vallenix.android.moment.post.homepage.fund;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.DecimalFormat;

import unnamed.ApiConfig;
import unnamed.ClickLogger;
import unnamed.HttpHelper;
import unnamed.MainScheduler;
import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.RxSchedulers;
import unnamed.SimpleObserver;
import unnamed.UrlBuilder;

@Route("/moment/fund")
public class FundActivity extends BaseActivity {
    @BindView(R.id.fund_qa_view)
    public ImageView fundQAView;
    @BindView(R.id.settled_answer_fund_value)
    public TextView settledAnswerFundValue;
    @BindView(R.id.settled_essence_fund_value)
    public TextView settledEssenceFundValue;
    @BindView(R.id.settled_focus_fund_value)
    public TextView settledFocusFundValue;
    @BindView(R.id.settled_other_fund_value)
    public TextView settledOtherFundValue;
    @BindView(R.id.settled_value)
    public TextView settledValue;
    @BindView(R.id.unsettled_value)
    public TextView unsettledValue;

    /**
     * Formats with at most two fraction digits and no trailing zeros, so 12.5 becomes "12.5" and
     * 3.0 becomes "3".
     */
    public final String formatMoney(double amount) {
        return new DecimalFormat("#.##").format(amount);
    }

    public final void loadStat() {
        // The request is made inside the callable so it runs on the thread chosen by subscribeOn,
        // while onNext runs on the main thread where views may be changed.
        HttpHelper.fromCallable(() -> {
            String url = UrlBuilder.build("/qa/fund/stat");
            return HttpHelper.request(url, null, FundStat.class);
        }).subscribeOn(RxSchedulers.newThread())
                .observeOn(MainScheduler.mainThread()).subscribe(new SimpleObserver<FundStat>() {
            @Override
            public void onNext(FundStat fundStat) {
                super.onNext(fundStat);
                // A null body counts as a failure and leaves every value view unchanged.
                if (fundStat != null) {
                    FundActivity.applyStat(FundActivity.this, fundStat);
                } else {
                    ToastUtils.showShort("加载失败");
                }
            }
        });
    }

    public final void showStat(final FundStat fundStat) {
        this.unsettledValue.setText(formatMoney(fundStat.getUnsettledFund()));
        this.settledValue.setText(formatMoney(fundStat.getSettledFund()));
        // The help image gets its listener only after a successful load; a click logs an event and
        // opens the browser route with a fixed title and a URL built from ApiConfig's base URL.
        this.fundQAView.setOnClickListener(view -> {
            ClickLogger.logClick(30060026L);
            String url = ApiConfig.getBaseUrl() + "/vallenix-qa-center/index.html?type=wdqasyjs";
            Router router = Router.getInstance();
            getSelf();
            RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
            builder.path("/browser");
            builder.param("title", "收益计算规则");
            builder.param("url", url);
            router.open(this, builder.build());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The four breakdown values get a currency sign prefix, while the two totals above are
        // shown as bare numbers.
        this.settledAnswerFundValue.setText(String.format("￥%s", formatMoney(fundStat.getSettledAnswerFund())));
        this.settledEssenceFundValue.setText(String.format("￥%s", formatMoney(fundStat.getSettledEssenceFund())));
        this.settledFocusFundValue.setText(String.format("￥%s", formatMoney(fundStat.getSettledFocusFund())));
        this.settledOtherFundValue.setText(String.format("￥%s", formatMoney(fundStat.getSettledOtherFund())));
    }

    /**
     * Static bridge that the anonymous observer in loadStat calls to reach showStat on the
     * enclosing activity.
     */
    public static void applyStat(FundActivity activity, FundStat stat) {
        activity.showStat(stat);
    }

    @Override
    public int getLayoutId() {
        return R.layout.moment_fund_activity;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        loadStat();
    }
}
