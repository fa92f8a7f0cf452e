/*
 * Shows the delivery address on the payment page. When no address is set, it shows an add area;
 * otherwise it shows the name, phone and formatted address. setAddress also replaces the tap
 * handler: the empty view opens the address editor, and a filled view opens the address list with
 * the current id. Both routes use request code 610, whose result
 * AddressViewRender.onActivityResult handles. The four view fields are bound by ButterKnife in
 * initView.
 */
package com.vallenix.android.module.pay.huabei.view.address;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.address.data.Address;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StringUtil;
import unnamed.ContextUtils2;

public class AddressView extends FbLinearLayout {

    @BindView(R.id.pay_address_add_area)
    public ViewGroup addressAddView;
    @BindView(R.id.pay_address_detail_area)
    public ViewGroup addressArea;
    @BindView(R.id.address_detail)
    public TextView addressView;
    @BindView(R.id.address_name_and_phone)
    public TextView nameAndPhoneView;

    public AddressView(Context context) {
        super(context);
    }

    public AddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Joins the non-empty province, city, county and street parts, putting four spaces before
     * every part except the province. For example, province "A", an empty city, county "C" and
     * address "D" give "A    C    D". When the province is empty, the result starts with the
     * separator. A null address gives "".
     */
    public static String formatAddress(Address address) {
        if (address == null) {
            return "";
        }
        String addressStr = "";
        if (!StringUtil.isEmpty(address.getProvince())) {
            addressStr += address.getProvince();
        }
        if (!StringUtil.isEmpty(address.getCity())) {
            addressStr += ("    " + address.getCity());
        }
        if (!StringUtil.isEmpty(address.getCounty())) {
            addressStr += ("    " + address.getCounty());
        }
        if (!StringUtil.isEmpty(address.getAddress())) {
            addressStr += ("    " + address.getAddress());
        }
        return addressStr;
    }

    @Override
    public void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        // The layout is inflated with attachToRoot set to true, so its children sit directly under
        // this view before ButterKnife binds the fields by id.
        LayoutInflater.from(context).inflate(R.layout.lecture_pay_address_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Each call swaps the visible area and replaces the click listener, so a tap always follows
     * the latest address.
     */
    public void setAddress(Address address) {
        if (address == null) {
            addressArea.setVisibility(View.GONE);
            addressAddView.setVisibility(VISIBLE);

            setOnClickListener(v -> {
                RouteRequest.RouteBuilder aBuilder = new RouteRequest.RouteBuilder();
                // Mode 1 opens the edit page to add a new address.
                aBuilder.uri("/user/address/edit");
                aBuilder.addParam("mode", 1);
                aBuilder.requestCode(610);
                Router.getInstance().open(ContextUtils2.getActivity(this), aBuilder.build());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

        } else {
            nameAndPhoneView.setText(address.getName() + "    " + address.getPhone());
            addressView.setText(formatAddress(address));
            addressArea.setVisibility(View.VISIBLE);
            addressAddView.setVisibility(View.GONE);

            setOnClickListener(v -> {
                RouteRequest.RouteBuilder aBuilder = new RouteRequest.RouteBuilder();
                // Mode 2 opens the list page, passing the current id so the list can mark it as
                // selected.
                aBuilder.uri("/user/address/list");
                aBuilder.addParam("mode", 2);
                aBuilder.addParam("addressId", address.getId());
                aBuilder.requestCode(610);
                Router.getInstance().open(ContextUtils2.getActivity(this), aBuilder.build());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

        }
    }
}
