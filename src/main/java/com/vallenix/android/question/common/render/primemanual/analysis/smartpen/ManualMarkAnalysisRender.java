/*
 * Builds the answer card for a manually graded answer and supplies the enlarged view. createView
 * returns the container at once and fills it asynchronously. For a reviewed answer it fetches the
 * grading teacher, writes the score header and hands the marked image to a ManualMarkComponent.
 * Otherwise it loads the learner's own page image, either straight from pureAnswerImageUrl or
 * composed from page areas. The loaded bitmaps stay in fields so renderMarks can later pass
 * markPainter either the marked image with its tap rectangles or the plain answer.
 */
package com.vallenix.android.question.common.render.primemanual.analysis.smartpen;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.ke.teacher.TeacherWithAuditionVideo;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.data.primemanual.PrimeManualUserAnswer;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.smartpen.data.PageAreaInfo;

import java.util.List;

import unnamed.ActivityManager2;
import unnamed.ApiServiceProvider;
import unnamed.AnswerBigImageController;
import unnamed.AvatarUtils;
import unnamed.CollectionUtils;
import unnamed.ContextUtils2;
import unnamed.DateUtils;
import unnamed.Disposable;
import unnamed.DrawableTarget;
import unnamed.ImageLoader;
import unnamed.ImageTransition;
import unnamed.ImageUrls;
import unnamed.LifecycleListener;
import unnamed.MainScheduler;
import unnamed.MarkRenderer;
import unnamed.NumberFormatUtils;
import unnamed.PageImageLoader;
import unnamed.Schedulers;
import unnamed.ViewHelper;
import unnamed.ViewHolderItem;
import unnamed.ViewUtils;

public class ManualMarkAnalysisRender extends ViewHolderItem {

    /**
     * Its lifecycle scopes the teacher request, the disposal of image loads and the
     * ManualMarkComponent.
     */
    public MarkRenderer lifecycleOwner;
    /**
     * Used to build the image URL only when pureAnswerImageUrl is empty.
     */
    public String pageKey;
    public PrimeManualUserAnswer userAnswer;
    public List<PageAreaInfo> pageAreas;
    /**
     * Created and inflated in the constructor, so createView only fills it.
     */
    public FrameLayout container;

    /**
     * Shows the enlarged image in renderMarks; built from the activity behind the constructor's
     * context.
     */
    public AnswerBigImageController markPainter;

    /**
     * Null until the teacher request succeeds; renderMarks passes it on.
     */
    public Teacher teacher;
    /**
     * Set only on the non-review path once an image loads; renderMarks shows it then.
     */
    public Bitmap answerBitmap;

    public QuestionAnalysis questionAnalysis;
    /**
     * Created only after a successful teacher request, so it stays null on failure.
     */
    public ManualMarkComponent markComponent;

    /**
     * The pending composed-image load, disposed when a new one starts and when the lifecycle is
     * destroyed.
     */
    public Disposable loadDisposable;

    public ManualMarkAnalysisRender(Context context,
                                    MarkRenderer lifecycleOwner,
                                    String pageKey,
                                    PrimeManualUserAnswer userAnswer,
                                    QuestionAnalysis questionAnalysis,
                                    List<PageAreaInfo> pageAreas) {
        this.lifecycleOwner = lifecycleOwner;
        this.pageKey = pageKey;
        this.userAnswer = userAnswer;
        this.questionAnalysis = questionAnalysis;
        this.pageAreas = pageAreas;

        container = new FrameLayout(context);
        ViewUtils.inflateAndAttachToParent(container, R.layout.solution_answer_smartpen);

        Activity activity = ContextUtils2.getActivity(context);
        // If the activity found is not an FbActivity, this cast throws ClassCastException.
        markPainter = new AnswerBigImageController((FbActivity) activity);
    }

    @Override
    public View createView() {
        ViewHelper viewHelper = new ViewHelper(container);
        SubsamplingScaleImageView imageView = viewHelper.findView(R.id.solution_answer_image);
        if (userAnswer.isReview()) {
            // 有批改记录，加载老师信息和批改ManualMarkComponent
            ApiServiceProvider.getService().getTeacher(userAnswer.getTeacherId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new ApiObserverNew<BaseRsp<TeacherWithAuditionVideo>>(lifecycleOwner) {

                                   @Override
                                   public void onData(BaseRsp<TeacherWithAuditionVideo> rsp) {
                                       try {
                                           // A non-success response is turned into
                                           // ApiRspContentException so it goes to processError,
                                           // and none of the header views below are touched.
                                           if (!rsp.isSuccess()) {
                                               throw new ApiRspContentException(rsp.getCode(), rsp.getMsg());
                                           }
                                           teacher = rsp.getDataWhenSuccess();

                                           viewHelper.loadImage(R.id.teacher_avatar, AvatarUtils.getUrl(teacher.getAvatar()), R.drawable.user_avatar_default, true);
                                           viewHelper.setText(R.id.teacher_name, teacher.getName());

                                           // Both scores go through NumberFormatUtils.format with
                                           // 1, and the full score is prefixed with "/" so the
                                           // pair reads as score over full score.
                                           viewHelper.setText(R.id.score, NumberFormatUtils.format(questionAnalysis.score, 1));
                                           viewHelper.setText(R.id.full_score, "/" + NumberFormatUtils.format(questionAnalysis.dPresetScore, 1));

                                           viewHelper.setText(R.id.create_time, "批改于 " + DateUtils.formatDate(userAnswer.getCreateTime()));
                                           viewHelper.setVisible(R.id.teacher_container, true);

                                           // The component replaces the mark container's children
                                           // with its own MarkView and starts drawing the labels;
                                           // renderMarks later reads its markBitmap and markRects.
                                           markComponent = new ManualMarkComponent(lifecycleOwner, viewHelper.findView(R.id.solution_answer_mark_image_container));
                                           markComponent.bindAnswer(userAnswer, teacher);

                                           // The plain image is hidden so only the marked one
                                           // shows.
                                           viewHelper.setVisible(R.id.solution_answer_image, false);
                                           viewHelper.setVisible(R.id.solution_answer_mark_image_container, true);

                                       } catch (ApiRspContentException e) {
                                           e.printStackTrace();
                                           processError(e);
                                       }
                                   }
                               }
                    );
        } else {
            // 没有批改记录，加载自己写的原图
            if (CollectionUtils.isEmptyText(userAnswer.pureAnswerImageUrl)) {
                // Cancels an earlier composed load before a new one starts.
                if (loadDisposable != null) {
                    loadDisposable.dispose();
                }
                // Each pass through this branch adds another listener; on destroy each disposes
                // whatever loadDisposable holds at that moment.
                lifecycleOwner.getLifecycle().addObserver(new LifecycleListener() {
                    @Override
                    public void onDestroy(@NonNull LifecycleOwner owner) {
                        if (loadDisposable != null) {
                            loadDisposable.dispose();
                        }
                    }
                });
                // The URL comes from pageKey, exercise id and question id; only page areas passing
                // PageAreaInfo.filter for this question id and 2 are used to compose the image.
                String url = ImageUrls.getAnswerImageUrl(pageKey, userAnswer.getExerciseId(), userAnswer.getQuestionId());
                loadDisposable = PageImageLoader.loadImage(PageAreaInfo.filter(pageAreas, userAnswer.getQuestionId(), 2), url, null)
                        .subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread())
                        .subscribe(bitmap -> {
                                    answerBitmap = bitmap;
                                    imageView.setImage(ImageSource.cachedBitmap(bitmap));
                                    viewHelper.setVisible(R.id.solution_answer_image, true);
                                    viewHelper.setVisible(R.id.solution_answer_mark_image_container, false);
                                },
                                throwable -> {
                                    // A failed load is only printed; the image view and
                                    // answerBitmap are not updated.
                                    throwable.printStackTrace();
                                });
            } else {
                // A non-empty pureAnswerImageUrl is loaded directly, with no page composition.
                ImageLoader.with(imageView).asBitmap().load(userAnswer.pureAnswerImageUrl).into(new DrawableTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable ImageTransition<? super Bitmap> transition) {
                        // A bitmap that arrives after the lifecycle is destroyed is dropped.
                        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                            return;
                        }
                        answerBitmap = resource;
                        // The view updates are posted to the main thread through runOnMain.
                        ActivityManager2.getInstance().runOnMain(() -> {
                            imageView.setImage(ImageSource.cachedBitmap(resource));
                            viewHelper.setVisible(R.id.solution_answer_image, true);
                            viewHelper.setVisible(R.id.solution_answer_mark_image_container, false);
                        });
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            }
        }
        // Returned before any load finishes; the branches above fill the container later.
        return container;
    }


    /**
     * Does nothing until the needed bitmap exists; on the review path, if called between the
     * component's two emissions, it passes the copy without labels and a rect list still being
     * filled.
     */
    public void renderMarks() {
        if (userAnswer.isReview()) {
            if (markComponent != null && markComponent.markBitmap != null) {
                markPainter.showMarks(markComponent.markBitmap, teacher, userAnswer.getMarkData(), markComponent.markRects);
            }
        } else {
            // 切换画图
            if (answerBitmap != null) {
                markPainter.showImage(answerBitmap);
            }
        }
    }
}
