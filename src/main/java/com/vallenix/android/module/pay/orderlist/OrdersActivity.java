/*
 * Builds a paged order list. The paging controller's view goes into the container, and an
 * OrdersViewModel feeds pages through that controller into OrdersAdapter. The adapter's cancel
 * callback first offers the order to EarnestOrderUtils. If that declines, it calls the cancel API
 * and marks the order canceled locally. A handler task redraws every row once a second until
 * onDestroy stops it. Returning from request code 100 reloads the list.
 */
package com.vallenix.android.module.pay.orderlist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.Route;

import java.util.concurrent.TimeUnit;

import unnamed.BasePageViewModel;
import unnamed.ClickLogger;
import unnamed.LineItemDecoration;
import unnamed.OrderApis;
import unnamed.OrdersAdapter;
import unnamed.PageController;

@Route({"/pay/orders", "/logistics"})
public class OrdersActivity extends BaseActivity {

    public BasePageViewModel<BaseData, Long> viewModel;
    public OrdersAdapter adapter;
    public final PageController<BaseData, Long, RecyclerView.ViewHolder> pagingAdapter = new PageController<>();

    public final Handler handler = new Handler();
    // Removes any queued copy of itself before posting again, so a second post never leaves two
    // copies ticking. It reschedules itself 1000 ms later and keeps running until onDestroy
    // removes it.
    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(this);
            // Guards the redraw for any tick that arrives while no adapter has been assigned.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            handler.postDelayed(this, TimeUnit.SECONDS.toMillis(1));
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.pay_orders_activity;
    }

    public void setupViews() {
        final ViewGroup container = (ViewGroup) findViewById(R.id.container);
        container.addView(pagingAdapter.createView(getLayoutInflater(), container));

        // This must come before the adapter is built: the method reference viewModel::loadNextPage
        // is bound now, and a null viewModel would throw a NullPointerException here.
        viewModel = createViewModel();
        adapter = new OrdersAdapter(viewModel::loadNextPage, order -> {
            // A false result means EarnestOrderUtils did not take the order, so the plain cancel
            // API is used. The click is logged on both paths.
            if (!EarnestOrderUtils.cancelFinalOrder(OrdersActivity.this, order, null)) {
                OrderApis.getApi().cancelOrder(order.getId())
                        .subscribe(new ApiObserverNew<BaseRsp<Boolean>>(this) {
                            @Override
                            public void onSuccess(BaseRsp<Boolean> rsp) {
                                // Boolean.TRUE.equals treats null or false data as not canceled,
                                // leaving the order's status unchanged.
                                if (Boolean.TRUE.equals(rsp.getData())) {
                                    order.setStatus(UserOrder.STATUS_CANCELED);
                                }
                            }
                        });
            }
            ClickLogger.log(40011302, "选择操作", "取消订单");
        });
        // The controller is bound to the view model and adapter before load() starts the first
        // request.
        pagingAdapter.bind(this, viewModel, adapter);
        pagingAdapter.load();

        final RecyclerView lv = (RecyclerView) findViewById(R.id.list_view);
        lv.addItemDecoration(new LineItemDecoration(-10, 1));

        // 启动计时器
        handler.post(refreshTask);
    }

    // A public factory, so a subclass can supply a different paging view model for the same
    // screen.
    public BasePageViewModel<BaseData, Long> createViewModel() {
        return new OrdersViewModel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 100 triggers a reload, and resultCode is ignored, so the list
        // refreshes even when the started screen was backed out of. All other codes go to the
        // superclass.
        if (requestCode == 100) {
            if (viewModel != null) {
                viewModel.refresh();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupViews();
    }

    @Override
    public void onDestroy() {
        // Stopping the task before super.onDestroy keeps it from re-posting forever and redrawing
        // an adapter whose screen is gone.
        handler.removeCallbacks(refreshTask);
        super.onDestroy();
    }
}
