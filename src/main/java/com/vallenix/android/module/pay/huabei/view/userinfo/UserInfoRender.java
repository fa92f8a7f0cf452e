package com.vallenix.android.module.pay.huabei.view.userinfo;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.pay.data.PreOrderInfoWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import unnamed.ApiFactory;
import unnamed.LoginApi;

/**
 * The personal info a content asks for before it is ordered: whether the user has filled it in
 * is asked of the server when the row is shown and again when a page returns; paying waits for it.
 */
public class UserInfoRender {
    /** The form filled in before the order (the one after the order is 2). */
    public static final int FORM_BEFORE_ORDER = 1;

    public final FbActivity activity;
    public UserInfoView view;
    public String source;
    public Product product;
    public boolean filled;

    public UserInfoRender(FbActivity activity) {
        this.activity = activity;
    }

    public void bindView(ViewGroup parent, UserInfoView view, String source, Product product,
                         PreOrderInfoWrapper preOrderInfo) {
        parent.removeAllViews();
        parent.addView(view);
        this.view = view;
        this.source = source;
        this.product = product;
        refresh();
    }

    public final void refresh() {
        ApiFactory.getInstance().create(LoginApi.getApiPrefix(), PayApis.class)
                .isContentFilled(source, product.getProductId(), product.getContentType(), FORM_BEFORE_ORDER, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    filled = rsp.isSuccess() && Boolean.TRUE.equals(rsp.getData());
                    view.setFilled(filled);
                }, error -> ToastUtils.showShort("个人信息状态获取失败，请重试"));
    }

    /** Toasts and answers false while the info is not filled in. */
    public boolean checkUserInfoFilled() {
        if (!filled) {
            ToastUtils.showShort("请先填写个人信息");
            refresh();
        }
        return filled;
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (view != null) {
            refresh();
        }
    }
}
