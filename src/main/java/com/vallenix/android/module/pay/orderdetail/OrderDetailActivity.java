/*
 * Shows one order's details and lets the user change its delivery address, cancel it, or pay it,
 * and shows a red-packet share entry for orders that qualify. init builds a view model from the
 * routed userOrder or userOrderId, observes its status and order LiveData, and starts the load.
 * Each order it emits rebuilds the list, restarts the countdown poll and rewires the action
 * buttons. Results come back through onActivityResult: code 101 from the address list, which leads
 * to an address update, and code 102 from the final-payment page, which leads to a full reload.
 * needRefresh decides whether finish reports RESULT_OK to the caller.
 */
package com.vallenix.android.module.pay.orderdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.pay.R2;
import com.vallenix.android.module.address.data.Address;
import com.vallenix.android.module.pay.huabei.RedPacketShareDialog;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;
import com.vallenix.android.module.pay.orderlist.EarnestOrderPayload;
import com.vallenix.android.module.pay.orderlist.EarnestOrderUtils;
import com.vallenix.android.module.pay.orderlist.UserOrder;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.ClickLogger;
import unnamed.ConfirmDialog;
import unnamed.OrderApis;
import unnamed.OrderDetailAdapter;
import unnamed.PayCallbacks;
import unnamed.RedPacketShareCallback;
import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.LineItemDecoration;
import unnamed.JsonUtils2;
import unnamed.ViewHelper;

@Route({"/pay/orders/detail"})
public class OrderDetailActivity extends BaseActivity {

    // Filled from route parameters. When it is present, init takes its id over userOrderId, and
    // bindOrder later replaces it with the loaded order.
    @RequestParam
    public UserOrder userOrder;
    @RequestParam
    public long userOrderId;
    @BindView(R2.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R2.id.red_packet_entry)
    public View redPacketEntryView;

    public OrderDetailAdapter adapter;

    public OrderDetailViewModel viewModel;

    // Set after an address change, a successful final payment, or a new intent, so the caller
    // learns it should reload.
    public boolean needRefresh = false;

    @Override
    public String getPageName() {
        return "pay.order.detail";
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_detail_activity;
    }

    // Holds the value the adapter passes to its address callback just before the address list
    // opens. updateAddress later sends it as the first argument, with the chosen address id as the
    // second.
    public long selectedAddressId;

    @Override
    public void finish() {
        // Without needRefresh the result is left as it was, which is Activity's default
        // RESULT_CANCELED unless finishWithStatus already set one.
        if (needRefresh) {
            setResult(Activity.RESULT_OK);
        }
        super.finish();
    }

    public final void init() {
        if (userOrder != null) {
            userOrderId = userOrder.getId();
        }
        // A fresh view model is built on every init call, including re-inits from onNewIntent and
        // request 102, so each reload starts from empty LiveData.
        viewModel = new OrderDetailViewModel(userOrderId);
        viewModel.getStatus2().observe(this, status -> {
            if (status == null) {
                return;
            }
            switch (status) {
                case OrderDetailViewModel.STATUS_CANCEL_FAIL:
                    ToastUtils.showShort("取消订单失败");
                    break;
                case OrderDetailViewModel.STATUS_CANCEL_SUCCESS:
                    ToastUtils.showShort("取消订单成功");
                    // The cancelled order goes back to the caller with status -1. A successful
                    // payment returns status 1 instead.
                    finishWithStatus(-1);
                    break;
                case OrderDetailViewModel.STATUS_ORDER_INVALID:
                    // An invalid order closes the page. The result then depends only on
                    // needRefresh.
                    finish();
                    break;
                case OrderDetailViewModel.STATUS_PAY_FAIL:
                    ToastUtils.showShort("支付订单失败");
                    break;
                case OrderDetailViewModel.STATUS_PAY_SUCCESS:
                    finishWithStatus(1);
                    break;
            }
        });
        // This can fire more than once per load, because loadLogisticsTracks posts the same order
        // again once tracks arrive. Each emission rebinds everything and asks for the red packet
        // again.
        viewModel.getOrderData().observe(this, order -> {
            if (order == null) {
                return;
            }
            viewModel.loadRedPacket(order);
            bindOrder(viewModel, order);
        });
        viewModel.loadOrder();

        // The entry stays hidden until the view model posts non-null red-packet info, and hides
        // again if a later lookup posts null.
        redPacketEntryView.setVisibility(View.GONE);
        viewModel.redPacketLiveData.observe(this, redPacketInfo -> {
            if (redPacketInfo != null) {
                redPacketEntryView.setOnClickListener(view -> {
                    RedPacketShareDialog redPacketShareDialog = new RedPacketShareDialog(this, getDialogManager(), new RedPacketShareCallback(this), userOrderId + "", redPacketInfo);
                    redPacketShareDialog.show();
                });
                redPacketEntryView.setVisibility(View.VISIBLE);
            } else {
                redPacketEntryView.setVisibility(View.GONE);
            }
        });
    }

    // Calls super.finish() directly to skip the override. The override's setResult(RESULT_OK) with
    // no intent would replace this intent and drop the serialized order. If userOrder is null, the
    // intent carries no extra.
    public final void finishWithStatus(int status) {
        Intent intent = new Intent();
        if (userOrder != null) {
            userOrder.setStatus(status);
            intent.putExtra(UserOrder.class.getName(), JsonUtils2.toJson(userOrder));
        }
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Code 101 comes from the address list opened by the adapter callback in bindOrder. A
        // missing address or a non-OK result only shows a toast.
        if (requestCode == 101) {
            if (Activity.RESULT_OK == resultCode) {
                Address address = data != null ? data.getParcelableExtra("address") : null;
                if (address != null) {
                    showEditAddressDialog(address);
                } else {
                    ToastUtils.showShort("没有选择地址");
                }
            } else {
                ToastUtils.showShort("选择地址失败");
            }
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            // Code 102 comes from the final-payment route in bindOrderActions. The order is
            // reloaded from scratch through init.
            needRefresh = true;
            init();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // Asks the user to confirm the picked address. Only the positive button sends the update, so
    // dismissing the dialog changes nothing.
    public final void showEditAddressDialog(@NonNull final Address address) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.setDialogManager(getDialogManager());
        builder.setTitle("确认修改地址");
        builder.setMessage(formatAddress(address));
        builder.setMessageGravity(Gravity.LEFT);
        builder.setListener(new ConfirmDialog.Listener() {
            @Override
            public void onPositiveClick() {
                updateAddress(address.getId());
            }
        });
        ConfirmDialog dialog = builder.build();
        dialog.show();
    }

    // Builds three lines: name, phone and full address, each after its label and separated by
    // newlines.
    public static String formatAddress(Address address) {
        return "收货人" + address.getName() + "\n手机号" + address.getPhone() + "\n详细地址" + address.getFullyAddress();
    }

    // On success it marks needRefresh and reloads the order so the list shows the new address. Any
    // failure goes to showAddressError.
    public final void updateAddress(long addressId) {
        OrderApis.getApi()
                .updateOrderAddress(selectedAddressId, addressId)
                .subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        showAddressError(e);
                    }

                    @Override
                    public void onSuccess(BaseRsp<Boolean> rsp) {
                        ToastUtils.showShort("地址更改成功");
                        needRefresh = true;
                        viewModel.loadOrder();
                    }
                });
    }

    // Shows a fixed single-button message. The throwable itself is never shown to the user.
    public final void showAddressError(@NonNull Throwable e) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.setDialogManager(getDialogManager());
        builder.setTitle("修改结果");
        builder.setNegativeText(null);
        builder.setPositiveText("我知道了");
        builder.setMessage("很抱歉，地址修改失败。请您联系粉笔官方客服处理～");
        ConfirmDialog dialog = builder.build();
        dialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs after super.onCreate because it touches redPacketEntryView and, through
        // bindOrder, recyclerView, which must already be bound.
        init();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getExtras() != null) {
            // Injects the new intent's route parameters into the annotated fields before init
            // reads them.
            Router.getInstance().injectParams(intent.getExtras(), this);
        }
        needRefresh = true;
        init();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the red packet each time the page comes back, for example after the share
        // dialog. On the first resume the order has usually not loaded yet, so nothing happens.
        UserOrder userOrder = viewModel.getOrderData().getValue();
        if (userOrder != null) {
            viewModel.loadRedPacket(userOrder);
        }
    }

    public final void bindOrder(OrderDetailViewModel viewModel, UserOrder userOrder) {
        this.userOrder = userOrder;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // bindOrder runs on every order emission, so this check keeps divider decorations from
        // stacking up.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new LineItemDecoration(-10, 1));
        }
        // A new adapter is built for each emission. Its address callback stores the id, then opens
        // the address list in mode 2 with request code 101.
        adapter = new OrderDetailAdapter(userOrder, addressId -> {
            selectedAddressId = addressId;
            Router.getInstance()
                    .open(this, new RouteRequest.RouteBuilder()
                            .setPath("/user/address/list")
                            .addParam("mode", 2)
                            .setRequestCode(101)
                            .build());
        });
        recyclerView.setAdapter(adapter);

        // The poll is removed before it is posted, so repeated binds never leave two loops
        // running.
        handler.removeCallbacks(pollRunnable);
        handler.post(pollRunnable);

        bindOrderActions(viewModel, userOrder);
    }

    // A no-argument Handler uses the looper of the thread that builds the activity, so
    // pollRunnable runs on that thread.
    public final Handler handler = new Handler();
    // Refreshes the adapter once a second for as long as it asks for further updates
    public final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // The null checks also end the loop if the list or adapter is gone.
            if (recyclerView == null || adapter == null || !adapter.updateCountdown()) {
                return;
            }
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending poll so it does not run after the activity is destroyed.
        handler.removeCallbacks(pollRunnable);
    }

    // Handles two cases. An earnest order with earnest status 3 and final pay status 2 gets its
    // own pay and cancel wiring and returns early. Every other order falls through to the plain
    // wiring, where the buttons check isOrderInvalid first.
    public final void bindOrderActions(OrderDetailViewModel vm, UserOrder order) {
        ViewHelper viewHelper = new ViewHelper(findViewById(R.id.container));

        if (order.isEarnestOrder()) {
            EarnestOrderPayload payload = order.getPayload();
            // getUserEarnest() is dereferenced without a check, so earnest orders are expected to
            // carry it.
            int earnestStatus = payload.getUserEarnest().getEarnestStatus();
            int finalPayStatus = payload.getUserEarnest().getFinalPayStatus();

            if (earnestStatus == 3 && finalPayStatus == 2) {
                viewHelper.setVisible(R.id.actions, true); //显示actions

                viewHelper.setVisible(R.id.pay, false); //默认隐藏支付按钮
                viewHelper.setVisible(R.id.cancel, false); //默认隐藏取消按钮

                // When no final order exists yet, only the pay button shows. It opens the
                // sale-centre payment page with request code 102.
                if (payload.getFinalOrder() == null) {
                    viewHelper.setVisible(R.id.pay, true);
                    viewHelper.setVisible(R.id.cancel, false);
                    viewHelper.setText(R.id.pay, "付尾款");
                    viewHelper.setOnClickListener(R.id.pay, v -> {
                        // Copies the order's fee and id into the shared payload object itself
                        // before it is passed as a route parameter.
                        payload.setEarnestPayFee(order.getPayFee());
                        payload.setEarnestOrderId(order.getId());
                        Router.getInstance().open(v.getContext(), new RouteRequest.RouteBuilder()
                                .setPath("/sale/center/pay")
                                .addParam("earnestPayload", payload)
                                .setRequestCode(102)
                                .build());
                    });
                } else {
                    UserOrder finalOrder = payload.getFinalOrder();
                    // 显示去支付
                    viewHelper.setVisible(R.id.pay, true);
                    viewHelper.setVisible(R.id.cancel, true);
                    viewHelper.setText(R.id.pay, "确认支付");
                    viewHelper.setOnClickListener(R.id.cancel, v -> {
                        // Finishes only when the cancel succeeds. Here the result depends on
                        // needRefresh, unlike finishWithStatus.
                        EarnestOrderUtils.cancelFinalOrder(OrderDetailActivity.this, order, success -> {
                            if (success) {
                                finish();
                            }
                        });
                    });
                    viewHelper.setOnClickListener(R.id.pay, v -> {
                        // A tap does nothing until the adapter has a selected channel.
                        if (adapter == null || adapter.getSelectedChannel() == null) {
                            return;
                        }

                        PayApis.TradeChannel payChannel = adapter.getSelectedChannel().getPayChannel();
                        PayPresenter payPresenter = new PayPresenter(this, new PayCallbacks(OrderDetailActivity.this, null));
                        // The payment is wrapped in a Runnable so the retry handler can replay the
                        // same channel and order id. It also runs once right away.
                        Runnable payAction = () -> payPresenter.payOrder(payChannel, "" + finalOrder.getId(), finalOrder.instalmentInfo);
                        payPresenter.getRetryHandler().setRetryAction(payAction);
                        payAction.run();
                    });
                }
                return;
            }
        }

        // In the plain case the actions show only for status 0, which is the status isOrderInvalid
        // requires.
        viewHelper.setVisibility(R.id.actions, order.getStatus() == 0 ? View.VISIBLE : View.GONE);
        viewHelper.setOnClickListener(R.id.cancel, v -> {
            if (vm.isOrderInvalid()) {
                ToastUtils.showShort("订单已失效");
            } else {
                vm.cancelOrder();
                ClickLogger.log(40011303, "选择操作", "取消订单");
            }
        });
        viewHelper.setOnClickListener(R.id.pay, v -> {
            if (vm.isOrderInvalid()) {
                ToastUtils.showShort("订单已失效，请重新下单");
            } else {
                if (adapter != null && adapter.getSelectedChannel() != null) {
                    PayApis.TradeChannel payChannel = adapter.getSelectedChannel().getPayChannel();
                    PayPresenter payPresenter = new PayPresenter(this, new PayCallbacks(OrderDetailActivity.this, null));
                    // Pays using userOrderId, the id the view model loaded, together with the
                    // bound order's instalment info.
                    Runnable payAction = () -> payPresenter.payOrder(payChannel, "" + userOrderId, order.instalmentInfo);
                    payPresenter.getRetryHandler().setRetryAction(payAction);
                    payAction.run();
                    ClickLogger.log(40011303, "选择操作", "立即支付");
                }
            }
        });
    }
}
