/*
 * Lets the user create or edit a postal address: name, phone and street fields, three cascading
 * province, city and county spinners fed by PlaceManager, and a default-address switch. onCreate
 * makes sure the region list is stored locally, then setupListeners builds the spinner adapters
 * before initView fills the form from the passed-in address, restoring each spinner level in turn.
 * Picking a province or city rebuilds the lower levels and writes the chosen names into address.
 * Saving validates the form, copies it into address, posts an add or update request and returns
 * the saved address to the caller as the "address" extra.
 */
package com.vallenix.android.module.address.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.address.R;
import com.vallenix.android.module.address.data.Address;
import com.vallenix.android.module.address.db.Place;
import com.vallenix.android.module.address.logic.CityListParser;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountManager;
import unnamed.AddressApi;
import unnamed.ClickLogger;
import unnamed.InputChecker;
import unnamed.PlaceManager;
import unnamed.TextHelper;
import unnamed.UiUtil;

@Route({"/user/address/edit"})
public class AddressEditActivity extends BaseActivity {

    // Address being edited; onCreate replaces a null value with an empty Address so every later
    // step can dereference it, and in add mode it is replaced by the server's copy on success.
    @RequestParam
    public Address address;

    @RequestParam
    public int mode = MODE_ADD;//1 创建 2 编辑

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.address_item_name)
    public EditText nameView;
    @BindView(R.id.address_item_phone)
    public EditText phoneView;
    @BindView(R.id.address_item_street)
    public EditText streetView;
    @BindView(R.id.addressProvince)
    public Spinner provinceSelectView;
    @BindView(R.id.addressCity)
    public Spinner citySelectView;
    @BindView(R.id.addressCountry)
    public Spinner countrySelectView;
    @BindView(R.id.as_default_address)
    public Switch asDefaultAddress;

    @BindView(R.id.address_submit)
    public View saveBtn;

    // Current selection at each level; collectForm stores each name into address only if the
    // Place's type matches its level.
    public Place province;
    public Place city;
    public Place county;

    // Each Place list is kept in the same order as the names in its adapter, so a spinner position
    // indexes straight into the list.
    public List<Place> provinces = new ArrayList<>();
    public ArrayAdapter<String> provinceAdapter;
    public List<Place> cities = new ArrayList<>();
    public ArrayAdapter<String> cityAdapter;

    public List<Place> counties = new ArrayList<>();
    public ArrayAdapter<String> countryAdapter;

    //首次恢复选择期间忽略下拉框回调
    public boolean loading = true;

    // Loads the full province list once; the city and county spinners start empty and are filled
    // by the restore methods.
    public final void initProvinceSpinner() {
        provinces = PlaceManager.getInstance().getProvinces();
        List<String> nameList = toNameList(provinces);
        provinceAdapter = new ArrayAdapter<String>(getSelf(), android.R.layout.simple_spinner_item);
        provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        provinceAdapter.addAll(nameList);
        provinceSelectView.setAdapter(provinceAdapter);
        provinceSelectView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // While loading is true the selection comes from a restore call, not the user, and
                // must not cascade. Once cleared, picking a province rebuilds both lower levels;
                // address still holds the old city name, which is normally absent from the new
                // list, so index 0 is chosen.
                if (!loading) {
                    province = provinces.get(position);
                    address.setProvince(province.getName());
                    restoreCitySelection();
                    restoreCountrySelection();
                }

            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public final void initCitySpinner() {
        cities = new ArrayList<>();
        cityAdapter = new ArrayAdapter<String>(getSelf(), android.R.layout.simple_spinner_item);
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        citySelectView.setAdapter(cityAdapter);
        citySelectView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A city change rebuilds only the county list.
                if (!loading) {
                    city = cities.get(position);
                    address.setCity(city.getName());
                    restoreCountrySelection();
                }
            }


            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public final void initCountrySpinner() {
        counties = new ArrayList<>();
        countryAdapter = new ArrayAdapter<String>(getSelf(), android.R.layout.simple_spinner_item);
        countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countrySelectView.setAdapter(countryAdapter);
        countrySelectView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!loading) {
                    county = counties.get(position);
                    address.setCounty(county.getName());
                }
                // loading is cleared only here, on the first county spinner callback, so province
                // and city callbacks stay muted until the county spinner has reported once.
                loading = false;
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    // A non-empty saved version string is taken as proof that the region list is stored; an empty
    // one makes onCreate download it first.
    public final boolean hasCityList() {
        return !TextHelper.isEmpty(CityListParser.getSavedVersion());
    }

    @Override
    public int getLayoutId() {
        return R.layout.address_edit;
    }

    // Needs setupListeners to have run first, because the restore methods use the adapters that
    // the init*Spinner methods create.
    public final void initView() {
        updateTitleBarMode();
        bindAddress();
    }

    public final void bindAddress() {
        if (address == null) {
            return;
        }
        // Only edit mode gets a delete action on the title bar here.
        if (MODE_EDIT == mode) {
            titleBar.setRightText(getString(R.string.delete));
            titleBar.setBarListener(new TitleBar.TitleBarListener() {
                @Override
                public void onRightClick() {
                    //删除按钮
                    deleteAddress();
                }
            });

        }
        nameView.setText(address.getName());
        phoneView.setText(address.getPhone());
        streetView.setText(address.getAddress());
        // Order matters: each restore writes the chosen name back into address, and the next level
        // uses that name to look up its own list.
        restoreProvinceSelection();
        restoreCitySelection();
        restoreCountrySelection();
        asDefaultAddress.setChecked(address.isDefaultAddress());
    }

    // Falls back to the first province when the stored name is unknown; a province with no cities
    // is listed as its own single city so the spinner is never empty. Example: province P of type
    // 1 with no cities gives cities = [P]; collectForm later stores a null city because P's type
    // is not 2.
    public final void restoreCitySelection() {
        //城市信息恢复
        Place p = PlaceManager.getInstance().findProvince(address.getProvince());
        if (p == null) {
            //默认第一个
            p = provinces.get(0);
        }
        cities = PlaceManager.getInstance().getCities(p.getId());
        if (cities == null) {
            cities = new ArrayList<>();
        }
        if (cities.size() == 0) {
            cities.add(p);
        }
        cityAdapter.clear();
        cityAdapter.addAll(toNameList(cities));
        cityAdapter.notifyDataSetChanged();
        // An empty or unmatched city name selects index 0, and that entry's name is written back
        // so address always names an entry that is actually listed.
        int index = indexOfPlace(cities, address.getCity());
        citySelectView.setSelection(index);
        city = cities.get(index);
        address.setCity(city.getName());
    }

    public final void setupListeners() {
        titleBar.setBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                //删除按钮
                if (MODE_EDIT == mode) {
                    deleteAddress();
                    ClickLogger.getInstance().logClick(getBaseContext(), "fb_address_edit_delete");
                }
            }
        });
        // Turning the switch off is refused with a toast and it is switched back on; that
        // setChecked(true) fires this listener again with isChecked true, which only tracks the
        // click.
        asDefaultAddress.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //地址校验，必须有一个默认地址
            if (!isChecked) {
                ToastUtils.showShort("请设置其它地址为默认地址");
                asDefaultAddress.setChecked(true);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
                ClickLogger.getInstance().logClick(getBaseContext(), "fb_address_edit_save");
            }
        });
        // Adapters are created here, so these calls must precede any restore method.
        initProvinceSpinner();
        initCitySpinner();
        initCountrySpinner();
    }

    // Same pattern one level down, keyed on the city name restoreCitySelection has just stored; a
    // city with no counties is listed as its own county.
    public final void restoreCountrySelection() {
        Place p = PlaceManager.getInstance().findCity(address.getCity());
        if (p == null) {
            //恢复第一个下来
            p = cities.get(0);
        }
        counties = PlaceManager.getInstance().getCounties(p.getId());
        if (counties == null) {
            counties = new ArrayList<>();
        }
        if (counties.size() == 0) {
            counties.add(p);
        }
        countryAdapter.clear();
        countryAdapter.addAll(toNameList(counties));
        countryAdapter.notifyDataSetChanged();
        int index = indexOfPlace(counties, address.getCounty());
        countrySelectView.setSelection(index);
        county = counties.get(index);
        address.setCounty(county.getName());
    }

    // An empty or unknown province name selects the first province, whose name then replaces the
    // stored one.
    public final void restoreProvinceSelection() {
        int index = indexOfPlace(provinces, address.getProvince());
        provinceSelectView.setSelection(index);
        province = provinces.get(index);
        address.setProvince(province.getName());
    }

    public final void updateTitleBarMode() {
        // The right button is hidden when adding and shown in edit mode.
        titleBar.setRightButtonVisible(MODE_ADD != mode);
    }

    static final int MODE_ADD = 1;

    static final int MODE_EDIT = 2;

    // A validation failure returns before any progress dialog is shown.
    public final void save() {
        if (!collectForm()) {
            Toast.makeText(getSelf(), R.string.address_edit_illegal, Toast.LENGTH_SHORT).show();
            return;
        }

        getDialogManager().showProgress(getSelf(), getString(R.string.saving));
        // On add success the server's Address replaces the local one before it is returned; a
        // response without data shows the server message, or the generic failure text when that
        // message is empty.
        if (MODE_ADD == mode) {
            AddressApi.getService().addAddress(AddressApi.toBody(address))
                    .subscribe(new ApiObserverNew<BaseRsp<Address>>() {

                        // As in update, this path calls dismissLoading and shows a failure
                        // toast.
                        @Override
                        public void onFailed(Throwable e) {
                            super.onFailed(e);
                            showSaveFailure();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissLoading();
                        }

                        @Override
                        public void onSuccess(BaseRsp<Address> rsp) {

                            if (rsp.getData() != null) {
                                setAddress(rsp.getData());
                                onSaveSuccess();
                            } else {
                                showSaveError(rsp.getMessage());
                            }
                        }
                    });
        } else {
            // In edit mode the default-address request is sent separately, before the update, and
            // its outcome does not affect this save.
            setAsDefaultAddress(address.getId());
            AddressApi.getService().updateAddress(address.getId(),
                    AddressApi.toBody(address))
                    .subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {
                        @Override
                        public void onFailed(Throwable e) {
                            super.onFailed(e);
                            showSaveFailure();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissLoading();
                        }

                        @Override
                        public void onSuccess(BaseRsp<Boolean> rsp) {
                            // The update response body is not inspected; any onSuccess counts as
                            // saved.
                            onSaveSuccess();
                        }
                    });
        }
    }

    public final void showSaveFailure() {
        showSaveError(getString(R.string.save_fail));
    }

    // A null or empty message falls back to the generic save-failure string.
    public final void showSaveError(String msg) {
        if (TextHelper.isEmpty(msg)) {
            msg = getString(R.string.save_fail);
        }
        Toast.makeText(getSelf(), msg, Toast.LENGTH_SHORT).show();
    }

    public final void dismissLoading() {
        getDialogManager().dismissProgress();
    }

    // The caller receives RESULT_OK with the current address under the "address" extra, then the
    // page closes.
    public final void onSaveSuccess() {
        Toast.makeText(getSelf(), R.string.save_succ, Toast.LENGTH_SHORT).show();
        Intent data = new Intent();
        data.putExtra("address", address);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    public final void setAddress(Address address) {
        this.address = address;
    }

    // Sends the request only when the switch is on.
    public final void setAsDefaultAddress(long addressId) {
        if (asDefaultAddress.isChecked()) {
            //请求服务器
            AddressApi.getService().setDefaultAddress(addressId).subscribe(new ApiObserverNew<BaseRsp<String>>() {
                @Override
                public void onSuccess(BaseRsp<String> rsp) {

                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarantees a non-null address for bindAddress, the restore methods and collectForm.
        if (address == null) {
            address = new Address();
        }
        // Without a stored region list the form is built only after CityListParser reports
        // success; on failure the page closes with a toast.
        if (!hasCityList()) {
            getDialogManager().showProgress(getSelf(), null);
            //加载地区信息
            new CityListParser(this).checkVersion(success -> {
                getDialogManager().dismissProgress();
                if (success) {
                    setupListeners();
                    initView();
                } else {
                    //数据错误
                    UiUtil.toast(getSelf(), "获取地区列表失败");
                    finish();
                }
            });
        } else {
            setupListeners();
            initView();
        }
    }

    // Checks name, phone and street in that order, focusing the first failing field; address is
    // modified only after all three pass.
    public final boolean collectForm() {
        if (!InputChecker.checkNotEmpty(nameView)) {
            nameView.requestFocus();
            return false;
        }
        if (!InputChecker.checkPhone(phoneView)) {
            phoneView.requestFocus();
            return false;
        }
        if (!InputChecker.checkNotEmpty(streetView)) {
            streetView.requestFocus();
            return false;
        }
        if (address == null) {
            address = new Address();
        }
        //只保留与所在层级类型相符的地区
        if (province != null && province.getType() == 1) {
            address.setProvince(province.getName());
        } else {
            address.setProvince(null);
        }
        if (city != null && city.getType() == 2) {
            address.setCity(city.getName());
        } else {
            address.setCity(null);
        }
        if (county != null && county.getType() == 3) {
            address.setCounty(county.getName());
        } else {
            address.setCounty(null);
        }

        // The owner id comes from the signed-in account, not from the passed-in address.
        address.setUserId(AccountManager.getInstance().getUserId());
        address.setName(InputChecker.getText(nameView));
        address.setPhone(InputChecker.getText(phoneView));
        address.setAddress(InputChecker.getText(streetView));
        address.setDefaultAddress(asDefaultAddress.isChecked());
        return true;
    }

    // Uses the id of address, so it applies to edit mode. On success the page finishes with result
    // code 1000 and no data; on failure it stays open. The progress dialog is dismissed in both
    // branches because this observer overrides no onFinish.
    public final void deleteAddress() {
        getDialogManager().showProgress(getSelf(), getString(R.string.deleting));
        AddressApi.getService().deleteAddress(address.getId())
                .subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        getDialogManager().dismissProgress();
                        Toast.makeText(getSelf(), R.string.delete_fail, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(BaseRsp<Boolean> rsp) {
                        getDialogManager().dismissProgress();
                        setResult(1000);
                        finish();
                    }
                });
    }

    // Case-insensitive name match that returns 0 for an empty name or no match. Example: names
    // [Alpha, Beta] with "beta" give 1, with "Gamma" give 0.
    public final int indexOfPlace(List<Place> places, String name) {
        if (TextHelper.isEmpty(name)) {
            //默认第一个
            return 0;
        }
        for (int i = 0; i < places.size(); i++) {
            Place p = places.get(i);
            if (p.getName().equalsIgnoreCase(name)) {
                return i;
            }
        }
        //默认第一个
        return 0;
    }

    // Keeps list order so adapter positions line up with the Place list.
    public final ArrayList<String> toNameList(List<Place> places) {
        ArrayList<String> nameList = new ArrayList<>();
        for (Place p : places) {
            nameList.add(p.getName());
        }
        return nameList;
    }
}
