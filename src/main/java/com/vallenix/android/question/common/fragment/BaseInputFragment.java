/*
 * Runs a slide-in text panel for answering one question: each edit is trimmed to an optional
 * length limit and saved into the exercise controller as a WritingAnswer, and the text can also be
 * filled by speech input or by a camera OCR route. Setup waits until the controller has an
 * exercise loaded, then bindConfig restores any cached answer text, wires the buttons and slides
 * the panel in. Every close path goes through exitInput, which slides the panel out, hides the
 * keyboard and removes the fragment. The static nested classes help the hosting activity start
 * smartpen page picking or OCR through routes, using self-removing activity-result listeners. They
 * also confirm before a saved answer is overwritten and gate smartpen entry behind a one-time tip
 * dialog.
 */
package com.vallenix.android.question.common.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.transition.Slide;
import androidx.transition.Transition;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.RichTextAnswer;
import com.vallenix.android.business.question.data.answer.SmartpenAnswer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.business.question.ocr.ShenlunRecognitionResult;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.image.crop.CropData;
import com.vallenix.android.question.common.ExerciseFeature;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.databinding.QuestionSmartpenAnswerTipDialogBinding;
import com.vallenix.android.question.common.view.speech.SpeechInputView;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.vallenix.android.smartpen.data.Book;
import com.vallenix.android.smartpen.pair.PenConnStatePresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.ApiObservable;
import unnamed.BaseDialog;
import unnamed.Callback;
import unnamed.ConfirmDialog;
import unnamed.ExerciseController;
import unnamed.ExerciseHost;
import unnamed.AppLog;
import unnamed.FragmentResultUtils;
import unnamed.JsonUtils;
import unnamed.LogTags;
import unnamed.MainScheduler;
import unnamed.OcrServiceLocator;
import unnamed.PermissionRequester;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.Schedulers;
import unnamed.StringUtils;
import unnamed.TransitionListenerAdapter;
import unnamed.TransitionUtils;
import unnamed.BooleanPreferenceStore;
import unnamed.WindowUtils;

/**
 * Fragment that edits the answer of a single question; it is created through newInstance, so the
 * course id, question id and InputConfig arrive in its arguments.
 */
public class BaseInputFragment extends FbFragment {

    /**
     * Read from the arguments in onActivityCreated; it forms the first segment of the OCR route
     * path.
     */
    public String courseId;
    /**
     * Key into the controller's answer cache and the id passed with every updateAnswer call.
     */
    public long questionId;
    /**
     * Upper bound on the answer length; zero or below means no limit, and in that case the counter
     * view is hidden.
     */
    public int maxLength = 0;
    /**
     * Kept as a field so onDestroy knows a soft-input listener was registered and must be
     * unregistered.
     */
    public KeyboardUtils.OnSoftInputChangedListener keyboardListener;
    /**
     * Registered in onActivityCreated and removed in onDestroy; while it is registered, the back
     * key closes this panel through exitInput.
     */
    public FbActivity.OnBackPressedListener backPressListener;

    /**
     * Set in onActivityCreated from the enclosing question fragment; the text watcher skips saving
     * while it is null.
     */
    public ExerciseController questionController;

    /**
     * Passed to checkOverwriteThenRun, where only SMARTPEN gets its own rules and IDLE and TEXT
     * share the other branch.
     */
    public enum EditMode {
        IDLE,
        TEXT,
        SMARTPEN;
    }

    @BindView(R.id.input_edit)
    public EditText editView;

    @BindView(R.id.input_speech)
    public ImageView speechView;

    @BindView(R.id.input_camera)
    public View cameraView;

    @BindView(R.id.input_len)
    public TextView lenView;

    @BindView(R.id.input_close)
    public ImageView closeView;

    @BindView(R.id.input_status)
    public TextView statusView;

    @BindView(R.id.input_speech_input)
    public SpeechInputView speechInputView;

    @BindView(R.id.input_confirm)
    public View confirmView;

    /**
     * Root given to the slide transitions, so the slide covers changes to the content view inside
     * it.
     */
    @BindView(R.id.content_container)
    public ViewGroup scenceRoot;

    /**
     * Content view whose visibility change between VISIBLE and GONE is what the slide transitions
     * animate.
     */
    @BindView(R.id.content)
    public View senceView;

    /**
     * Binds an ImageView to the pen connection state: its icon follows pairing and connection
     * changes, and a tap runs the given listener once a pen is paired.
     */
    public static class PenStateButton {
        public ImageView stateView;
        public FbActivity activity;

        public PenStateButton(FbActivity activity, ImageView stateView, boolean enabled,
                              View.OnClickListener onClickListener) {
            this.activity = activity;
            this.stateView = stateView;

            // When disabled, the view is hidden and no presenter is made, so the icon never
            // changes and the listener never fires.
            if (!enabled) {
                stateView.setVisibility(View.GONE);
                return;
            }

            // Each callback swaps the drawable, so the icon always shows the last state the
            // presenter reported.
            PenConnStatePresenter penConnStatePresenter = new PenConnStatePresenter(activity, true);
            penConnStatePresenter.setStateListener(new PenConnStatePresenter.StateListener() {
                @Override
                public void onPaired() {
                    stateView.setImageResource(R.drawable.smartpen_state_pen_pair);
                }

                @Override
                public void onNotPaired() {
                    stateView.setImageResource(R.drawable.smartpen_state_pen_unpair);
                }

                @Override
                public void onConnected() {
                    stateView.setImageResource(R.drawable.smartpen_state_pen_connected);
                }
            });
            Runnable onPenReady = () -> {
                onClickListener.onClick(stateView);
            };

            // If no pen is paired, the tap first opens the pairing screen and only runs the
            // listener when pairing is accepted; a declined pairing does nothing. In any other
            // state the listener runs at once.
            stateView.setOnClickListener(v -> {
                if (PenConnStatePresenter.PennConnState.NOT_PAIR == penConnStatePresenter.getConnectionState()) {
                    penConnStatePresenter.startPairActivity(activity, accepted -> {
                        if (accepted) {
                            onPenReady.run();
                        }
                    });
                } else {
                    onPenReady.run();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            stateView.setVisibility(View.VISIBLE);
        }

        /**
         * Runs one of two actions depending on whether the exercise's sheet supports the smartpen
         * or the smartpen answer card. The tip dialog comes first unless the exercise supports the
         * old smartpen design or the tip was dismissed for good.
         */
        public static void runWithSmartpenCheck(
                FbActivity activity,
                Exercise exercise,
                Runnable onNormalSubject,
                Runnable onOldSmartDesignSubjectOrUp) {
            // A null feature set counts as no smartpen support, so the normal-subject action runs.
            Runnable action = () -> {
                Sheet.Feature features = exercise.sheet.features;
                if (features != null && (features.isSupportSmartPen() || features.isSupportSmartpenAnswerCard())) {
                    onOldSmartDesignSubjectOrUp.run();
                } else {
                    onNormalSubject.run();
                }
            };

            // Calling action.run here skips the dialog; otherwise the action runs only through the
            // dialog's confirm, and cancelling it runs neither action.
            if (exercise.isSupportOldSmartpenDesign()
                    || SmartpenTipDialog.isTipDismissed()) {
                action.run();
            } else {
                DialogManager dialogManager = activity.getDialogManager();
                new SmartpenTipDialog(activity,
                        dialogManager,
                        () -> runNow(action)).show();
            }
        }

        /**
         * Just runs the given Runnable on the calling thread.
         */
        public static void runNow(Runnable onPenReady) {
            onPenReady.run();
        }
    }

    /**
     * Static helpers that the hosting screen calls with its own FbActivity; none of them keep
     * state between calls.
     */
    public static class InputController {
        /**
         * 检查答案覆盖的问题
         */
        public static void checkOverwriteThenRun(FbActivity activity, UserAnswer userAnswer,
                                                 EditMode editMode,
                                                 Runnable onConfirmOverwrite) {
            // A missing record or an empty answer falls through to the final run with no dialog.
            if (userAnswer != null
                    && userAnswer.answer != null) {
                // In pen mode, only a finished type-204 answer that is not a pen answer asks for
                // confirmation before it is overwritten. An answer that is not a WritingAnswer
                // counts as not a pen answer.
                if (EditMode.SMARTPEN == editMode) {
                    // For example, a finished type-204 answer typed as text asks first, while a
                    // pen-made WritingAnswer of the same type goes straight through.
                    if (204 == userAnswer.answer.getType()
                            && userAnswer.answer.isDone()
                            && !(userAnswer.answer instanceof WritingAnswer
                                    && ((WritingAnswer) userAnswer.answer).isSmartpenAnswer())) {
                        ConfirmDialog.Builder confirmDialogBuilder = new ConfirmDialog.Builder(activity);
                        confirmDialogBuilder.setDialogManager(activity.getDialogManager());
                        confirmDialogBuilder.setTitle(
                                "你已经保存过这道题的答案");
                        confirmDialogBuilder.setMessage(
                                "提交智慧笔答案后将覆盖原答案，是否确认继续？");
                        confirmDialogBuilder.setCallback(new ConfirmDialog.Callback() {

                            @Override
                            public void onConfirm() {
                                onConfirmOverwrite.run();
                            }
                        });
                        // Returning here means the overwrite runs only from onConfirm; dismissing
                        // the dialog drops it.
                        confirmDialogBuilder.build().show();
                        return;
                    }
                } else {
                    // Outside pen mode, a type-222 answer or any smartpen WritingAnswer asks
                    // before switching the answer method.
                    boolean overwriteTextOrEdit = 222 == userAnswer.answer.getType();
                    boolean overwriteSmartpen = userAnswer.answer instanceof WritingAnswer
                            && ((WritingAnswer) userAnswer.answer).isSmartpenAnswer();

                    // Only logs the mismatch; it does not change which branch is taken.
                    if (204 == userAnswer.answer.getType()
                            && !(userAnswer.answer instanceof WritingAnswer)) {
                        AppLog.logger.debug(LogTags.TAG,
                                String.format("Answer type is 204 but object is not WritingAnswer. %s",
                                        JsonUtils.toJson(userAnswer)));
                    }

                    if (overwriteTextOrEdit || overwriteSmartpen) {
                        ConfirmDialog.Builder confirmDialogBuilder = new ConfirmDialog.Builder(activity);
                        confirmDialogBuilder.setDialogManager(activity.getDialogManager());
                        confirmDialogBuilder.setTitle(
                                "你已经保存过这道题的手写答案");
                        confirmDialogBuilder.setMessage("切换答题方式将覆盖原答案，是否确认继续？");
                        confirmDialogBuilder.setCallback(new ConfirmDialog.Callback() {

                            @Override
                            public void onConfirm() {
                                onConfirmOverwrite.run();
                            }
                        });
                        confirmDialogBuilder.build().show();
                        return;
                    }
                }
            }
            // Reached when no dialog was needed, so the overwrite runs at once.
            onConfirmOverwrite.run();
        }

        /**
         * Uploads each image to the OCR service on the io scheduler and hands the recognized text
         * back on the main thread; a progress dialog covers the whole batch.
         */
        public static void recognizeImages(FbActivity activity,
                                           String courseId,
                                           long questionId,
                                           List<String> imagePaths,
                                           Callback<String> onRecognized) {
            // Shown before subscribing and dismissed only in onFinish, so it stays up until the
            // stream ends.
            activity.getDialogManager().showProgress(activity, "");
            ApiObservable
                    .fromIterable(imagePaths)
                    .flatMap(imagePath -> {
                        // flatMap makes one recognition request per path, so several images mean
                        // several results and several callbacks.
                        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();

                        // 把压缩后的数据存放到baos中
                        int quality = 100;
                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

                        // 压缩
                        while (baos.toByteArray().length > 1024 * 1024 && quality > 50) {
                            // The JPEG is re-encoded 5 quality points lower while it is above 1
                            // MiB and quality is above 50. Starting at 100, there are at most ten
                            // passes; an image still over 1 MiB at quality 50 is sent as is.
                            baos.reset();
                            quality -= 5;
                            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                        }
                        byte[] bytes = baos.toByteArray();

                        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "file", RequestBody.create(MediaType.parse("image/jpeg"), bytes));
                        // Both ids stay 0 unless the activity is an ExerciseHost; JAM and FORCAST
                        // business types send the host's id as the jam id, and every other type
                        // sends it as the exercise id.
                        long extraExerciseId = 0;
                        long extraJamId = 0;
                        if (activity instanceof ExerciseHost) {
                            ExerciseFeature exerciseFeature = ((ExerciseHost) activity).getExerciseFeature();
                            if (ExerciseFeature.BusinessType.JAM == exerciseFeature.businessType
                                    || ExerciseFeature.BusinessType.FORCAST == exerciseFeature.businessType) {
                                extraJamId = ((ExerciseHost) activity).getExerciseId();
                            } else {
                                extraExerciseId = ((ExerciseHost) activity).getExerciseId();
                            }
                        }
                        return OcrServiceLocator.getOcrService().recognize(file, courseId, questionId, extraExerciseId, extraJamId);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainScheduler.get())
                    .subscribe(new BaseObserver<ShenlunRecognitionResult>() {
                        @Override
                        public void onSuccess(@NonNull ShenlunRecognitionResult shenlunRecognitionResult) {
                            // The callback is optional; with null, the results are fetched and
                            // ignored.
                            if (null != onRecognized) {
                                onRecognized.accept(shenlunRecognitionResult.getText());
                            }
                        }

                        @Override
                        public void onFinish() {
                            activity.getDialogManager().dismissProgress();
                        }
                    });
        }

        /**
         * Bridges a permission answer: it runs the action when granted, and otherwise only shows a
         * toast asking the user to allow the camera in settings.
         */
        public static void runIfCameraPermitted(Runnable run, boolean accepted) {
            if (accepted) {
                run.run();
            } else {
                ToastUtils.showShort("请在设置中开启拍照权限");
            }
        }

        /**
         * Opens the OCR capture route for the question after the camera permission is granted,
         * then passes the recognized text from the returned Intent to the callback.
         */
        public static void startOcrCapture(
                FbActivity activity,
                String courseId,
                long questionId,
                Callback<String> onRecognized) {
            // The listener is kept in an AtomicReference so the lambda can pass itself to
            // removeOnActivityResultListener.
            AtomicReference<FbActivity.OnActivityResultListener> callbackRef = new AtomicReference<>();
            callbackRef.set((requestCode, resultCode, data) -> {
                // Removal comes first, so this listener sees exactly one result, whatever its
                // request code, and is gone afterwards.
                activity.removeOnActivityResultListener(callbackRef.get());
                // Other request codes and non-OK results return false and leave the callback
                // uncalled.
                if (831 != requestCode) {
                    return false;
                }
                if (Activity.RESULT_OK != resultCode) {
                    return false;
                }

                // A null Intent gives the callback null rather than text.
                String recognitionResult = (null != data) ? data.getStringExtra("recognition_result") : null;
                if (null != onRecognized) {
                    onRecognized.accept(recognitionResult);
                }
                return true;
            });
            Runnable startToRoute = () -> {
                long extraExerciseId = 0;
                long extraJamId = 0;
                if (activity instanceof ExerciseHost) {
                    ExerciseFeature exerciseFeature = ((ExerciseHost) activity).getExerciseFeature();
                    if (ExerciseFeature.BusinessType.JAM == exerciseFeature.businessType
                            || ExerciseFeature.BusinessType.FORCAST == exerciseFeature.businessType) {
                        extraJamId = ((ExerciseHost) activity).getExerciseId();
                    } else {
                        extraExerciseId = ((ExerciseHost) activity).getExerciseId();
                    }
                }
                // Added only inside the permission-granted path, just before routing, so a denied
                // permission leaves no listener behind.
                activity.addOnActivityResultListener(callbackRef.get());
                // 跳转到拍照界面
                String url = String.format("/%s/ocr/%s",
                        courseId,
                        questionId);
                RouteRequest.Builder routeBuilder = new RouteRequest.Builder();
                routeBuilder.setUrl(url);
                routeBuilder.addParam("extraExerciseId", extraExerciseId);
                routeBuilder.addParam("extraJamId", extraJamId);
                // Request code 831 ties the route's result to the check at the top of the
                // listener.
                routeBuilder.setRequestCode(831);
                RouteRequest route = routeBuilder.build();
                Router.getInstance().open(activity, route);
            };

            // The route opens only after the user answers the camera request, through
            // runIfCameraPermitted.
            PermissionRequester permissionRequester = PermissionRequester.with(activity);
            permissionRequester.permissions(Manifest.permission.CAMERA);
            permissionRequester.request(accepted -> runIfCameraPermitted(startToRoute, accepted));
        }

        /**
         * Fills smartpenAnswer from the cropped pages: it records each page's crop as fractions of
         * the page, then stacks the cropped images into one bitmap 1080 pixels wide. It deletes
         * each page's temp file once drawn, and it expects pageIndex to hold at least as many
         * entries as pageCroppedList.
         */
        public static SmartpenAnswer buildSmartpenAnswer(long bookId,
                                                         List<Integer> pageIndex,
                                                         SmartpenAnswer smartpenAnswer,
                                                         List<CropData> pageCroppedList) throws Exception {
            // 先对每页裁剪
            List<SmartpenAnswer.SmartpenInfo> smartpenInfoList = new ArrayList<>();
            for (int i = 0; i< pageCroppedList.size(); i++) {
                SmartpenAnswer.SmartpenInfo smartpenInfo = new SmartpenAnswer.SmartpenInfo();
                smartpenInfo.bookId = bookId;
                smartpenInfo.pageIndex = pageIndex.get(i);
                CropData cropData = pageCroppedList.get(i);
                // The crop edges become fractions of the original page. For a 2000x3000 page
                // cropped to left 200, top 300, right 1800, bottom 1500, startX is 0.1, startY
                // 0.1, endX 0.9 and endY 0.5.
                smartpenInfo.startX = cropData.clipRect.left * 1.0 / cropData.originRect.width();
                smartpenInfo.startY = cropData.clipRect.top * 1.0 / cropData.originRect.height();
                smartpenInfo.endX = cropData.clipRect.right * 1.0 / cropData.originRect.width();
                smartpenInfo.endY = cropData.clipRect.bottom * 1.0 / cropData.originRect.height();
                smartpenInfoList.add(smartpenInfo);
            }
            smartpenAnswer.smartpenInfoList = smartpenInfoList;

            // 拼接页数
            int totalHeight = 0;
            List<Rect> drawPages = new ArrayList<>();
            // Fixed output width; each page is scaled as if its full original width mapped to
            // these 1080 pixels.
            int pageWidth = 1080;
            for (CropData cropData : pageCroppedList) {
                int originPageWidth = cropData.originRect.width();
                int originPageHeight = cropData.originRect.height();
                Rect cropRect = cropData.clipRect;

                int originalSingleCroppedWidth = cropRect.width();
                int originalSingleCroppedHeight = cropRect.height();

                float pageCroppedWidthPercent = 1.0f * cropRect.left / originPageWidth;
                float pageCroppedWidth = pageCroppedWidthPercent * pageWidth;
                float targetPageWidthPercent = 1.0f * originalSingleCroppedWidth / originPageWidth;
                float targetPageHeightPercent = 1.0f * originalSingleCroppedHeight / originPageHeight;
                // Height keeps the page's aspect ratio. Using the same example, the page scales to
                // 1080/(2000/3000) = 1620 pixels tall, and 0.4 of that is 648; the left offset is
                // 0.1*1080 = 108 and the width is 0.8*1080 = 864.
                float pageCroppedHeight = pageWidth / (1.0f * originPageWidth / originPageHeight) * targetPageHeightPercent;

                // The crop keeps its horizontal offset but is stacked under the pages before it.
                // In the example the target is (108, 0, 972, 648).
                Rect drawPage = new Rect((int)pageCroppedWidth,
                        totalHeight,
                        (int) (pageCroppedWidth + targetPageWidthPercent * pageWidth),
                        (int) (totalHeight + pageCroppedHeight));
                drawPages.add(drawPage);
                // The compound assignment truncates each page's float height to an int, so
                // totalHeight sums whole pixels.
                totalHeight += pageCroppedHeight;
            }

            // 拼接页面
            Bitmap sourceBitmap = Bitmap.createBitmap(pageWidth, totalHeight, Bitmap.Config.RGB_565);
            // The canvas is painted white first, so the space left and right of each narrower crop
            // shows as white.
            Canvas canvas = new Canvas(sourceBitmap);
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            Rect canvasRect = new Rect(0, 0, pageWidth, totalHeight);
            canvas.drawRect(canvasRect, paint);

            // Decoding in RGB_565 matches the target bitmap's config and takes half the memory of
            // ARGB_8888.
            BitmapFactory.Options decodeOption = new BitmapFactory.Options();
            decodeOption.inPreferredConfig = Bitmap.Config.RGB_565;

            for (int j = 0; j < pageCroppedList.size(); j++) {
                CropData cropData = pageCroppedList.get(j);
                Bitmap targetBitmap = BitmapFactory.decodeFile(cropData.filePath, decodeOption);
                Rect originRect = new Rect(0, 0, targetBitmap.getWidth(), targetBitmap.getHeight());
                Rect drawPage = drawPages.get(j);
                // The whole decoded crop file is scaled into its target rect, so its pixel size
                // only has to match the crop's aspect ratio.
                canvas.drawBitmap(targetBitmap, originRect, drawPage, paint);

                // delete tmp page
                new File(cropData.filePath).delete();
            }

            // The stitched bitmap goes on the same object that was passed in, which is also the
            // return value.
            smartpenAnswer.bitmap = sourceBitmap;
            return smartpenAnswer;
        }

        /**
         * Opens the smartpen page picker for the answer-card book type with onlyPoint set, then
         * builds a SmartpenAnswer from the picked pages off the main thread and delivers it
         * through the callback.
         */
        public static void pickSmartpenPages(FbActivity activity, Callback<SmartpenAnswer> smartpenAnswerCallback) {
            AtomicReference<FbActivity.OnActivityResultListener> callbackRef = new AtomicReference<>();
            callbackRef.set((requestCode, resultCode, data) -> {
                // Results with other request codes are left alone, and this listener stays
                // registered until the 2010 result arrives.
                if (2010 != requestCode)  {
                    return false;
                }
                // A cancelled pick skips building but still falls through to the removal below.
                if (Activity.RESULT_OK == resultCode) {
                    List<CropData> pageCroppedList = data.getParcelableArrayListExtra("crop.data");
                    long bookId = data.getLongExtra("smartpen.pick.page.bookId", 0L);
                    ArrayList<Integer> pageIndex = data.getIntegerArrayListExtra("smartpen.pick.page.pageIndex");

                    SmartpenAnswer smartpenAnswer = new SmartpenAnswer();
                    // Building decodes and stitches bitmaps, so it runs on the io scheduler; the
                    // callback runs on the main thread.
                    ApiObservable
                            .just(pageCroppedList)
                            .map(pages -> buildSmartpenAnswer(bookId, pageIndex, smartpenAnswer, pages))
                            .subscribeOn(Schedulers.io())
                            .observeOn(MainScheduler.get())
                            .doOnError(e -> e.printStackTrace())
                            .subscribe(new BaseObserver<SmartpenAnswer>() {
                                @Override
                                public void onSuccess(@NonNull SmartpenAnswer smartpenAnswer) {
                                    if (null != smartpenAnswerCallback) {
                                        smartpenAnswerCallback.accept(smartpenAnswer);
                                    }
                                }
                            });
                }
                // Removed after any 2010 result, so a second pick registers a new listener.
                activity.removeOnActivityResultListener(callbackRef.get());
                return true;
            });
            // Registered before the route opens, so the listener is in place when the result comes
            // back.
            activity.addOnActivityResultListener(callbackRef.get());

            RouteRequest.Builder routeBuilder = new RouteRequest.Builder();
            routeBuilder.setUrl("/smartpen/page/pick");
            routeBuilder.addParam("bookType", Book.TYPE.TYPE_SHENLUN_ANSWER_CARD.type);
            routeBuilder.addParam("onlyPoint", Boolean.TRUE);
            routeBuilder.setRequestCode(2010);
            RouteRequest route = routeBuilder.build();
            Router.getInstance().open(activity, route);
        }

        /**
         * Opens the same page picker with request code 832, then sends each picked page's file to
         * recognizeImages, whose callback receives the text.
         */
        public static void pickPagesForOcr(
                FbActivity activity,
                String courseId,
                long questionId,
                Callback<String> onRecognized) {
            AtomicReference<FbActivity.OnActivityResultListener> callbackRef = new AtomicReference<>();
            callbackRef.set((requestCode, resultCode, data) -> {
                // Removes itself before checking the request code, so the first result of any kind
                // ends this listener.
                activity.removeOnActivityResultListener(callbackRef.get());
                if (832 != requestCode) {
                    return false;
                }
                // A cancelled pick returns true without recognizing anything.
                if (Activity.RESULT_OK != resultCode) {
                    return true;
                }
                // Only the file paths of the crops are used; the crop rectangles are ignored on
                // this path.
                List<CropData> pageCroppedList = data.getParcelableArrayListExtra("crop.data");
                List<String> imagePaths = new ArrayList<>();
                for (CropData cropData : pageCroppedList) {
                    imagePaths.add(cropData.filePath);
                }
                recognizeImages(activity, courseId, questionId, imagePaths, onRecognized);
                return true;
            });
            activity.addOnActivityResultListener(callbackRef.get());

            RouteRequest.Builder routeBuilder = new RouteRequest.Builder();
            routeBuilder.setUrl("/smartpen/page/pick");
            routeBuilder.addParam("bookType", Book.TYPE.TYPE_SHENLUN_ANSWER_CARD.type);
            routeBuilder.setRequestCode(832);
            RouteRequest route = routeBuilder.build();
            Router.getInstance().open(activity, route);
        }
    }

    /**
     * One-time tip shown before smartpen answering; its confirm and never-show-again buttons both
     * continue the pending action, and only the second stores the dismissed flag.
     */
    public static class SmartpenTipDialog extends BaseDialog {

        public interface TipDialogListener extends BaseDialog.DialogListener {
            void onConfirm();
        }

        public QuestionSmartpenAnswerTipDialogBinding binding;

        public SmartpenTipDialog(@NonNull Context context, DialogManager dialogManager, TipDialogListener listener) {
            super(context, dialogManager, listener);
        }

        /**
         * Writes the flag under fixed store and key names, which isTipDismissed reads back.
         */
        public static void saveTipDismissed(boolean dismissed) {
            BooleanPreferenceStore.putBoolean("question.common", "exercise.smartpen.tip", dismissed);
        }

        /**
         * Defaults to false, so the tip appears until the never-show-again button has been used.
         */
        public static boolean isTipDismissed() {
            return BooleanPreferenceStore.getBoolean("question.common", "exercise.smartpen.tip", false);
        }

        /**
         * Casts the dialog's callback to TipDialogListener, so this dialog must be built with that
         * listener type for confirm to reach the caller.
         */
        public final void confirmAndDismiss() {
            if (callback != null) {
                ((TipDialogListener) callback).onConfirm();
            }
            dismiss();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            binding = QuestionSmartpenAnswerTipDialogBinding.inflate(LayoutInflater.from(getContext()));
            setContentView(binding.getRoot());
            // Tapping the outer container cancels the dialog without running the confirm callback.
            binding.rootContainer.setOnClickListener(v -> {
                cancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Giving the content its own click listener makes it clickable, so taps on it are
            // consumed there and do not trigger the cancel above.
            binding.dialogContent.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));

            binding.confirm.setOnClickListener(v -> {
                confirmAndDismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // The flag is saved before confirming, so later runWithSmartpenCheck calls skip the
            // dialog.
            binding.forbidden.setOnClickListener(v -> {
                saveTipDismissed(true);
                confirmAndDismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

    }

    /**
     * Serializable so it can travel in the fragment's argument Bundle; editMaxCount of zero or
     * less means no length limit.
     */
    public static class InputConfig implements Serializable {
        public boolean enableOrcInput;
        public boolean enableSpeechInput;
        public int editMaxCount;
    }

    /**
     * Stores the config under its class name, the same key onActivityCreated reads it back with.
     */
    public static BaseInputFragment newInstance(String courseId, long questionId, InputConfig inputConfig) {
        BaseInputFragment inputFragment = new BaseInputFragment();
        Bundle args = new Bundle();
        args.putString("key.ti.course", courseId);
        args.putLong("key.question.id", questionId);
        args.putSerializable(InputConfig.class.getName(), inputConfig);
        inputFragment.setArguments(args);
        return inputFragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.question_input_fragment, container, false);
    }

    /**
     * Looks up the exercise controller through BaseQuestionFragment for this fragment.
     */
    public ExerciseController getQuestionController() {
        return BaseQuestionFragment.findExerciseController(this);
    }

    /**
     * Reads the arguments, hooks the back key, then binds the views either now or once the
     * controller reports a successful load.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowUtils.setupSoftInput(getActivity().getWindow());
        // Returning true marks the back press as handled, so the back key closes only this panel.
        backPressListener = () -> {
            exitInput();
            return true;
        };
        getFbActivity().addOnBackPressedListener(backPressListener);

        // Arguments win over the saved state; the saved state is used only when there are no
        // arguments.
        Bundle args = savedInstanceState;
        if (getArguments() != null) {
            args = getArguments();
        }
        if (args != null) {
            courseId = args.getString("key.ti.course");
            questionId = args.getLong("key.question.id");
        }
        statusView.setVisibility(View.GONE);
        lenView.setVisibility(View.VISIBLE);

        InputConfig inputConfig = (InputConfig) getArguments().getSerializable(InputConfig.class.getName());
        questionController = getQuestionController();

        // With no exercise yet, bindConfig waits for a successful load state; failed loads leave
        // the panel unbound.
        if (questionController.getExercise() != null) {
            bindConfig(inputConfig);
        } else {
            questionController
                    .getLoadState()
                    .observe(this, s -> {
                        if (s.isSuccess()) {
                            bindConfig(inputConfig);
                        }
                    });
        }
    }

    /**
     * Handles request code 201 from the camera button in bindConfig and appends non-empty
     * recognized text after the current text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode
                && 201 == requestCode) {
            String recognitionResult = data.getStringExtra("recognition_result");
            if (!StringUtils.isEmpty(recognitionResult)) {
                editView.append(recognitionResult);
            }
        }
    }

    /**
     * Slides the content in over 250 ms and runs onEnd when the transition ends.
     */
    public final void animateSceneIn(Runnable onEnd) {
        Slide transition = new Slide();
        transition.setDuration(250L);
        transition.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                super.onTransitionEnd(transition);
                onEnd.run();
            }
        });
        // Posted so the transition begins from the view's message queue, once the current work on
        // that queue is done.
        senceView.post(() -> {
            TransitionUtils.beginDelayedTransition(scenceRoot, transition);
            senceView.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Slides the content out over 250 ms; the transition starts at once, unlike animateSceneIn.
     */
    public final void animateSceneOut(Runnable onEnd) {
        Slide transition = new Slide();
        transition.setDuration(250L);
        transition.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                super.onTransitionEnd(transition);
                onEnd.run();
            }
        });
        TransitionUtils.beginDelayedTransition(scenceRoot, transition);
        senceView.setVisibility(View.GONE);
    }

    /**
     * Undoes the back-press and soft-input registrations made during setup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != backPressListener) {
            getFbActivity().removeOnBackPressedListener(backPressListener);
        }
        if (getActivity() != null && keyboardListener != null) {
            KeyboardUtils.unregisterSoftInputChangedListener(getActivity().getWindow());
        }
    }

    /**
     * Single exit path used by back, confirm and close; the answer needs no extra step here
     * because the text watcher saves it on every change.
     */
    public final void exitInput() {
        if (speechInputView != null) {
            speechInputView.stop();
        }
        animateSceneOut(() -> {
            if (getActivity() != null) {
                if (KeyboardUtils.isSoftInputVisible(getActivity())) {
                    KeyboardUtils.hideSoftInput(getActivity());
                }
            }
            // Runs only after the slide-out ends, so the fragment is removed once the animation
            // has finished.
            FragmentResultUtils.removeFragment(BaseInputFragment.this, 0);
        });
    }

    /**
     * Shows the count capped at the limit; for example, 230 characters with a limit of 200 shows
     * "200/200".
     */
    public final void updateLengthText() {
        if (maxLength <= 0) {
            return;
        }
        int len = editView.getEditableText().toString().length();
        if (len > maxLength) {
            len = maxLength;
        }
        lenView.setText(String.format("%s/%s", len, maxLength));
    }

    /**
     * Speech recognition is stopped whenever the fragment leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (speechInputView != null) {
            speechInputView.stop();
        }
    }

    /**
     * Switches from speech to typing; the toggle button's icon and click handler are swapped so
     * the next tap goes back to speech.
     */
    public final void showKeyboard() {
        speechInputView.stop();
        speechInputView.setVisibility(View.GONE);
        speechView.setImageResource(R.drawable.question_input_bar_speech);
        editView.requestFocus();
        KeyboardUtils.showSoftInput(editView);
        speechView.setOnClickListener(v -> {
            showSpeechInput();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Mirror of showKeyboard: it hides the keyboard, shows the speech panel and points the toggle
     * back to showKeyboard.
     */
    public final void showSpeechInput() {
        editView.clearFocus();
        if (KeyboardUtils.isSoftInputVisible(getActivity())) {
            KeyboardUtils.hideSoftInput(editView);
        }
        speechInputView.setVisibility(View.VISIBLE);
        speechView.setImageResource(R.drawable.question_input_bar_keyboard);
        speechView.setOnClickListener(v -> {
            showKeyboard();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Applies the input config, restores the cached answer text, wires every button and listener,
     * and slides the panel in. It needs questionController set first and reads questionId for the
     * cache.
     */
    public final void bindConfig(InputConfig inputConfig) {
        // A null config means no length limit, with both speech and camera shown.
        maxLength = inputConfig != null ? inputConfig.editMaxCount : 0;
        // INVISIBLE rather than GONE keeps the hidden buttons' space in the layout.
        speechView.setVisibility(inputConfig == null || inputConfig.enableSpeechInput ? View.VISIBLE : View.INVISIBLE);
        cameraView.setVisibility(inputConfig == null || inputConfig.enableOrcInput ? View.VISIBLE : View.INVISIBLE);

        // Only WritingAnswer and RichTextAnswer supply text; any other cached answer type clears
        // the field to an empty string.
        Answer userAnswer = questionController.getAnswerCache().get(questionId);
        if (userAnswer != null) {
            String content = "";
            if (userAnswer instanceof WritingAnswer) {
                content = ((WritingAnswer) userAnswer).getAnswer();
            } else if (userAnswer instanceof RichTextAnswer) {
                content = ((RichTextAnswer) userAnswer).getAnswer();
            }
            editView.setText(content);
            if (StringUtils.isNotEmpty(content)) {
                editView.setSelection(content.length());
            }
        }

        // Confirm and close act the same, because the text is already saved as it is typed.
        confirmView.setOnClickListener(v -> {
            exitInput();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        closeView.setOnClickListener(v -> {
            exitInput();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        if (maxLength > 0) {
            lenView.setVisibility(View.VISIBLE);
            updateLengthText();
        } else {
            lenView.setVisibility(View.GONE);
        }
        // The setText calls made in this method add no saves, since this watcher is attached after
        // them.
        editView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming calls setText, which runs this watcher again; that call sees exactly
                // maxLength characters, so it does not trim again.
                if (maxLength > 0 && s.length() > maxLength) {
                    editView.setText(s.subSequence(0, maxLength));
                    editView.setSelection(maxLength);
                    ToastUtils.showShort(R.string.input_max_lenght_limit);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // No save happens while the controller is null.
                if (questionController == null) {
                    return;
                }
                if (s != null) {
                    String content = s.toString();
                    if (maxLength > 0 && content.length() > maxLength) {
                        content = content.substring(0, maxLength);
                    }
                    // A blank or whitespace-only text is stored as an empty answer rather than as
                    // spaces.
                    if (StringUtils.isBlank(content)) {
                        content = "";
                    }
                    // Each change replaces the question's answer in the controller with a new
                    // WritingAnswer.
                    questionController.updateAnswer(questionId, new WritingAnswer(content));
                    if (maxLength > 0) {
                        updateLengthText();
                    }
                }
            }
        });
        // Request code 201 matches the check in onActivityResult, which appends the OCR text.
        cameraView.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(editView);
            Router.getInstance().openForResult(this, String.format("/%s/ocr/%s",
                    courseId,
                    questionId), 201);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        speechView.setOnClickListener(v -> {
            showSpeechInput();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Recognized speech is appended after the current text, and the watcher then saves and
        // limits it.
        speechInputView.setSpeechListener(result -> {
            editView.append(result);
        });

        // 添加虚拟键盘监听
        keyboardListener = height -> {
            // A reported height above 100 pixels counts as the keyboard being shown, which closes
            // the speech panel and resets the toggle to speech.
            boolean visible = height > 100;
            if (visible && speechInputView != null) {
                speechInputView.stop();
                speechInputView.setVisibility(View.GONE);
                speechView.setImageResource(R.drawable.question_input_bar_speech);
                speechView.setOnClickListener(v -> {
                    showSpeechInput();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

            }
        };
        // Registered against the activity window, which onDestroy also uses to unregister it.
        if (getActivity() != null) {
            KeyboardUtils.registerSoftInputChangedListener(getActivity().getWindow(), keyboardListener);
        }
        // Focus and the keyboard come only after the slide-in ends, and the keyboard is opened
        // only if it is not already visible.
        animateSceneIn(() -> {
            editView.requestFocus();
            if (getActivity() != null && !KeyboardUtils.isSoftInputVisible(getActivity())) {
                KeyboardUtils.showSoftInput(editView);
            }
        });
    }
}
