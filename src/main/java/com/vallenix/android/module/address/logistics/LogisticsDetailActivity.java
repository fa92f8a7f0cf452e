/*
 * Shows shipment tracking on the "/logistics/detail" route. When a LogisticsItem is supplied,
 * either as a route parameter or as the "data" intent extra, the screen fetches tracking steps
 * from that item's URL. It wraps them, with the passed product sets, into a single ProductExpress.
 * Without a LogisticsItem it lists ProductExpress entries for productSetId instead. Either result
 * goes to ProductExpressAdapter, and an empty result or an error replaces the list with a message.
 */
package com.vallenix.android.module.address.logistics;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.address.R;
import com.vallenix.android.module.address.logistics.data.LogisticsItem;
import com.vallenix.android.module.address.logistics.data.ProductExpress;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddressApi;
import unnamed.ApiObservable;
import unnamed.LineItemDecoration;
import unnamed.ListChecks;

@Route("/logistics/detail")
public class LogisticsDetailActivity extends BaseActivity {
    @RequestParam
    public String productSetId;

    @BindView(R.id.recycler_list)
    public RecyclerView recyclerView;

    @RequestParam
    public List<ProductExpress.ProductSet> productSets;

    @RequestParam
    public LogisticsItem logisticsInfo;

    @BindView(R.id.error_message)
    public TextView errorMessageView;

    @BindView(R.id.loading)
    public ProgressBar loading;

    public ProductExpressAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics_detail;
    }

    public final void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new ProductExpressAdapter();
        recyclerView.setAdapter(adapter);

        //line divider
        recyclerView.addItemDecoration(new LineItemDecoration(-10, RecyclerView.VERTICAL));
    }

    public final void loadLogistics() {
        // Before each request the error text is hidden and the spinner shown; the list is made
        // visible again only when data arrives.
        errorMessageView.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);

        ApiObservable<BaseRsp<List<ProductExpress>>> observable;
        if (logisticsInfo != null) {
            observable = AddressApi.getInstance().getLogisticsDetail(logisticsInfo.getLogisticsUrl())
                    .map(rsp -> {
                        // Converts the tracking response into the same list shape the other branch
                        // returns, so a single observer handles both, copying the code and message
                        // across.
                        BaseRsp<List<ProductExpress>> rsp2 = new BaseRsp<>();
                        rsp2.setCode(rsp.getCode());
                        rsp2.setMsg(rsp.getMsg());

                        // An empty tracking list leaves the data unset, so onData shows the
                        // not-sent message instead of an express with no steps.
                        if (ListChecks.isNotEmpty(rsp.getData())) {
                            ProductExpress express = new ProductExpress(
                                    logisticsInfo.getLogisticsCompany(),
                                    logisticsInfo.getLogisticsOrderId(),
                                    productSets, rsp.getData());
                            List<ProductExpress> result = new ArrayList<>();
                            result.add(express);
                            rsp2.setData(result);
                        }

                        return rsp2;
                    });
        } else {
            observable = AddressApi.getInstance().listProductExpresses(productSetId);
        }

        observable.subscribe(new ApiObserverNew<BaseRsp<List<ProductExpress>>>() {

            @Override
            public void processError(Throwable throwable) {
                // A failure shows only the query error; the adapter keeps any products it already
                // had.
                loading.setVisibility(View.GONE);
                showErrorMessage(R.string.logistics_detail_query_error);
            }

            @Override
            public void onData(BaseRsp<List<ProductExpress>> data) {
                loading.setVisibility(View.GONE);

                // An empty result is shown as not yet sent: the message replaces the list and the
                // adapter is given null.
                if (ListChecks.isEmpty(data.getData())) {
                    showErrorMessage(R.string.logistics_detail_not_send_tip);
                    adapter.updateProducts(null);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.updateProducts(data.getData());
                }
            }
        });
    }

    public final void showErrorMessage(int resId) {
        recyclerView.setVisibility(View.GONE);
        errorMessageView.setVisibility(View.VISIBLE);
        errorMessageView.setText(resId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Falls back to the "data" extra when the route supplied no LogisticsItem. This has to run
        // before loadLogistics, which picks its request according to whether logisticsInfo is set.
        if (logisticsInfo == null) {
            logisticsInfo = getIntent().getParcelableExtra("data");
        }
        // The adapter is created here, before loadLogistics, because that method's callbacks call
        // adapter.updateProducts.
        initRecyclerView();

        loadLogistics();
    }
}
