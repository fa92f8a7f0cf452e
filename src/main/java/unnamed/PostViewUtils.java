package unnamed;

import android.view.View;
import android.widget.TextView;

import com.vallenix.android.business.moment.bean.CampCommunityInfo;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.post.LinkStatisticInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

/**
 * Binding helpers of a post's content views.
 */
public class PostViewUtils {

    /**
     * The source line under a post: the training-camp circle it was sent from (only the first one
     * is shown), a tap opens that circle and is counted as a link of type 5. A post from no circle
     * hides the line.
     */
    public static void bindFrom(Post post, TextView fromView, PostBindParams params) {
        if (CollectionUtils2.isEmpty(post.getCampCommunityInfos())) {
            fromView.setVisibility(View.GONE);
            return;
        }
        fromView.setVisibility(View.VISIBLE);
        CampCommunityInfo info = post.getCampCommunityInfos().get(0);
        fromView.setText(String.format("内容发自特训圈-%s", info.getName()));
        fromView.setOnClickListener(v -> {
            String url = String.format(Locale.CHINESE, "/%s/trainingCamp/home?source=特训圈", info.getTiCourse());
            Router.getInstance().open(v.getContext(), url);
            if (params != null && params.linkCallback != null) {
                params.linkCallback.accept(post, new LinkStatisticInfo(5, url));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
