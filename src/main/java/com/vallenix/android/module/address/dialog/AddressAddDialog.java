/*
 * A form dialog that adds an address (address null) or edits the one given. Submit calls save(),
 * which writes the trimmed fields into the address object and checks the required ones. It then
 * calls addAddress or updateAddress by id. onSaved shows the failure message, or on success
 * dismisses the dialog and hands the saved Address to the listener. Edits change the caller's
 * object in place, so save() snapshots its fields and puts them back when the form is invalid or
 * the update request fails.
 */
package com.vallenix.android.module.address.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.address.R;
import com.vallenix.android.module.address.data.Address;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import unnamed.AddressApi;
import unnamed.BaseDialog;

/**
 * Adds an address (address null) or edits one; once the server keeps it, the result listener gets
 * it and the dialog closes.
 */
public class AddressAddDialog extends BaseDialog {

    public interface ResultListener {
        void onAddressSaved(Address address);
    }

    /**
     * Null means adding; otherwise this same object is edited in place.
     */
    public final Address address;
    public final ResultListener resultListener;
    public EditText nameView;
    public EditText phoneView;
    public EditText provinceView;
    public EditText cityView;
    public EditText countyView;
    public EditText detailView;

    public AddressAddDialog(Activity activity, DialogManager dialogManager, DialogCallback callback, Address address,
                            ResultListener resultListener) {
        super(activity, dialogManager, callback);
        this.address = address;
        this.resultListener = resultListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.address_add_dialog, null, false);
        setContentView(view);
        TitleBar titleBar = view.findViewById(R.id.title_bar);
        titleBar.setTitle(address == null ? "新增收货地址" : "编辑收货地址");
        titleBar.getBackImageView().setOnClickListener(v -> dismiss());
        nameView = view.findViewById(R.id.address_name);
        phoneView = view.findViewById(R.id.address_phone);
        provinceView = view.findViewById(R.id.address_province);
        cityView = view.findViewById(R.id.address_city);
        countyView = view.findViewById(R.id.address_county);
        detailView = view.findViewById(R.id.address_detail);
        if (address != null) {
            nameView.setText(address.getName());
            phoneView.setText(address.getPhone());
            provinceView.setText(address.getProvince());
            cityView.setText(address.getCity());
            countyView.setText(address.getCounty());
            detailView.setText(address.getAddress());
        }
        view.findViewById(R.id.submit).setOnClickListener(v -> save());
    }

    public final void save() {
        // When editing, this is the caller's own object, hence the snapshot taken below.
        Address edited = address != null ? address : new Address();
        // Order is name, phone, province, city, county, street; restore reads the same indexes.
        String[] original = address != null ? new String[]{address.getName(), address.getPhone(),
                address.getProvince(), address.getCity(), address.getCounty(), address.getAddress()} : null;
        edited.setName(nameView.getText().toString().trim());
        edited.setPhone(phoneView.getText().toString().trim());
        edited.setProvince(provinceView.getText().toString().trim());
        edited.setCity(cityView.getText().toString().trim());
        edited.setCounty(countyView.getText().toString().trim());
        edited.setAddress(detailView.getText().toString().trim());
        // City and county may be left empty; name, phone, province and street are required.
        if (TextUtils.isEmpty(edited.getName()) || TextUtils.isEmpty(edited.getPhone())
                || TextUtils.isEmpty(edited.getProvince()) || TextUtils.isEmpty(edited.getAddress())) {
            // Undoes the writes above so the caller's object is unchanged. For a new address the
            // snapshot is null and nothing is undone.
            restore(original);
            ToastUtils.showShort("请填写完整的收货信息");
            return;
        }
        if (address == null) {
            AddressApi.getService().addAddress(AddressApi.toBody(edited)).subscribe(new ApiObserverNew<BaseRsp<Address>>() {
                @Override
                public void onData(BaseRsp<Address> rsp) {
                    // Passes the server's copy when the response has one, otherwise the local
                    // object.
                    onSaved(rsp.isSuccess(), rsp.getData() != null ? rsp.getData() : edited, rsp.getMsg());
                }
            });
        } else {
            AddressApi.getService().updateAddress(address.getId(), AddressApi.toBody(edited)).subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {
                @Override
                public void onFailed(Throwable e) {
                    // After the base handling, the fields are rolled back to the snapshot.
                    super.onFailed(e);
                    restore(original);
                }

                @Override
                public void onData(BaseRsp<Boolean> rsp) {
                    // edited is the same object as address here.
                    onSaved(rsp.isSuccess(), edited, rsp.getMsg());
                }
            });
        }
    }

    private void restore(String[] values) {
        // Null means a new address, so there is nothing to put back.
        if (values == null) {
            return;
        }
        address.setName(values[0]);
        address.setPhone(values[1]);
        address.setProvince(values[2]);
        address.setCity(values[3]);
        address.setCounty(values[4]);
        address.setAddress(values[5]);
    }

    public final void onSaved(boolean success, Address saved, String message) {
        // The dialog stays open with the server's message, or "保存失败" when there is none.
        if (!success) {
            ToastUtils.showShort(TextUtils.isEmpty(message) ? "保存失败" : message);
            return;
        }
        // Dismisses first, then notifies the listener.
        dismiss();
        if (resultListener != null) {
            resultListener.onAddressSaved(saved);
        }
    }
}
