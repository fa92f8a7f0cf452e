/*
 * Renders a post's display text as a clickable title. buildSpannedText adds a link icon unless the
 * post type is 10, then a 2.5dp space, then the base text. That text is shown in blue and opens
 * the post URL through UrlRouter when tapped.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.moment.bean.PostContentFrag;
import com.vallenix.android.moment.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class PostContentTitle extends ConstantText {
    public final PostContentFrag post;

    public PostContentTitle(PostContentFrag post) {
        super(post.getDisplay());
        this.post = post;
    }

    @Override
    public CharSequence buildSpannedText() {
        Resources res = AppContext.getApp().getResources();
        SpanUtils spanUtils = new SpanUtils();

        if (post.getType() != 10) {
            spanUtils.appendImage(R.drawable.moment_link_icon, 2);
        }

        spanUtils
                .appendSpace(DensityUtils2.dp2px(2.5f))
                .append(super.buildSpannedText())
                .setClickSpan(res.getColor(R.color.fb_blue), false, v -> {
                    // A post without a URL still records the click but opens nothing.
                    String url = post.getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        UrlRouter.getInstance().open(v.getContext(), url);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

        return spanUtils.create();
    }
}
