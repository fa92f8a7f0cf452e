package unnamed;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.moment.bean.Post;

/**
 * The binding steps of a post's views under the names the forward and detail views use; each is
 * PostExtraViews' step of the same job.
 */
public class PostBindHelper {

    public static boolean bindExtraViews(Post post, View extraContainer, View jpbContainer, View descView, PostBindParams params) {
        return PostExtraViews.bindExtraInfo(post, extraContainer, jpbContainer, descView, params);
    }

    public static SpannableStringBuilder appendTailInfo(Post post, SpannableStringBuilder builder, String source, PostBindParams params) {
        return PostExtraViews.appendTailLink(post, builder, source, params);
    }

    public static void bindImages(RecyclerView recyclerView, Post post, PostIndexPredicate<Post, Integer, Boolean> onImageClick) {
        PostExtraViews.bindPicList(recyclerView, post, onImageClick);
    }

    public static String getClientExtraType(Post post) {
        return PostExtraViews.getClientType(post);
    }
}
