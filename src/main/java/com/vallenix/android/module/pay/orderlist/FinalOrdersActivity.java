package com.vallenix.android.module.pay.orderlist;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.router.annotation.Route;

import unnamed.BasePageViewModel;

/**
 * The order list narrowed to earnest orders whose final payment is due (opened from the list's
 * summary row).
 */
@Route("/pay/finalOrders")
public class FinalOrdersActivity extends OrdersActivity {

    @Override
    public BasePageViewModel<BaseData, Long> createViewModel() {
        return new FinalOrdersViewModel();
    }
}
