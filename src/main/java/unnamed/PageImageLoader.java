package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.vallenix.android.smartpen.data.PageAreaInfo;

import java.util.List;

/**
 * Loads the image of an answer written on paper: the page image at url, cut to the answer's areas
 * (their start and end are fractions of the page). Without areas the whole page is kept; a margin,
 * when given, widens the cut by that many pixels on each side.
 */
public class PageImageLoader {

    public static ApiObservable<Bitmap> loadImage(List<PageAreaInfo> areas, String url, Rect margin) {
        return ApiObservable.<Bitmap>create(emitter -> {
            Bitmap page = ImageLoader.with(ActivityManager2.getInstance().getContext()).asBitmap().load(url)
                    .submit().get();
            emitter.onNext(cut(page, areas, margin));
            emitter.onComplete();
        });
    }

    public static Bitmap cut(Bitmap page, List<PageAreaInfo> areas, Rect margin) {
        if (CollectionUtils.isEmpty(areas)) {
            return page;
        }
        float left = 1, top = 1, right = 0, bottom = 0;
        for (PageAreaInfo area : areas) {
            left = Math.min(left, area.startX);
            top = Math.min(top, area.startY);
            right = Math.max(right, area.endX);
            bottom = Math.max(bottom, area.endY);
        }
        Rect cut = new Rect((int) (left * page.getWidth()), (int) (top * page.getHeight()),
                (int) (right * page.getWidth()), (int) (bottom * page.getHeight()));
        if (margin != null) {
            cut.set(cut.left - margin.left, cut.top - margin.top, cut.right + margin.right, cut.bottom + margin.bottom);
        }
        if (!cut.intersect(0, 0, page.getWidth(), page.getHeight()) || cut.isEmpty()) {
            return page;
        }
        return Bitmap.createBitmap(page, cut.left, cut.top, cut.width(), cut.height());
    }
}
