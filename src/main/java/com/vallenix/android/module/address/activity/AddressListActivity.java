/*
 * Loads the user's addresses from AddressApi and rebuilds a LinearLayout of AddressItemView rows.
 * The mode chosen by the caller decides what a row tap does. In pick mode it returns the Address
 * as the "address" extra with RESULT_OK. In manage mode it opens the edit route. The add button
 * opens the same route for a new address. Any return from that route reloads the list.
 */
package com.vallenix.android.module.address.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.address.R;
import com.vallenix.android.module.address.data.Address;
import com.vallenix.android.module.address.view.AddressItemView;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import unnamed.AddressApi;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * The user's shipping addresses. In mode 2 (picking) a tap returns the address as the result
 * "address", and the address given as addressId shows checked; in mode 1 (managing) a tap opens
 * the address for editing. Either way new ones are added at the bottom.
 */
@Route("/user/address/list")
public class AddressListActivity extends BaseActivity {

    public static final int MODE_MANAGE = 1;
    public static final int MODE_PICK = 2;
    /**
     * Matched in onActivityResult to trigger the reload.
     */
    public static final int REQUEST_EDIT = 12;

    /**
     * Manage mode unless the caller passes a mode.
     */
    @RequestParam
    public int mode = MODE_MANAGE;
    /**
     * Used only in pick mode, to mark the matching row as selected.
     */
    @RequestParam
    public long addressId;

    public LinearLayout listView;

    @Override
    public int getLayoutId() {
        return R.layout.address_list_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(mode == MODE_PICK ? "选择收货地址" : "收货地址");
        listView = findViewById(R.id.address_list);
        findViewById(R.id.address_add).setOnClickListener(v -> openEdit(null));
        loadAddresses();
    }

    public void loadAddresses() {
        // Empty message; onFinish dismisses it.
        getDialogManager().showProgress(this, "");
        AddressApi.instance().listAddresses().subscribe(new BaseRspObserver<List<Address>>(this) {
            @Override
            public void onValue(@NonNull List<Address> addresses) {
                showAddresses(addresses);
            }

            @Override
            public void onFinish() {
                getDialogManager().dismissProgress();
            }
        });
    }

    public void showAddresses(List<Address> addresses) {
        // Clears the old rows so a reload does not add duplicates.
        listView.removeAllViews();
        for (Address address : addresses) {
            // The flag is set on the Address itself before binding, so the row can show it. In
            // manage mode every flag is false.
            address.setSelected(mode == MODE_PICK && address.getId() == addressId);
            AddressItemView itemView = new AddressItemView(this);
            // Passes 2 for pick and 1 for manage, the same numbers as the mode constants.
            itemView.bindAddress(address, mode == MODE_PICK ? 2 : 1);
            itemView.setOnClickListener(v -> {
                if (mode == MODE_PICK) {
                    Intent data = new Intent();
                    // Address is Parcelable, but its selected flag is not written to the parcel,
                    // so the receiver sees it as false.
                    data.putExtra("address", address);
                    setResult(Activity.RESULT_OK, data);
                    finish();
                } else {
                    openEdit(address);
                }
            });
            listView.addView(itemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Opens the edit screen: for a new address when address is null. */
    public void openEdit(@Nullable Address address) {
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        builder.setPath("/user/address/edit");
        // The edit route gets mode 1 for a new address and mode 2 for an existing one; only the
        // latter carries the address.
        builder.addParam("mode", address == null ? 1 : 2);
        if (address != null) {
            builder.addParam("address", address);
        }
        builder.setRequestCode(REQUEST_EDIT);
        Router.getInstance().open(this, builder.build());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the result code, including a cancel.
        if (requestCode == REQUEST_EDIT) {
            loadAddresses();
        }
    }
}
