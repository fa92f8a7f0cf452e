/*
 * Holds the chosen delivery address for checkout and keeps an AddressView in step with it.
 * bindView puts the view into its parent and loads the saved address from AddressApi once. Every
 * change then goes through updateAddress, which writes addressData, refreshes the view and cancels
 * that load if it is still pending. Results from the address pages arrive through
 * onActivityResult. The constructor registers this object on the owner's lifecycle so that
 * onDestroy disposes the load.
 */
package com.vallenix.android.module.pay.huabei.view.address;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.module.address.data.Address;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import unnamed.AddressApi;
import unnamed.ViewUtils;
import unnamed.ValueLiveData;

public class AddressViewRender implements LifecycleObserver {
	/**
	 * Value == null 即没有收货地址，须跳转 新增/选择 收货地址的页面
	 */
	public ValueLiveData<Address> addressData = new ValueLiveData<>();

	public AddressView addressView;
	public Disposable addressDisposable;

	/**
	 * 在 onDestroy 时，unSubscribe订阅的资源。
	 */
	public AddressViewRender(LifecycleOwner lifecycleOwner) {
		lifecycleOwner.getLifecycle().addObserver(this);
	}

	/**
	 * 是否地址信息是否已经填充完成。
	 * 地址信息未填充时，toast提示
	 *
	 * @return 地址是否已经填充完整
	 */
	public boolean checkAddress() {
		if (addressData.getValue() != null) {
			return true;
		} else {
			ToastUtils.showShort("请填写地址信息");
			return false;
		}
	}

	public Address getAddress() {
		return addressData.getValue();
	}

	/**
	 * 处理收货地址页面返回的结果
	 */
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		// Only 610, the code AddressView uses, is handled. RESULT_OK with data
		// applies the returned address, and 1000 clears it.
		switch (requestCode) {
			case 610: {
				if (Activity.RESULT_OK == resultCode && data != null) {
					// 成功选择收货地址
					Address address = data.getParcelableExtra("address");
					updateAddress(address);
				} else if (1000 == resultCode) {
					updateAddress(null);
				}
				break;
			}
			default:
		}
	}

	/**
	 * Once any value is applied, the pending initial load is cancelled. A user's choice then
	 * cannot be overwritten by a late server response. The view is refreshed only after bindView
	 * has set it.
	 */
	public final void updateAddress(Address address) {
		addressData.updateValue(address);
		if (addressView != null) {
			addressView.setAddress(address);
		}

		if (addressDisposable != null) {
			if (!addressDisposable.isDisposed()) {
				addressDisposable.dispose();
			}
			addressDisposable = null;
		}
	}

	/**
	 * 启动收货地址模块，填充收货地址信息
	 */
	public void bindView(ViewGroup parent, AddressView view) {
		// The parent is emptied first, so this view is its only child.
		parent.removeAllViews();
		ViewUtils.addView(parent, view);
		addressView = view;

		addressDisposable = AddressApi.getInstance().getAddress()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(rsp -> {
					// Only a successful response updates the address; a failed one leaves the
					// current value.
					if (rsp.isSuccess()) {
						updateAddress(rsp.getData());
					}
				}, throwable -> {
					// A failed request leaves the current address as it is.
				});
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	public void onDestroy() {
		if (addressDisposable != null) {
			addressDisposable.dispose();
			addressDisposable = null;
		}
	}
}
