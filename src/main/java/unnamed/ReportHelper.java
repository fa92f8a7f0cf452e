package unnamed;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.retrofit.observer.BaseObserver;

/**
 * Sends a report of a community object (a post, type 2) with the reason the user chose.
 */
public final class ReportHelper {

    public static void report(Post post, int objectType, int reportType, BaseObserver<Boolean> observer) {
        MomentApi.getInstance().report(post.getId(), objectType, reportType)
                .map(rsp -> rsp.isSuccess() && Boolean.TRUE.equals(rsp.getData()))
                .subscribe(observer);
    }
}
