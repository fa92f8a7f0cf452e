/*
 * Lists the delivery of an order's prizes. onCreate sets up the list adapter, makes a view model
 * for the order id taken from the route, observes its prize-delivery data and then asks it to
 * load. Each non-null update hands that data's packages to the adapter; a null update leaves the
 * list as it was.
 */
package com.vallenix.android.module.pay.orderdetail;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.pay.databinding.OrderGiftExpressActivityBinding;
import com.vallenix.android.module.address.logistics.ProductExpressAdapter;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

/**
 * The delivery of the prizes won with an order (opened from the award list): one card per package
 * with its tracking steps.
 */
@Route("/order/gift/express")
public class OrderGiftExpressActivity extends BaseActivity {

    /**
     * Route parameter naming the order whose prize deliveries are loaded.
     */
    @RequestParam
    public long userOrderId;

    @ViewBinding
    public OrderGiftExpressActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ProductExpressAdapter adapter = new ProductExpressAdapter();
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(adapter);

        OrderDetailViewModel viewModel = new OrderDetailViewModel(userOrderId);
        // Bound to this activity's lifecycle, so updates stop reaching the adapter once the
        // activity is destroyed.
        viewModel.getPrizeExpressInfoLiveData().observe(this, info -> {
            if (info != null) {
                adapter.updateProducts(info.getProductExpresses());
            }
        });
        viewModel.loadPrizeExpress();
    }
}
