package unnamed;

import android.content.Context;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.pickimage.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * A tap on one of a post's pictures: the row's own handler decides when it has one; else the
 * pictures open large in the image viewer (/moment/images/view) at the tapped one.
 */
public class PostImageViewer {

    public static boolean open(Context context, Post post, List<Post.PicRet> pics, int index,
                               PostIndexPredicate<Post, Integer, Boolean> handler) {
        if (handler != null) {
            return Boolean.TRUE.equals(handler.apply(post, index));
        }
        if (pics == null || pics.isEmpty()) {
            return false;
        }
        List<Image> images = new ArrayList<>();
        for (Post.PicRet pic : pics) {
            Image image = new Image();
            image.setPath(pic.getLargeUrl());
            images.add(image);
        }
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        builder.path("/moment/images/view");
        builder.param("initIndex", index);
        builder.param("images", images);
        builder.param("action", "save");
        return Router.getInstance().open(context, builder.build());
    }
}
