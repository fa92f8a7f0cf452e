/*
 * Shows the user's lottery award records as a paged, pull-to-refresh list and handles taps on
 * them. The view model loads the pages. The presenter receives the view model's loadMore and the
 * tap handler. The page controller binds both to the refresh layout and the state views. Tapping
 * an award that has hasAddress set opens its express tracking page if it already has an order.
 * Otherwise it opens an address picker, and the chosen address is bound to the award through
 * LotteryService before the list is asked to refresh.
 */
package com.vallenix.android.module.video.awardlist;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.address.dialog.AddressListDialog;
import com.vallenix.android.module.video.data.LotteryRsp;
import com.vallenix.android.module.video.databinding.AwardListActivityBinding;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.AwardListPresenter;
import unnamed.DensityUtils;
import unnamed.ListStateViews;
import unnamed.LotteryService;
import unnamed.PageController;
import unnamed.RouteRequest;
import unnamed.Router;

@Route({"/lottery/awards"})
public class AwardListActivity extends BaseActivity {
    @ViewBinding
    public AwardListActivityBinding binding;

    public AwardListPresenter presenter;
    public AwardListViewModel viewModel;
    public PageController<LotteryRsp.UserAwardDetail, Integer, AwardListPresenter.ItemAction> listHelper = new PageController<>();

    // Static accessor used by the anonymous observer in submitAddress to reach listHelper; it
    // returns the raw PageController type.
    public static PageController getListHelper(AwardListActivity awardListActivity) {
        return awardListActivity.listHelper;
    }

    // Sends the award id and the chosen address id to LotteryService; only a true result triggers
    // a list refresh, and a false result leaves the shown records unchanged.
    public final void submitAddress(int awardId, long addressId) {
        LotteryService.getInstance().bindAddress(awardId, addressId).subscribe(new BaseRspObserver<Boolean>(this) {
            @Override
            public void onSuccess(@NonNull Boolean bool) {
                if (bool.booleanValue()) {
                    AwardListActivity.getListHelper(AwardListActivity.this).refresh();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // ViewModelProvider scoped to this activity returns the same view model across
        // configuration changes, so loaded pages are kept.
        this.viewModel = new ViewModelProvider(this).get(AwardListViewModel.class);
        // Awards without hasAddress ignore taps; for those with it, an orderId above 0 means an
        // order exists, so 0 or negative falls through to picking an address.
        this.presenter = new AwardListPresenter(this.viewModel::loadMore, userAwardDetail -> {
            if (userAwardDetail.hasAddress) {
                if (userAwardDetail.orderId > 0) {
                    // Award already has an order: open its express tracking page
                    RouteRequest.Builder builder = new RouteRequest.Builder();
                    builder.uri("/order/gift/express");
                    builder.addParam("userOrderId", userAwardDetail.orderId);
                    Router.getInstance().open(this, builder.build());
                } else {
                    new AddressListDialog(this, getDialogManager(), null, address -> {
                        // A null address, such as when the picker closes without a choice, sends
                        // nothing.
                        if (address != null) {
                            submitAddress(userAwardDetail.id, address.getId());
                        }
                    }).show();
                }
            }
        });
        // The four views are found by id on the binding root, so these ids must exist in the
        // inflated layout.
        PtrFrameLayout refreshLayout = (PtrFrameLayout) this.binding.getRoot().findViewById(com.vallenix.android.module.video.R.id.pull_refresh_container);
        RecyclerView listView = (RecyclerView) this.binding.getRoot().findViewById(com.vallenix.android.module.video.R.id.list_view);
        TextView hintView = (TextView) this.binding.getRoot().findViewById(com.vallenix.android.module.video.R.id.hint);
        View loadingView = this.binding.getRoot().findViewById(com.vallenix.android.module.video.R.id.loading);
        this.listHelper.setRefreshLayout(refreshLayout);
        // Replaces the default end-of-list state with a fixed end-of-records message and the
        // paging module's empty-list drawable.
        this.listHelper.setStateViews(new ListStateViews(refreshLayout, loadingView, hintView) {
            @Override
            public void showNoMore(View view) {
                super.showNoMore(view);
                renderHint(view, "以上为全部奖品记录", com.vallenix.android.paging.R.drawable.list_empty);
            }
        });
        this.listHelper.bind(this, this.viewModel, this.presenter, true);
        // The offset is computed once, as 10dp in pixels, when the decoration is created.
        listView.addItemDecoration(new RecyclerView.ItemDecoration() {
            public int spacing = DensityUtils.dp2px(10);

            @Override
            public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
                super.getItemOffsets(rect, view, recyclerView, state);
                // Every item after position 0 gets negative top and bottom offsets, so neighbours
                // overlap: items 0 and 1 overlap by 10dp (only item 1's top), and each later pair
                // by 20dp (a bottom of -10 plus a top of -10).
                if (recyclerView.getChildLayoutPosition(view) > 0) {
                    rect.top = -this.spacing;
                    rect.bottom = -this.spacing;
                }
            }
        });
    }
}
