/*
 * Shows a set of reviewed answer images as swipeable pages, one page per review, with marks drawn
 * over each image. Tapping a mark opens a score popup built from that review's mark list. The
 * download button requests write-storage permission, and SaveImageAction passes the result back to
 * saveImage. saveImage saves the current page's rendered bitmap, or downloads the image URL when
 * no bitmap exists. showReviews calls show() before it touches binding, and a one-time guide
 * overlay is tracked by a stored boolean flag.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.databinding.ExerciseSubjectiveManualImageReviewBinding;
import com.vallenix.android.question.common.data.primemanual.PrimeManualSmartpenUserAnswer;
import com.vallenix.android.question.common.data.primemanual.PrimeManualUserAnswer;
import com.vallenix.android.question.common.data.shenlun.report.ScoreAnalysis;
import com.vallenix.android.question.common.render.primemanual.analysis.smartpen.ManualMarkComponent;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ManualImageReviewDialog extends BaseDialog {
    /**
     * Kept for image saving and permission requests, which run outside the view hierarchy.
     */
    public final Context context;

    @ViewBinding
    public ExerciseSubjectiveManualImageReviewBinding binding;

    public ManualImageReviewDialog(@NonNull Context context, DialogManager dialogManager) {
        super(context, dialogManager, null, R.style.InputDialog);

        this.context = context;
    }

    /**
     * Expects the same reviews list that showReviews was given, so the pager's current item
     * indexes into it; the MarkView is found by the tag set in bindReview, which is this same
     * review object.
     */
    public void saveImage(List<PrimeManualUserAnswer.ImgAnswerReview> reviews, boolean granted) {
        if (granted) {
            PrimeManualUserAnswer.ImgAnswerReview imgAnswerReview = reviews.get(binding.viewPager.getCurrentItem());
            ManualMarkComponent.MarkView markView = binding.viewPager.findViewWithTag(imgAnswerReview);
            // A missing page view or a null bitmap sends the save down the URL path instead.
            Bitmap bitmap = markView == null ? null : markView.getBitmap();
            if (bitmap != null) {
                ToastUtils.showShort(FileChecker.isValid(ImageSaver.saveBitmap(context, bitmap)) ? "保存成功" : "保存失败");
            } else {
                // The review image wins when non-empty; for example, imgReview "" with a non-empty
                // imgAnswer saves the answer image.
                String imageUrl = TextUtils.isEmpty(imgAnswerReview.imgReview) ? imgAnswerReview.imgAnswer : imgAnswerReview.imgReview;
                ImageSaver.saveFromUrl(context, imageUrl, file -> ToastUtils.showShort(FileChecker.isValid(file) ? "保存成功" : "保存失败"));
            }
        } else {
            // The denied branch only shows a toast asking the user to enable storage permission in
            // settings and restart.
            ToastUtils.showShort("请在设置中开启存储权限,并重启应用");
        }
    }

    /**
     * index is the page shown first, jumped to without animation; a new adapter and indicator are
     * created on every call.
     */
    public void showReviews(@Nullable Teacher teacher, List<PrimeManualUserAnswer.ImgAnswerReview> reviews, int index) {
        super.show();
        ImageReviewAdapter imageReviewAdapter = new ImageReviewAdapter(new ViewPagerMarkRenderer(binding.viewPager), teacher, reviews);
        // Keeping every page attached means each page is created and bound once while the dialog
        // lives.
        binding.viewPager.setOffscreenPageLimit(imageReviewAdapter.getItemCount());
        binding.viewPager.setAdapter(imageReviewAdapter);
        binding.viewPager.setCurrentItem(index, false);

        // Displays a 1-based position over the total; for example, the third of five pages shows
        // "3/5".
        new PageIndicatorBinder((currentIndex, itemCount) -> binding.index.setText(String.format("%s/%s", currentIndex + 1, imageReviewAdapter.getItemCount())))
                .attach(binding.viewPager);

        // 保存图片
        binding.download.setOnClickListener(v -> {
            PermissionRequester permissionRequester = PermissionRequester.of(context);
            permissionRequester.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // The action receives the dialog and the reviews so the permission result can reach
            // saveImage.
            permissionRequester.request(new SaveImageAction(this, reviews));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 引导信息
        if (CollectionUtils.isNotEmpty(reviews) && !BooleanPreferenceStore.get("com.vallenix.android.exercise.PrimeManualImageReviewsDialog", "com.vallenix.android.exercise.PrimeManualImageReviewsDialog", false)) {
            BooleanPreferenceStore.put("com.vallenix.android.exercise.PrimeManualImageReviewsDialog", "com.vallenix.android.exercise.PrimeManualImageReviewsDialog", true);
            // Inflating the stub shows the guide, and tapping it hides it again.
            binding.guide.inflate()
                    .setOnClickListener(v -> {
                        binding.guide.setVisibility(View.GONE);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
        }
    }

    /**
     * Each position gets its own view type, so a holder is only ever reused at the position it was
     * first bound to.
     */
    public static class ImageReviewAdapter extends RecyclerView.Adapter<ImageReviewViewHolder> {
        public final MarkRenderer renderer;
        public final Teacher teacher;
        public final List<PrimeManualUserAnswer.ImgAnswerReview> reviews;

        public ImageReviewAdapter(MarkRenderer markRenderer, @Nullable Teacher teacher, List<PrimeManualUserAnswer.ImgAnswerReview> reviews) {
            this.renderer = markRenderer;
            this.teacher = teacher;
            this.reviews = reviews;
        }

        @Override
        public void onBindViewHolder(@NonNull ImageReviewViewHolder holder, int position) {
            holder.bindReview(renderer, reviews.get(position), teacher);
        }

        @NonNull
        @Override
        public ImageReviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ImageReviewViewHolder(parent);
        }

        @Override
        public int getItemCount() {
            return reviews.size();
        }

        @Override
        public int getItemViewType(int position) {
            // A unique type per position matters because bindReview adds a new MarkView to the
            // container each time it runs, without removing older ones.
            return position;
        }
    }

    public static class ImageReviewViewHolder extends RecyclerView.ViewHolder {

        public ImageReviewViewHolder(@NonNull ViewGroup parent) {
            super(new FrameLayout(parent.getContext()));
            // ViewPager2 requires pages that fill the pager in both directions.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        /**
         * Builds the MarkView for one review and tags it with the review so saveImage can find it.
         * The mark listener turns every mark into a ScoreAnalysis whose id is its list index, then
         * opens the popup focused on the tapped mark.
         */
        public void bindReview(MarkRenderer renderer, PrimeManualUserAnswer.ImgAnswerReview result, Teacher teacher) {
            ManualMarkComponent.MarkView markView = new ManualMarkComponent.MarkView(itemView.getContext());
            markView.setTag(result);
            ((FrameLayout) itemView).addView(markView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            List<PrimeManualSmartpenUserAnswer.MarkData> markList = result.getImgReviewDetail();
            ManualMarkComponent.MarkActionListener markActionListener = (index, anchorRectF) -> {
                List<ScoreAnalysis> scoreAnalysisArrayList = new ArrayList<>();
                for (int i = 0; i < markList.size(); i++) {
                    PrimeManualSmartpenUserAnswer.MarkData markData = markList.get(i);
                    ScoreAnalysis scoreAnalysis = new ScoreAnalysis();
                    scoreAnalysis.id = i;
                    scoreAnalysis.score = markData.score;
                    scoreAnalysis.fullMark = markData.fullScore;
                    scoreAnalysis.comment = markData.comment;
                    scoreAnalysisArrayList.add(scoreAnalysis);
                }
                // An out-of-range index falls back to "0"; for example, tapping index 2 of three
                // marks selects "2".
                String scoreId = index >= 0 && index < scoreAnalysisArrayList.size()
                        ? String.valueOf(scoreAnalysisArrayList.get(index).id) : "0";
                ScoreAnalysisPopup.showAt(itemView.getContext(), scoreAnalysisArrayList, scoreId, teacher, null, itemView);
            };
            markView.setMarkListener(markActionListener);
            // The image choice matches saveImage, and a null mark list is rendered as empty.
            new ManualMarkComponent(markView, renderer)
                    .render(TextUtils.isEmpty(result.imgReview) ? result.imgAnswer : result.imgReview,
                    markList == null ? Collections.emptyList() : markList,
                    markActionListener);
        }
    }
}
