/*
 * Handles the photo answers for subjective questions in two flows: capturing a photo through a
 * routed screen and uploading it, and letting the user delete images in a routed viewer. A
 * successful capture goes to uploadImage. On a worker thread it decodes and scales the file, asks
 * the Api for upload info, PUTs the JPEG bytes to the returned uploadUrl and hands the local file
 * to the cleaner. On the main thread the observer then stores the download URL against the local
 * path and passes the UploadInfo to the caller. A progress dialog covers the work, and an HTTP
 * error offers a retry.
 */
package com.vallenix.android.exercise.sujective.input;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ImageUtils;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.tiku.common.Api;
import com.vallenix.android.exercise.utils.ResourceCleaner;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.network.dns.HttpDns;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseApiObserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import unnamed.AnswerImageStore;
import unnamed.ApiObservable;
import unnamed.Callback;
import unnamed.CollectionUtils;
import unnamed.FileDeleter;
import unnamed.ApiFactory;
import unnamed.MainScheduler;
import unnamed.MessageDialog;
import unnamed.Pair2;
import unnamed.RouteRequest;
import unnamed.ResultLauncher;
import unnamed.RxSingle;
import unnamed.UrlUtils;
import unnamed.WorkerSchedulers;

/**
 * 上传拍照图片
 *
 */
public class ImageProcessor {
    /**
     * Course key passed to getUploadInfoByType when asking where to upload.
     */
    private final String tiCourse;
    /**
     * Receives a FileDeleter for each local image, and only after its PUT succeeds.
     */
    private final ResourceCleaner resourceCleaner;
    private final Activity activity;
    private final ResultLauncher launcher;
    private final DialogManager dialogManager;
    /**
     * Maps each uploaded image's download URL to the local path it came from.
     */
    private final AnswerImageStore answerStore;

    public ImageProcessor(@NonNull String tiCourse,
                          @NonNull ResourceCleaner resourceCleaner,
                          @NonNull AnswerImageStore answerStore,
                          @NonNull FragmentActivity activity,
                          @NonNull ResultLauncher launcher,
                          @NonNull DialogManager dialogManager) {
        this.tiCourse = tiCourse;
        this.resourceCleaner = resourceCleaner;
        this.answerStore = answerStore;
        this.activity = activity;
        this.launcher = launcher;
        this.dialogManager = dialogManager;
    }

    /**
     * Starts the upload only when the result is RESULT_OK and carries a data URI. A cancel or an
     * empty result gives callback null at once, with no dialog shown.
     */
    public void captureAnswerImage(@NonNull Callback<Api.UploadInfo> callback) {
        RouteRequest request = new RouteRequest.Builder().uri("/capture/answer/image").build();
        launcher.launch(activity, request, result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getData() != null) {
                uploadImage(callback, result);
            } else {
                callback.accept(null);
            }
        });
    }

    /**
     * 删除图片
     */
    public void removeDeletedImages(List<Pair2<String, String>> images,
                                    @NonNull Pair2<String, String> img,
                                    @NonNull Callback<List<Pair2<String, String>>> callback) {
        // Wraps each pair's first element as the Image path for the viewer. Second elements are
        // not passed along.
        List<Image> imageList = new LinkedList<>();
        for (Pair2<String, String> i : images) {
            Image image = new Image();
            image.setPath(i.first);
            imageList.add(image);
        }
        // indexOf uses equals, so the first matching pair sets initIndex. If img is absent,
        // initIndex is -1.
        int index = images.indexOf(img);
        RouteRequest request = new RouteRequest.Builder()
                .uri("/moment/images/view")
                .param("initIndex", index)
                .param("images", imageList)
                .param("action", "delete")
                .build();
        // The callback is only called when the viewer returns a non-empty image list. Otherwise
        // nothing happens.
        launcher.launch(activity, request, result -> {
            Intent data = result.getData();
            if (data == null) {
                return;
            }
            // The viewer returns its list under the Image class name key. The unchecked cast
            // expects a List of Image.
            List<Image> resultImages = (List<Image>) data.getSerializableExtra(Image.class.getName());
            if (CollectionUtils.isEmpty(resultImages)) {
                return;
            }
            // Collects the returned paths into a list by blocking on the stream.
            List<String> resultImagePaths = ApiObservable.fromIterable(resultImages)
                    .map(image -> image.getPath()).toList().blockingGet();
            // Keeps, in their original order, the pairs whose path is not in the returned list.
            // For example, images A,B,C with returned paths [B] give [A,C].
            List<Pair2<String, String>> pairImages = new LinkedList<>();
            for (Pair2<String, String> i : images) {
                if (!resultImagePaths.contains(i.first)) {
                    pairImages.add(i);
                }
            }
            // If every path was returned, the callback is given an empty list.
            if (CollectionUtils.isEmpty(pairImages)) {
                callback.accept(pairImages);
                return;
            }
            callback.accept(pairImages);
        });
    }

    private void uploadImage(@NonNull Callback<Api.UploadInfo> cb, @NonNull ActivityResult result) {
        // Opened before any work and closed only in onFinish, so a retry opens its own progress
        // dialog.
        dialogManager.showProgress(activity, "上传中，请稍等…");
        // Carries the local path across threads. The worker writes it only after the PUT succeeds,
        // and onResult reads it on the main thread.
        AtomicReference<String> uri = new AtomicReference<>();
        ApiObservable.wrap(RxSingle.<Api.UploadInfo>create(ko -> {
            //获取图片
            String readPath = result.getData().getData().toString();
            // Scales the decoded bitmap to 1024 by 2048 before upload. The true flag lets
            // ImageUtils recycle the decoded source.
            Bitmap bitmap = ImageUtils.scale(BitmapFactory.decodeFile(readPath),
                    1024,
                    2048,
                    true);
            //获取上传文件信息
            Api.UploadInfo uploadInfo = ApiFactory.getInstance().create(UrlUtils.getBaseUrl() + "/android/", Api.class).getUploadInfoByType(tiCourse, 2)
                    .blockingSingle().getData();
            // The PUT goes through a separate client that sends no cookies, does not retry on
            // connection failure and resolves hosts through HttpDns.
            OkHttpClient client = ApiFactory.newClientBuilder()
                    .cookieJar(CookieJar.NO_COOKIES)
                    .retryOnConnectionFailure(false)
                    .dns(HttpDns.INSTANCE)
                    .build();
            //压缩图片并上传
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 100 keeps the JPEG at full quality. The whole encoded image is then held in
            // memory.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            RequestBody body = RequestBody.create(null, baos.toByteArray());
            Request r = new Request.Builder()
                    .url(uploadInfo.uploadUrl)
                    .put(body)
                    .build();
            // try-with-resources closes the response. A non-2xx code throws, which fails the
            // Single and skips the cleanup, the path write and onSuccess.
            try (Response response = client.newCall(r).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("Upload failed: " + response.code());
                }
            }
            //上传后交给清理器删除本地文件
            resourceCleaner.add(new FileDeleter(readPath));
            uri.set(readPath);
            ko.onSuccess(uploadInfo);
        }).subscribeOn(WorkerSchedulers.background())
                .observeOn(MainScheduler.get()).toObservable())
                .subscribe(new BaseApiObserver<Api.UploadInfo>() {

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closes the progress dialog opened at the start of uploadImage.
                        dialogManager.dismissProgress();
                    }

                    @Override
                    public void onHttpError(int httpErrorCode, Throwable cause) {
                        super.onHttpError(httpErrorCode, cause);
                        // Confirming calls uploadImage again with the same callback and capture
                        // result, so decoding, the info request and the PUT all run again. No
                        // failure path here calls cb.
                        new MessageDialog.MessageDialogBuilder(activity)
                                .setManager(dialogManager)
                                .setMessage("上传失败，是否重试？")
                                .setConfirmText(activity.getString(R.string.retry))
                                .setCancelText(activity.getString(R.string.cancel))
                                .setListener(new MessageDialog.ButtonListener() {
                                    @Override
                                    public void onConfirm() {
                                        uploadImage(cb, result);
                                    }
                                }).build().show();
                    }

                    @Override
                    public void onResult(@NonNull Api.UploadInfo uploadInfo) {
                        // This is the only place cb gets an UploadInfo. The store entry is written
                        // before cb runs.
                        answerStore.put(uploadInfo.downloadUrl, uri.get());
                        cb.accept(uploadInfo);
                    }
                });
    }
}
