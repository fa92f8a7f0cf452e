package unnamed;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.post.LinkStatisticInfo;

/**
 * What a post's content view needs when it binds: the tap on the content, the counting of a tap
 * on one of its links, the tap on a picture (null opens the image viewer), and the page the list
 * shows it on (null outside the circle feeds).
 */
public class PostBindParams {
    public ArticlePredicate<Post, Boolean> actionHandler;
    public BiConsumerLauncher<Post, LinkStatisticInfo> linkCallback;
    public PostIndexPredicate<Post, Integer, Boolean> imageCallback;
    public String source;
}
