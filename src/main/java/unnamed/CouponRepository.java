/*
 * Wraps two coupon network calls into LiveData. Each method creates a ValueLiveData and subscribes
 * an ApiObserver that emits the response data on success or null on error. The LiveData is
 * returned at once, before the request finishes. Callers must therefore observe the value rather
 * than read it, and treat null as failure.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.vallenix.android.business.pay.data.CouponReceiveRsp;
import com.vallenix.android.business.pay.data.LectureRecCoupons;
import com.vallenix.android.retrofit.data.BaseRsp;

public class CouponRepository extends BaseViewModel {

    public LiveData<CouponReceiveRsp> receiveCoupon(int cid, int lectureId, String couponSign) {

        // The coupon sign is sent as a separate request whose result is ignored, and nothing here
        // waits for it before the receive call starts.
        CommentService.getInstance().submitCouponSign(couponSign).subscribe(new ApiObserver<>());
        final ValueLiveData<CouponReceiveRsp> result = new ValueLiveData<>();

        CouponApi.getInstance()
                .receiveCoupon(cid, lectureId)
                .subscribe(new ApiObserver<BaseRsp<CouponReceiveRsp>>() {
                    @Override
                    public void onError(Throwable e) {
                        result.emit(null);
                    }

                    @Override
                    public void onNext(BaseRsp<CouponReceiveRsp> rsp) {
                        result.emit(rsp.getData());
                    }
                });

        return result;
    }

    public LiveData<LectureRecCoupons> getLectureRecCoupons(int tiCourse, long lectureId, String sign) {

        final ValueLiveData<LectureRecCoupons> result = new ValueLiveData<>();

        CommentService.getInstance().getLectureRecCoupons(tiCourse, lectureId, sign).subscribe(new ApiObserver<BaseRsp<LectureRecCoupons>>() {
            @Override
            public void onError(Throwable e) {
                result.emit(null);
            }

            @Override
            public void onNext(BaseRsp<LectureRecCoupons> rsp) {
                result.emit(rsp.getData());
            }
        });

        return result;
    }

}
