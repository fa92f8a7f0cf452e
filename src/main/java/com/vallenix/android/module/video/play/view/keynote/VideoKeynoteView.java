/*
 * Displays a lecture page image with a stroke layer and a graph layer over it, plus a comment
 * panel that has its own strokes and graphs and a student's avatar, nickname, rank and score. It
 * implements the presenter's view interface, and each callback forwards to one child view in the
 * binding. The page image is fitted to the image's aspect ratio when its size arrives and on every
 * layout pass. After that fit, the stroke layer is sized to the image and scaled down if its
 * drawing cache would go past the platform's limit. imageSize is the state shared by onSizeChanged
 * and onLayout.
 */
package com.vallenix.android.module.video.play.view.keynote;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.VideoKeynoteViewBinding;
import com.vallenix.android.truman.common.data.Graph;
import com.vallenix.android.truman.common.data.GraphDelete;
import com.vallenix.android.truman.common.data.ResourceInfo;
import com.vallenix.android.truman.common.data.Stroke;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppLog;
import unnamed.CommentToggleHelper;
import unnamed.ImageLoader;
import unnamed.TypedRequestBuilder;
import unnamed.ViewUtils;

/**
 * 讲义
 */
public class VideoKeynoteView extends FbLinearLayout implements KeynotePresenter.KeynoteView {

    /**
     * Null until inflateViews runs, and every method reads it, so no callback may arrive before
     * inflation.
     */
    public VideoKeynoteViewBinding binding;

    /**
     * Source image dimensions given by onSizeChanged; while it is null, fitImageToRatio leaves the
     * image view unchanged.
     */
    public Point imageSize;

    public VideoKeynoteView(Context context) {
        super(context);
    }

    public VideoKeynoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoKeynoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateViews(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.inflateViews(context, inflater, attrs);
        binding = VideoKeynoteViewBinding.inflate(inflater, this, true);
        CommentToggleHelper.bind(binding.shenlunCommentCollapse, binding.shenlunCommentExpand, binding.shenlunCommentStudentInfoContent);
    }

    public ImageView getImageView() {
        return binding.image;
    }

    @Override
    public void onSizeChanged(@NonNull Point imageSize) {
        // Kept so that later layout passes can refit with it; before the first layout the root's
        // size is 0, fitImageToRatio returns early, and onLayout does the fit instead.
        this.imageSize = imageSize;
        fitImageToRatio(binding.getRoot().getWidth(), binding.getRoot().getHeight(), this.imageSize, binding.image);
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
        // Nothing is drawn into an Activity that is already finishing.
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            return;
        }
        // A recycled bitmap cannot be drawn, so it is ignored and the previous image stays.
        if (bitmap != null && !bitmap.isRecycled()) {
            binding.image.setImageBitmap(bitmap);
        }
    }

    @Override
    public void clearStrokes() {
        binding.stroke.clearStrokes();
    }

    @Override
    public void setStrokes(List<Stroke> strokes) {
        binding.stroke.setStrokes(strokes);
    }

    @Override
    public void syncStroke(Stroke stroke) {
        binding.stroke.addStroke(stroke);
    }

    @Override
    public void clearGraphs() {
        binding.graph.clearGraphs();
    }

    @Override
    public void syncGraph(Graph graph) {
        binding.graph.addOrUpdateGraph(graph);
    }

    @Override
    public void showGraph(Graph graph) {
        // Goes to the comment text view, not to the main graph layer used by syncGraph.
        binding.shenlunCommentText.addOrUpdateGraph(graph);
    }

    @Override
    public void removeGraph(GraphDelete graphDelete) {
        binding.graph.removeGraph(graphDelete);
    }

    @Override
    public void setGraphs(List<Graph> graphs) {
        binding.graph.setGraphList(graphs);
    }

    @Override
    public void showResourceInfo(ResourceInfo resourceInfo) {
        // The group is shown before the checks, so with no context or no user it appears with
        // whatever avatar, name, rank and score an earlier call left.
        binding.shenlunCommentGraphGroup.setVisibility(VISIBLE);
        ResourceInfo.ResourceContext context = resourceInfo.getContext();
        if (context == null) {
            return;
        }
        ResourceInfo.ResourceContext.UserInfo user = context.getUser();
        if (user == null) {
            return;
        }
        ImageLoader.with(getContext()).load(user.getAvatarUrl()).apply(new TypedRequestBuilder().placeholder(R.drawable.user_avatar_default)).into(binding.shenlunCommentStudentAvatar);
        binding.shenlunCommentStudentNickName.setText(user.getNickName());
        binding.shenlunCommentStudentRank.setText(String.valueOf(context.getRank()));
        // One decimal place, for example 9 becomes "9.0" and 87.46 becomes "87.5".
        binding.shenlunCommentStudentScore.setText(new DecimalFormat("0.0").format(context.getScore()));
    }

    @Override
    public void clearResource() {
        binding.shenlunCommentGraphGroup.setVisibility(GONE);
    }

    @Override
    public void setResourceStrokes(List<Stroke> strokes) {
        binding.shenlunCommentStroke.setStrokes(strokes);
    }

    @Override
    public void syncResourceStroke(Stroke stroke) {
        binding.shenlunCommentStroke.addStroke(stroke);
    }

    @Override
    public void clearResourceStrokes() {
        binding.shenlunCommentStroke.clearStrokes();
    }

    @Override
    public void setResourceGraphs(List<Graph> graphs) {
        binding.shenlunCommentGraph.setGraphList(graphs);
    }

    @Override
    public void syncResourceGraph(Graph graph) {
        binding.shenlunCommentGraph.addOrUpdateGraph(graph);
    }

    @Override
    public void clearResourceGraphs() {
        binding.shenlunCommentGraph.clearGraphs();
    }

    @Override
    public void removeResourceGraph(GraphDelete resourceGraphDelete) {
        binding.shenlunCommentGraph.removeGraph(resourceGraphDelete);
    }

    /**
     * The screen's orientation changed: the page is fitted again to the new size.
     */
    public void setScreenMode(int screenMode) {
        requestLayout();
    }

    public void setShenlunCommentMode(int shenlunCommentMode) {
        // The rank and score rows are shown only when ViewUtils counts this mode as comment mode;
        // the rest of the panel is untouched.
        boolean isShenlunCommentMode = ViewUtils.isShenlunCommentMode(shenlunCommentMode);
        binding.shenlunCommentStudentRankGroup.setVisibility(isShenlunCommentMode ? VISIBLE : GONE);
        binding.shenlunCommentStudentScoreGroup.setVisibility(isShenlunCommentMode ? VISIBLE : GONE);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Fits to this view's own bounds; when fitImageToRatio changes the layout params,
        // setLayoutParams requests another pass.
        fitImageToRatio(r - l, b - t, this.imageSize, binding.image);
        // Uses the image view's current size, which may still be from the previous pass; the extra
        // pass requested by a refit brings the stroke layer up to date.
        fitStrokeView(binding.image.getWidth(), binding.image.getHeight());
    }

    /**
     * Makes the stroke layer cover the image view while keeping its pixel size within the scaled
     * maximum drawing cache size; sizes of 0 mean no layout has happened yet. Example with a
     * 2000x1500 view and an 8,000,000-byte limit: the view needs 12,000,000 bytes, bestHeight is
     * sqrt(8,000,000 / 4 / 1.333) ≈ 1224, the scale is 1500 / 1224 ≈ 1.225, and the layer is laid
     * out at about 1632x1224 (7,990,272 bytes), then scaled back up to appear 2000x1500.
     */
    public final void fitStrokeView(int imageViewWidth, int imageViewHeight) {
        if (imageViewWidth == 0 || imageViewHeight == 0) {
            return;
        }
        int needsSizeInBytes = imageViewWidth * imageViewHeight * 4;  // ARGB8888 策略，每像素4字节
        int availableSizeInBytes = ViewConfiguration.get(getContext()).getScaledMaximumDrawingCacheSize();
        // The height whose width at the same aspect ratio, times 4 bytes per pixel, fills the
        // available size exactly.
        int bestHeight = (int) Math.sqrt(availableSizeInBytes / 4f / ((float) imageViewWidth / imageViewHeight));
        // 仅在超过的情况下需要执行此操作，原始尺寸大于安全尺寸
        float scaleFactor = (needsSizeInBytes > availableSizeInBytes)
                ? (float) imageViewHeight / bestHeight
                : 1f;
        // When no scaling is needed, the factor is 1 and the layer takes the view's own size.
        int strokeWidth = scaleFactor != 1f ? (int) ((float) imageViewWidth / scaleFactor) : imageViewWidth;
        int strokeHeight = scaleFactor != 1f ? bestHeight : imageViewHeight;
        // 当已经是目标尺寸，无需执行
        if (scaleFactor == binding.stroke.getScaleX()
                && binding.stroke.getLayoutParams().width == strokeWidth
                && binding.stroke.getLayoutParams().height == strokeHeight) {
            // Returning here matters because this runs from onLayout, and setting the layout
            // params again would request a new layout on every pass.
            return;
        }
        // 缩放到安全大小
        binding.stroke.setScaleX(scaleFactor);
        binding.stroke.setScaleY(scaleFactor);
        // 进行反向缩放，以在显示的情况下，期望的显示大小
        ViewGroup.LayoutParams layoutParams = binding.stroke.getLayoutParams();
        layoutParams.width = strokeWidth;
        layoutParams.height = strokeHeight;
        binding.stroke.setLayoutParams(layoutParams);
        if (needsSizeInBytes > availableSizeInBytes) {
            Map<String, String> extra = new HashMap<>();
            extra.put("image_view_width", String.valueOf(imageViewWidth));
            extra.put("image_view_height", String.valueOf(imageViewHeight));
            extra.put("needs_size", String.valueOf(needsSizeInBytes));
            extra.put("available_size", String.valueOf(availableSizeInBytes));
            extra.put("best_height", String.valueOf(bestHeight));
            extra.put("scale", String.valueOf(scaleFactor));
            // Logged only when scaling happened; the message gains a suffix when the fitted height
            // is under 960.
            AppLog.errorLogger.debug(ExternalMarker.create("fit_stroke", extra), String.format("fitStrokeViewSizeIfNeeded%s", bestHeight < 960 ? "SoSmall" : ""));
        }
    }

    /**
     * Sizes imageView to the largest box with the image's aspect ratio that fits inside the
     * parent. Example: parent 1080x1920 (ratio 0.5625) and image 1600x900 (ratio 1.778); the
     * parent is relatively narrower, so the width fills at 1080 and the height is 1080 / 1.778 =
     * 607 after truncation.
     */
    public final void fitImageToRatio(int parentWidth, int parentHeight, Point imageSize, @NonNull ImageView imageView) {
        // Zero or negative sizes, or an unknown image size, leave the view as it is.
        if (parentWidth <= 0 || parentHeight <= 0 || imageSize == null || imageSize.x <= 0 || imageSize.y <= 0) {
            return;
        }
        int realWidth, realHeight;
        double parentRatio = parentWidth * 1.0d / parentHeight;
        double imageRatio = imageSize.x * 1.0d / imageSize.y;
        if (parentRatio >= imageRatio) {
            // 图片在高度上撑满
            realHeight = parentHeight;
            realWidth = (int) (parentHeight * imageRatio);
        } else {
            // 图片在宽度上撑满
            realWidth = parentWidth;
            realHeight = (int) (parentWidth / imageRatio);
        }
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Params are written only on a real change, because setLayoutParams requests layout and
        // onLayout calls this method again; null params are skipped.
        if (layoutParams != null && (layoutParams.width != realWidth || layoutParams.height != realHeight)) {
            layoutParams.width = realWidth;
            layoutParams.height = realHeight;
            imageView.setLayoutParams(layoutParams);
        }
    }
}
