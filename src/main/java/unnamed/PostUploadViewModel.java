/*
 * Publishes a moment post in two stages and reports through three live values. It first uploads
 * each picked image, one after another, on a callable-backed observable and updates
 * progressMessage before each one. It then sends the collected picture ids with the post request
 * as JSON. The created post or any error is pushed to postResult or postError.
 */
package unnamed;

import android.util.Pair;

import androidx.lifecycle.LiveData;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.post.create.PostRequest;
import com.vallenix.android.network.api2.data.Response;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.RequestAbortedException;
import com.vallenix.android.network.form.BaseForm;
import com.vallenix.android.pickimage.Image;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;

public class PostUploadViewModel extends BaseViewModel {

    public MutableLiveValue<Post> postResult;

    public MutableLiveValue<Throwable> postError;

    public MutableLiveValue<String> progressMessage;

    public PostUploadViewModel(int type) {
        new MutableLiveValue<>();
        new MutableLiveValue<>();
        postResult = new MutableLiveValue<>();
        postError = new MutableLiveValue<>();
        progressMessage = new MutableLiveValue<>();
    }

    public LiveData<Post> getPostResult() {
        return postResult;
    }

    public LiveData<Throwable> getPostError() {
        return postError;
    }

    public LiveData<String> getProgressMessage() {
        return progressMessage;
    }

    public void uploadNormalPost(PostRequest request, List<Image> imageList, String pageId) {
        // The post request only runs after every image has been handled, because it needs the id
        // list from uploadImages.
        uploadImages(imageList).flatMap(idList -> {
            request.setPicIds(idList);

            BaseForm form = new BaseForm();
            // pageId is added as a form parameter only when it is non-empty.
            if (!StringUtils.isEmpty(pageId)) {
                form.addParam("pageId", pageId);
            }
            return ApiObservable.just(RequestUtils.postJson(MomentApi.url("/post/upload"), form, JsonUtils2.toJson(request), Post.class));
        }).subscribe(new SimpleObserver<Post>() {
            @Override
            public void onNext(Post post) {
                super.onNext(post);

                postResult.update(post);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                postError.update(e);
            }
        });
    }

    /**
     * Returns the server's picture id, or null when downloading or compressing throws IOException.
     * Upload failures still propagate as the declared exceptions.
     */
    public final Long uploadImage(Image image) throws RequestAbortedException, ApiException {
        Pair<String, MediaType> compressedImageInfo;
        try {
            // Remote images are first saved to one fixed cache file, which is deleted beforehand
            // so a leftover copy can't pass the existence check.
            if (image.getPath().startsWith("http")) {
                File cacheFile = new File(AppContext.get().getExternalCacheDir(), "temp_post_image");
                cacheFile.delete();
                final boolean[] downloadFailed = {false};
                FileDownloader.download(image.getPath(), cacheFile,
                        (progress) -> {
                        },
                        (error) -> {
                            downloadFailed[0] = true;
                        }, () -> {
                        });
                // The error callback sets the flag, and the flag is checked together with the
                // file's existence after download returns.
                if (downloadFailed[0] || !cacheFile.exists()) {
                    throw new IOException("Image download failed");
                }

                image.setPath(cacheFile.getPath());
            }

            compressedImageInfo = ImageCompressor.compressImage(image);
        } catch (IOException e) {
            return null;
        }

        MultipartApi<Long> uploader = new MultipartApi<Long>(
                MomentApi.url("/picture/upload"), BaseForm.EMPTY_FORM_INSTANCE) {
            @Override
            public Long parseResponse(String responseText) {
                Response response = JsonUtils2.fromJson(responseText, Response.class);
                // The response's data field is serialised back to text and parsed as a Long
                // picture id.
                return JsonUtils2.fromJson(response.getData().toString(), Long.class);
            }

            @Override
            public void onSuccess(Long result) {
            }
        };

        uploader.addFilePart("imageFile", new File(compressedImageInfo.first), compressedImageInfo.second);
        // syncCall runs the upload on the calling thread, which is the callable's thread in
        // uploadImages.
        return uploader.syncCall(null);
    }

    public ApiObservable<List<Long>> uploadImages(List<Image> images) {
        return RequestUtils.fromCallable(() -> {
            List<Long> result = new LinkedList<>();
            for (int i = 0; i < images.size(); i++) {
                Image image = images.get(i);
                // The message uses the 1-based index, so the second image reports 2.
                progressMessage.update(String.format(Locale.CHINA, "正在上传第%d张图片", (i + 1)));
                Long picId = uploadImage(image);
                // Images whose upload returned null are skipped, so the list can be shorter than
                // the input and does not line up with it by index.
                if (picId != null) {
                    result.add(picId);
                }
            }

            return result;
        });
    }
}
