/*
 * Keeps checkout state for one product as a ProductHub, published through productHubLiveData.
 * loadDiscount, which selectProduct also calls, posts an order built from the product to the
 * discount endpoint chosen by source. It does this on an io scheduler and publishes a fresh hub on
 * the main thread. applyCoupon, and through it selectCoupon and applyDealerCode, re-posts the
 * order with a coupon id and dealer code. On success it updates the selected discount of the
 * current hub and leaves its default discount alone. These three methods read the current hub, so
 * a hub must already have been published by loadDiscount.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.module.pay.activity.base_new.ProductHub;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.pay.data.RequestOrder;

import java.util.Collections;

public class CheckoutViewModel
        extends BaseViewModel {

    /**
     * Passed to PayUrls.discountInfoUrl to pick the discount endpoint. The no-arg constructor uses
     * "gwy".
     */
    public final String source;

    public LiveValue<ProductHub> productHubLiveData;
    /**
     * Only applyCoupon failures are posted here. loadDiscount failures still publish a hub
     * instead.
     */
    public LiveValue<Throwable> errorLiveData;

    public CheckoutViewModel() {
        this("gwy");
    }

    public CheckoutViewModel(String source) {
        productHubLiveData = new LiveValue<>();
        errorLiveData = new LiveValue<>();

        this.source = source;
    }

    /**
     * 获取折扣信息始化
     */
    public void loadDiscount(Product product) {
        fetchDiscountInfo(product)
                .subscribeOn(RxSchedulers.io())
                .observeOn(MainScheduler.get())
                .subscribe(new ApiSubscriber<DiscountInfo>() {
                    @Override
                    public void onNext(DiscountInfo discountInfo) {
                        super.onNext(discountInfo);
                        applyDiscount(product, discountInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure a hub holding only the product, with no discount info, is
                        // still published, so observers always get the product.
                        ProductHub productHub = createProductHub();
                        productHub.setProductInfo(product);
                        productHubLiveData.setData(productHub);
                    }
                });
    }

    public ApiObservable<DiscountInfo> fetchDiscountInfo(Product product) {
        // The order and its JSON are built inside the callable, so they are built when the
        // callable runs, not when this method is called.
        return ApiObservables.fromCallable(() -> {
            RequestOrder requestOrder = buildRequestOrder(product);
            String data = PayUrls.discountInfoUrl(source);
            return ApiObservables.postJson(data, requestOrder.writeJson(), DiscountInfo.class);
        });
    }

    public ProductHub createProductHub() {
        return new ProductHub();
    }

    /**
     * payFee takes the product price, totalFee its payPrice, and bizContext is set only when
     * non-empty. Contents always hold exactly one item with quantity 1.
     */
    public final RequestOrder buildRequestOrder(Product product) {
        RequestOrder requestOrder = new RequestOrder();
        requestOrder.setPayFee(product.getPrice());
        requestOrder.setTotalFee(product.getPayPrice());
        if (!StringUtils2.isEmpty(product.getBizContext())) {
            requestOrder.setBizContext(product.getBizContext());
        }

        RequestOrder.Item orderItem = new RequestOrder.Item();
        orderItem.setQuantity(1);
        orderItem.setProductId(product.getProductId());
        orderItem.setContentType(product.getContentType());

        requestOrder.setContents(Collections.singletonList(orderItem));
        return requestOrder;
    }

    public ProductHub getCurrentProductHub() {
        return productHubLiveData.getData();
    }

    public LiveData<ProductHub> getProductHubLiveData() {
        return productHubLiveData;
    }

    /**
     * The same info becomes both the default and the selected discount. A null info leaves both
     * unset but still publishes the hub.
     */
    public void applyDiscount(Product product, DiscountInfo discountInfo) {
        ProductHub productHub = createProductHub();
        productHub.setProductInfo(product);
        if (discountInfo != null) {
            productHub.setDefaultDiscountInfo(discountInfo);
            productHub.setSelectedDiscountInfo(discountInfo);
        }
        productHubLiveData.setData(productHub);
    }

    /**
     * 计算优惠券信息
     */
    public void applyCoupon(Coupon coupon, String dealerCode) {
        // The hub and its product are captured now, before the request, so the product priced is
        // the one current at call time.
        ProductHub productHub = getCurrentProductHub();
        Product product = productHub.getProductInfo();
        ApiObservables.fromCallable(() -> {
            RequestOrder requestOrder = buildRequestOrder(product);
            if (coupon != null) {
                requestOrder.setCouponId(coupon.getCouponId());
            }
            // The dealer code is sent only when non-empty. This path serializes with JsonUtils2,
            // while fetchDiscountInfo uses writeJson.
            if (!CollectionUtils.isEmpty(dealerCode)) {
                requestOrder.setDealerCode(dealerCode);
            }

            return ApiObservables.postJson(
                    PayUrls.discountInfoUrl(source),
                    JsonUtils2.toJson(requestOrder),
                    DiscountInfo.class);
        })
                .subscribeOn(RxSchedulers.io())
                .observeOn(MainScheduler.get())
                .subscribe(new ApiSubscriber<DiscountInfo>() {
            @Override
            public void onNext(DiscountInfo discountInfo) {
                super.onNext(discountInfo);
                // The captured hub is mutated and set again, so observers receive the same
                // instance. The coupon and code are stored on the info so selectCoupon and
                // applyDealerCode can read them back later.
                productHub.setProductInfo(product);
                discountInfo.setUserCoupon(coupon);
                discountInfo.setInvitationCode(dealerCode);
                productHub.setSelectedDiscountInfo(discountInfo);
                productHubLiveData.setData(productHub);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The hub is left unchanged on failure; only the error is published.
                errorLiveData.setData(e);
            }
        });
    }

    /**
     * 切换课程
     */
    public void selectProduct(Product product) {
        loadDiscount(product);
    }

    /**
     * 选择优惠券(不改变邀请码)
     */
    public void selectCoupon(Coupon coupon) {
        ProductHub productHub = getCurrentProductHub();
        // Keeps the current invitation code, or an empty string when no discount is selected, and
        // changes only the coupon.
        String dealerCode = productHub.getSelectedDiscountInfo() != null ? productHub.getSelectedDiscountInfo().getInvitationCode() : "";
        applyCoupon(coupon, dealerCode);
    }

    /**
     * 选择dealCode(不改变优惠券)
     */
    public void applyDealerCode(String dealerCode) {
        ProductHub productHub = getCurrentProductHub();
        // Keeps the current coupon, or null when no discount is selected. A null coupon means no
        // coupon id is set on the order.
        Coupon currCoupon = productHub.getSelectedDiscountInfo() != null ? productHub.getSelectedDiscountInfo().getUserCoupon() : null;
        applyCoupon(currCoupon, dealerCode);
    }
}
