/*
 * Lists the coupons of one status in a single-page list, inside either the coupon picker or the
 * user's own coupon tabs. onActivityCreated reads the fragment's arguments (status, an optional
 * RequestOrder stored under its class name, and a prefix) into a CouponsViewModel. It then hands
 * that model and a CouponAdapter to the PageController, which drives loadPage. loadPage fetches
 * the order's coupons or the user's coupons in one answer and keeps only this tab's status. When
 * the fragment is in the picker's available tab, a tap sets the activity result and finishes the
 * activity; it never reaches the caller any other way.
 */
package com.vallenix.android.module.pay.couponlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.business.pay.databinding.PayCouponItemBinding;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import unnamed.ApiFactory;
import unnamed.ApiObservable;
import unnamed.BaseItemAdapter;
import unnamed.BasePageViewModel;
import unnamed.LoginApi;
import unnamed.PageCallback;
import unnamed.PageController;

/**
 * One tab of the coupon lists: the coupons of one status (KEY_COUPON_STATUS). With an order
 * (the picker) they are the order's coupons, and a tap on a usable one hands it back to the
 * picker's caller, a tap on the one in use hands back none; without an order they are the
 * user's own coupons.
 */
public class SelectCouponsFragment extends FbFragment {

    public static final String KEY_COUPON_STATUS = "KEY_COUPON_STATUS";
    public static final String KEY_KE_PREFIX = "KEY_KE_PREFIX";

    public final PageController<Coupon, Integer, CouponViewHolder> listController = new PageController<>();
    public CouponsViewModel viewModel;

    @Override
    public View createContentView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return listController.inflateView(inflater, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no status in the arguments this reads 0.
        int status = getArguments().getInt(KEY_COUPON_STATUS);
        // Null when the page is the user's own list, whose tabs pass only a status; the model then
        // fetches the user's coupons instead of the order's.
        RequestOrder requestOrder = (RequestOrder) getArguments().getSerializable(RequestOrder.class.getName());
        viewModel = new CouponsViewModel(status, requestOrder, getArguments().getString(KEY_KE_PREFIX));
        // The model is built here rather than at the field because it needs the arguments, and it
        // must exist before the controller and adapter are set up.
        listController.setupInFragment(this, viewModel, new CouponAdapter(viewModel, this::onCouponClick));
    }

    public void onCouponClick(Coupon coupon) {
        // Taps are ignored outside the picker and in any tab but STATUS_AVAILABLE, so a coupon
        // that can't be used is never handed back.
        if (viewModel.requestOrder == null || viewModel.status != Coupon.STATUS_AVAILABLE) {
            return;
        }
        Intent data = new Intent();
        // Tapping the coupon already in use hands back null, which deselects it: with an order
        // couponId of "c1", a tap on c1 returns null and a tap on c2 returns c2.
        data.putExtra(Coupon.class.getName(), viewModel.isInUse(coupon) ? null : coupon);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    /** The coupons of one status, in one page. */
    public static class CouponsViewModel extends BasePageViewModel<Coupon, Integer> {
        public final int status;
        public final RequestOrder requestOrder;
        public final String kePrefix;

        public CouponsViewModel(int status, RequestOrder requestOrder, String kePrefix) {
            this.status = status;
            this.requestOrder = requestOrder;
            this.kePrefix = kePrefix;
        }

        public boolean isInUse(Coupon coupon) {
            // A coupon with no id never counts as in use, even when the order has no couponId
            // either.
            return requestOrder != null && coupon.getCouponId() != null
                    && coupon.getCouponId().equals(requestOrder.couponId);
        }

        public boolean isUsable() {
            // The picker's available tab and the user's unused tab both count as usable; every
            // other status is shown greyed.
            return status == Coupon.STATUS_AVAILABLE || status == Coupon.STATUS_UNUSED;
        }

        @Override
        public Integer getNextKey(Integer currentKey, List<Coupon> newItems) {
            // The server answers all the coupons at once: there is no next page.
            return null;
        }

        @Override
        public boolean hasMorePages(List<Coupon> currentItems, List<Coupon> newItems, int localCount) {
            // Returning false makes the controller stop after the first page.
            return false;
        }

        @Override
        public void loadPage(Integer key, int pageSize, PageCallback<Coupon> callback) {
            PayApis api = ApiFactory.getInstance().create(LoginApi.getApiPrefix(), PayApis.class);
            // The prefix is sent only with the order request; the user's coupons need just the
            // login API.
            ApiObservable<BaseRsp<List<Coupon>>> call = requestOrder != null
                    ? api.getOrderCoupons(kePrefix, requestOrder) : api.getUserCoupons();
            call.subscribe(new BaseRspObserver<List<Coupon>>() {
                @Override
                public void onHttpError(int code, Throwable throwable) {
                    super.onHttpError(code, throwable);
                    // The base handling runs first, then the callback is told, so the list can
                    // leave its loading state and show the error.
                    callback.onError(throwable);
                }

                @Override
                public void onValue(@NonNull List<Coupon> coupons) {
                    // One answer holds every status; this tab keeps its own.
                    List<Coupon> ofStatus = new ArrayList<>();
                    // For example, an answer with coupons of statuses available, unavailable and
                    // available leaves two coupons in the available tab.
                    for (Coupon coupon : coupons) {
                        if (coupon.getStatus() == status) {
                            ofStatus.add(coupon);
                        }
                    }
                    callback.onSuccess(ofStatus);
                }
            });
        }
    }

    public static class CouponAdapter extends BaseItemAdapter<Coupon, CouponViewHolder> {
        public final CouponsViewModel viewModel;
        public final Consumer<Coupon> listener;

        public CouponAdapter(CouponsViewModel viewModel, Consumer<Coupon> listener) {
            // viewModel::loadNext is passed to the base adapter as its way to ask for more items.
            super(viewModel::loadNext);
            this.viewModel = viewModel;
            this.listener = listener;
        }

        @NonNull
        @Override
        public CouponViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CouponViewHolder(PayCouponItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void bindItemViewHolder(@NonNull CouponViewHolder holder, int position) {
            Coupon coupon = getItem(position);
            // The check box shows only in the picker's usable tab, and it is ticked for the
            // order's current coupon.
            holder.binding.payCouponView.setCoupon(coupon, viewModel.isUsable(),
                    viewModel.requestOrder != null && viewModel.isUsable(), viewModel.isInUse(coupon));
            // The listener is set again on each bind, so a recycled row reports the coupon it now
            // shows.
            holder.itemView.setOnClickListener(v -> listener.accept(coupon));
        }
    }

    public static class CouponViewHolder extends RecyclerView.ViewHolder {
        public final PayCouponItemBinding binding;

        public CouponViewHolder(PayCouponItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
