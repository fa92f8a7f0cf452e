/*
 * Shows up to two review word books in a RecyclerView and draws their cards. setReviewData fills
 * the list from ReviewData. Each WordBookViewHolder binds a progress label, two click targets that
 * call the adapter's callbacks, and a cover image. The cover is loaded with center crop and
 * RoundedCornerTransformation, which leaves only the top corners round.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.module.kaoyan.reciteword.test.book.WordBook;
import com.vallenix.android.module.kaoyan.reciteword.test.review.ReviewData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WordBookAdapter2 extends RecyclerView.Adapter<WordBookAdapter2.WordBookViewHolder> {

    /**
     * Final list that setReviewData clears and refills in place; it holds at most two entries,
     * with today's words first.
     */
    public final List<WordBook> books = new ArrayList<>();
    public final Callback<WordBook> onBookClick;
    public final Callback<WordBook> onListClick;

    /**
     * Either callback may be null; the holder checks before calling it.
     */
    public WordBookAdapter2(Callback<WordBook> onBookClick, Callback<WordBook> onListClick) {
        this.onBookClick = onBookClick;
        this.onListClick = onListClick;
    }

    @Override
    public void onBindViewHolder(@NonNull WordBookViewHolder holder, int position) {
        holder.bind(books.get(position));
    }

    @NonNull
    @Override
    public WordBookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each new holder gets the same two callbacks; the book itself arrives later through bind.
        return new WordBookViewHolder(parent, onBookClick, onListClick);
    }

    public void setReviewData(ReviewData reviewData) {
        books.clear();
        // Null entries are skipped, so the list can have zero, one or two items. With no today's
        // words but an all-words book, position 0 is the all-words book.
        if (CollectionUtils.isNotNull(reviewData.getTodayWords())) {
            books.add(reviewData.getTodayWords());
        }
        if (CollectionUtils.isNotNull(reviewData.getAllReciteWords())) {
            books.add(reviewData.getAllReciteWords());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    public static class WordBookViewHolder extends RecyclerView.ViewHolder {
        public final Callback<WordBook> onRootClick;
        public final Callback<WordBook> onListClick;

        public WordBookViewHolder(@NonNull ViewGroup parent, Callback<WordBook> onRootClick, Callback<WordBook> onListClick) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.kaoyan_reciteword_test_home_word_review_item, parent, false));
            this.onRootClick = onRootClick;
            this.onListClick = onListClick;
        }

        public void bind(WordBook data) {
            // Listeners are set anew on each bind so they capture the book currently shown by this
            // recycled view.
            ViewHelper helper = new ViewHelper(itemView);
            // Progress reads tested count over total count, so 12 tested of 50 gives "进度：12/50".
            // Digits follow the default locale.
            helper.setText(R.id.book_schedule, String.format(Locale.getDefault(), "进度：%d/%d", data.getTestedCnt(), data.getTotalCnt()));

            helper.setOnClickListener(R.id.root_view, v -> {
                if (CollectionUtils.isNotNull(onRootClick)) {
                    onRootClick.accept(data);
                }
                // The auto-track helper runs after the callback, whether or not a callback was
                // set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            helper.setOnClickListener(R.id.to_word_list, v -> {
                if (CollectionUtils.isNotNull(onListClick)) {
                    onListClick.accept(data);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            ImageView imageView = itemView.findViewById(R.id.book_cover);
            // Test type 2 picks the today-learn cover and every other type gets the recite-word
            // cover. The 10 dp radius is converted to pixels before it reaches the transformation.
            ImageLoader.with(imageView)
                    .load(data.getTestType() == 2 ? R.drawable.kaoyan_reciteword_test_home_today_learn : R.drawable.kaoyan_reciteword_test_home_recite_word)
                    .centerCrop()
                    .transform(new RoundedCornerTransformation(DensityUtils2.dp2px(10f)))
                    .into(imageView);
        }
    }

    public static class RoundedCornerTransformation extends BitmapTransformation {

        /**
         * Corner radius in pixels. The constructor takes an int and stores it as a float for the
         * Canvas calls.
         */
        public float radius = 0f;

        public RoundedCornerTransformation(int radius) {
            this.radius = radius;
        }

        @Override
        public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Crops to outWidth × outHeight first, so the rounded bitmap has the target size. A
            // 400×300 source asked for 200×200 is scaled and center-cropped to 200×200 before
            // rounding.
            Bitmap softwareBitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
            return roundBitmap(pool, softwareBitmap);
        }

        public final Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
            if (source == null) {
                return null;
            }
            // Reuses a pooled bitmap of the same size when there is one and creates one otherwise.
            // ARGB_8888 keeps an alpha channel, so the cut-away corners stay transparent.
            Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(),
                    Bitmap.Config.ARGB_8888);
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                        Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            // 创建着色器
            BitmapShader bitmapShader = new BitmapShader(source, Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP);
            // CLAMP repeats edge pixels outside the source, though both rects drawn here lie
            // within it.
            paint.setShader(bitmapShader);
            // 设置抗锯齿
            paint.setAntiAlias(true);
            // The round rect rounds all four corners. The plain rect drawn next repaints from y =
            // radius to the bottom with square corners, so only the top corners stay round. For a 300
            // px tall image with radius 30, the bottom corners fall in 270–300 and are squared
            // again.
            RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
            // 画一个圆角矩形
            canvas.drawRoundRect(rect, radius, radius, paint);
            // 画一个直角矩形，即正常矩形
            canvas.drawRect(new RectF(0, radius, source.getWidth(), source.getHeight()), paint);
            return bitmap;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

        }
    }

}
