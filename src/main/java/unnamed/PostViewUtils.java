package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

    /** Hides the extra entries of a post (PostExtraViews.hideAll). */
    public static void hideExtras(View... views) {
        PostExtraViews.hideAll(views);
    }

    /**
     * The extra entry of a post (jingpinban, study room, check-in, shuatiban), as
     * PostExtraViews.bindExtraInfo binds it; a jingpinban's description goes into descView.
     */
    public static boolean bindExtras(Post post, View extraContainer, View jpbContainer, View descView, PostBindParams params) {
        return PostExtraViews.bindExtraInfo(post, extraContainer, jpbContainer, descView, params);
    }

    /** Appends the text and colours the post's highlights, which start at start. */
    public static void appendLinks(Context context, Post post, SpannableStringBuilder builder, int start, CharSequence text) {
        PostExtraViews.appendHighlights(context, post, builder, start, text);
    }

    /** The text with the post's tail link after it; tapping the link is counted under source. */
    public static SpannableStringBuilder buildContent(Post post, SpannableStringBuilder builder, String source, PostBindParams params) {
        return PostExtraViews.appendTailLink(post, builder, source, params);
    }

    /**
     * The post's pictures in a grid; a tap opens them in the image viewer. The page's source is
     * not needed to show them.
     */
    public static void bindImages(RecyclerView recyclerView, Post post, String source) {
        PostExtraViews.bindPicList(recyclerView, post, null);
    }

    /** The type of the post's client extra (e.g. "studyRoom"), or null. */
    public static String getSource(Post post) {
        return PostExtraViews.getClientType(post);
    }
}
