/*
 * Renders a post's display text after a leading picture icon, with the text tinted and clickable.
 * A click turns each of the post's picture URLs into an Image with that path. It then opens the
 * image viewer route with that list and reports the click to the analytics tracker.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.moment.bean.PostContentFrag;
import com.vallenix.android.moment.R;
import com.vallenix.android.pickimage.Image;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class PostPicTextCell extends ConstantText {
    public final PostContentFrag post;

    public PostPicTextCell(PostContentFrag post) {
        super(post.getDisplay());
        this.post = post;
    }

    @Override
    public CharSequence buildSpannedText() {
        Resources res = AppContext.get().getResources();
        SpanUtils spanUtils = new SpanUtils();
        // SpanUtils applies setClickSpan to the item appended just before it, so the color and
        // click cover the display text but not the icon.
        spanUtils.appendImage(R.drawable.moment_post_view_pic, 2)
                .append(super.buildSpannedText())
                .setClickSpan(res.getColor(R.color.fb_blue), false, view -> {
                    // The list is built anew on each click, from the post's picture URLs at that
                    // moment.
                    List<Image> imageInfos = new ArrayList<>();
                    for (String picUrl : this.post.getPicUrls()) {
                        Image imageInfo = new Image();
                        imageInfo.setPath(picUrl);
                        imageInfos.add(imageInfo);
                    }
                    RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
                    builder.setPath("/moment/images/view");
                    builder.addParam("images", imageInfos);
                    RouteRequest build = builder.build();
                    Router.getInstance().open(view.getContext(), build);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
        return spanUtils.create();
    }
}
