/*
 * Shows a screen for buying one product with points, and optionally picking a delivery address.
 * The route fills the fields: the path gives productId and kePrefix, and request parameters give
 * the rest. onCreate calls initViews, which shows the price, wires the buttons and, when
 * needAddress is set, starts loadAddress. The fields address and addressLoaded are shared by
 * loadAddress, onActivityResult, updateAddressViews and submitOrder. updateAddressViews redraws
 * the address area from those two fields. submitOrder posts a one-item order, and its result is
 * shown in the nested PayResultDialog through the dialog manager.
 */
package com.vallenix.android.module.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.pay.data.PayOrder;
import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.module.address.data.Address;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.network.api2.data.Response;
import com.vallenix.android.network.api2.exception.ApiFailException;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;

import unnamed.AddressApi;
import unnamed.OrderApi;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SimpleObserver;
import unnamed.StringUtils2;

@Route({"/{kePrefix}/points/pay/{productId}"})
public class PointsBuyActivity extends BaseActivity {
    @RequestParam
    public double points;
    @PathVariable
    public long productId;
    @RequestParam
    public String productName;
    @RequestParam
    public boolean needAddress;
    @RequestParam
    public String dialogText;
    @PathVariable
    public String kePrefix;

    @BindView(R.id.pay_address_area)
    public ViewGroup addressArea;
    @BindView(R.id.address_add)
    public ViewGroup addAddressView;
    @BindView(R.id.address_detail_area)
    public ViewGroup addressDetailArea;
    @BindView(R.id.address_name_and_phone)
    public TextView addressNameAndPhoneView;
    @BindView(R.id.address_detail)
    public TextView addressDetailView;

    @BindView(R.id.pay_product_name)
    public TextView productNameView;
    @BindView(R.id.pay_product_money)
    public TextView productMoneyView;
    @BindView(R.id.pay_total_money)
    public TextView totalMoneyView;
    @BindView(R.id.pay_btn)
    public TextView btnPay;


    // address is null both before loading and when there is no address to show. addressLoaded
    // becomes true only in loadAddress's onFinish, and updateAddressViews keeps the whole area
    // hidden until then.
    public Address address;
    public boolean addressLoaded = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        boolean handled = false;
        if (requestCode == 11) {
            handled = true;
            if (RESULT_OK == resultCode) {
                Address picked = data != null ? data.getParcelableExtra("address") : null;
                if (picked != null) {
                    address = picked;
                    updateAddressViews();
                }
            } else if (1000 == resultCode) {
                address = null;
                updateAddressViews();
            }
        }
        if (!handled) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.pay_points;
    }

    // When needAddress is true, the area is shown right away. updateAddressViews, which runs when
    // loading finishes, then decides between the add view and the detail view.
    public final void initViews() {
        addressArea.setVisibility(needAddress ? View.VISIBLE : View.GONE);
        if (needAddress) {
            loadAddress();
        }

        productNameView.setText(productName);
        // The pattern keeps at most one decimal digit and drops a trailing zero. For example,
        // 100.0 shows as "100" and 12.34 as "12.3". The same text is used for both the product
        // price and the total.
        String moneyText = new DecimalFormat("#.#").format(points);
        productMoneyView.setText(moneyText);
        totalMoneyView.setText(moneyText);

        btnPay.setOnClickListener(v -> {
            submitOrder();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        addAddressView.setOnClickListener(v -> {
            Router.getInstance().open(getSelf(), new RouteRequest.RouteBuilder()
                    .path("/user/address/edit").addParam("mode", 1)
                    .requestCode(11)
                    .build());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Reading address.getId() here relies on updateAddressViews, which shows addressDetailArea
        // only when address is non-null.
        addressDetailArea.setOnClickListener(v -> {
            Router.getInstance().open(getSelf(), new RouteRequest.RouteBuilder()
                    .path("/user/address/list")
                    .addParam("mode", 2).addParam("addressId", address.getId())
                    .requestCode(11)
                    .build());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    // A progress dialog stays up until onFinish dismisses it. The address is not drawn as it
    // arrives; the view update waits for onFinish.
    public final void loadAddress() {
        getDialogManager().showProgress(this, "");
        AddressApi.instance().getAddress()
                .subscribe(new ApiObserverNew<BaseRsp<Address>>() {
                    @Override
                    public void processError(Throwable error) {
                        super.processError(error);
                    }

                    @Override
                    public void onFinish() {
                        addressLoaded = true;
                        getDialogManager().dismissProgress();
                        updateAddressViews();
                    }

                    @Override
                    public void onData(BaseRsp<Address> rsp) {
                        // This only stores the data. A null result here leaves address null, so
                        // the add-address view is shown.
                        address = rsp.getData();
                    }
                });

    }

    // The order always has exactly one item, with content type 9, this productId and quantity 1.
    // The address id is attached only when an address is required and one is selected; otherwise
    // the order is sent without one.
    public final void submitOrder() {
        RequestOrder requestOrder = new RequestOrder();
        RequestOrder.Item productItem = new RequestOrder.Item();
        productItem.setContentType(9);
        productItem.setProductId(productId);
        productItem.setQuantity(1);
        List<RequestOrder.Item> itemList = new LinkedList<>();
        itemList.add(productItem);
        requestOrder.setContents(itemList);
        if (needAddress && address != null) {
            requestOrder.setUserAddressId(address.getId());
        }
        OrderApi.createOrder(requestOrder, kePrefix).subscribe(new SimpleObserver<PayOrder>() {

            @Override
            public void onNext(PayOrder payOrder) {
                super.onNext(payOrder);
                // On success the dialog shows the dialogText passed in through the route, not
                // anything taken from payOrder.
                showPayResultDialog(true, dialogText);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failure dialog appears only for an ApiFailException that carries a non-empty
                // message. Every other error is left to SimpleObserver's handling.
                if (e instanceof ApiFailException) {
                    Response resp = ((ApiFailException) e).getData();
                    if (resp != null && !StringUtils2.isEmpty(resp.getMsg())) {
                        showPayResultDialog(false, resp.getMsg());
                    }
                }
            }
        });
    }

    public final void updateAddressViews() {
        // The area stays hidden both when no address is needed and while the first load is still
        // running.
        if (!needAddress || !addressLoaded) {
            addressArea.setVisibility(View.GONE);
            return;
        }

        addressArea.setVisibility(View.VISIBLE);
        if (address == null) {
            addAddressView.setVisibility(View.VISIBLE);
            addressDetailArea.setVisibility(View.GONE);
        } else {
            addAddressView.setVisibility(View.GONE);
            addressDetailArea.setVisibility(View.VISIBLE);

            String addressNameAndPhoneText = address.getName() + "    " + address.getPhone();
            addressNameAndPhoneView.setText(addressNameAndPhoneText);

            // Each non-empty part after the province is added with a four-space separator. For
            // example, province "A", an empty city, county "C" and detail "D" give "A    C    D".
            // If the province is empty, the text starts with that separator.
            String addressDetail = "";
            if (!StringUtils2.isEmpty(address.getProvince())) {
                addressDetail += address.getProvince();
            }
            if (!StringUtils2.isEmpty(address.getCity())) {
                addressDetail += ("    " + address.getCity());
            }
            if (!StringUtils2.isEmpty(address.getCounty())) {
                addressDetail += ("    " + address.getCounty());
            }
            if (!StringUtils2.isEmpty(address.getAddress())) {
                addressDetail += ("    " + address.getAddress());
            }
            addressDetailView.setText(addressDetail);
        }
    }

    // The "pay.succ" and "pay.message" keys must match the ones PayResultDialog reads in its
    // onCreate.
    public final void showPayResultDialog(boolean succ, String message) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("pay.succ", succ);
        bundle.putString("pay.message", message);
        getDialogManager().showDialog(PayResultDialog.class, bundle);
    }


    // A result dialog whose title depends on success. Its message comes from the bundle built by
    // showPayResultDialog, and its single positive label is fixed.
    public static class PayResultDialog extends FbAlertDialogFragment {

        public boolean succ;
        public String message;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // getArguments() must hold the bundle from showPayResultDialog. A missing key falls
            // back to false or null.
            succ = getArguments().getBoolean("pay.succ");
            message = getArguments().getString("pay.message");
        }

        @Override
        public CharSequence getMessage() {
            return message;
        }

        @Override
        public String getTitleText() {
            return succ ? "兑换成功" : "兑换失败";
        }

        @Override
        public CharSequence getNegativeText() {
            return null;
        }

        @Override
        public CharSequence getPositiveText() {
            return "知道了";
        }


    }
}
