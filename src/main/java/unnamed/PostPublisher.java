/*
 * Publishes a post to a community by uploading its pictures one after another and then creating
 * the post with the ids of the uploads that succeeded. publish chains these as one RxJava stream:
 * concatMap starts each upload only after the previous one ends, failed uploads are dropped,
 * toList gathers the ids, and createPost runs once with them. The outcome reaches the three live
 * data on the main thread, and loading is cleared to null on both success and failure.
 * uploadPicture and toResponse are static, so they can also be used without a publisher.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.post.create.PostRequest;
import com.vallenix.android.network.api2.data.Response;
import com.vallenix.android.network.api2.exception.ApiFailException;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Publishes a post of a community: uploads its pictures one by one (a line of progress each),
 * then sends the post with the ids of the pictures that uploaded. The published post, the error
 * and the progress come out as live data (progress null once nothing is under way).
 * PostUploadViewModel (left out) is an older form of the same upload.
 */
public class PostPublisher {

    public final int communityId;

    public final MutableLiveData<Post> postResult = new MutableLiveData<>();

    public final MutableLiveData<Throwable> error = new MutableLiveData<>();

    public final MutableLiveData<String> loading = new MutableLiveData<>();

    public PostPublisher(int communityId) {
        this.communityId = communityId;
    }

    public LiveData<Post> getPostResult() {
        return postResult;
    }

    public LiveData<Post> getSuccessLiveData() {
        return postResult;
    }

    public LiveData<Throwable> getError() {
        return error;
    }

    public LiveData<Throwable> getFailLiveData() {
        return error;
    }

    public LiveData<String> getLoading() {
        return loading;
    }

    public void publish(PostRequest request, List<Image> images, String pageId) {
        // A null image list counts as empty: range(0, 0) emits nothing, toList yields an empty
        // list, and the post is created without picture ids.
        List<Image> toUpload = images != null ? images : new ArrayList<>();
        List<Long> picIds = new ArrayList<>();
        Observable.range(0, toUpload.size())
                .concatMap(i -> {
                    // The number shown counts from 1, so index 0 reads as picture 1. postValue is
                    // used because it accepts calls from any thread, and this stage runs before
                    // observeOn moves work to the main thread.
                    loading.postValue(String.format(Locale.CHINA, "正在上传第%d张图片", i + 1));
                    // A picture that fails to upload is left out of the post.
                    return uploadPicture(toUpload.get(i)).source.onErrorResumeNext(Observable.empty());
                })
                .toList()
                .toObservable()
                .concatMap(ids -> {
                    picIds.addAll(ids);
                    // If no upload succeeded, the request's picture ids are left as they were.
                    if (!picIds.isEmpty()) {
                        request.setPicIds(picIds);
                    }
                    return MomentApi.getInstance().createPost(request, StringUtils.isEmpty(pageId) ? null : pageId).source;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    // Progress is cleared before the result is set, so observers see loading end
                    // on both branches.
                    loading.setValue(null);
                    // A reply counts as success only if it is non-null, reports success and
                    // carries data. Anything else becomes an ApiFailException carrying the code
                    // and message that toResponse copies.
                    if (rsp != null && rsp.isSuccess() && rsp.getData() != null) {
                        postResult.setValue(rsp.getData());
                    } else {
                        error.setValue(new ApiFailException(toResponse(rsp)));
                    }
                }, e -> {
                    // Errors from createPost or the stream land here. Upload errors don't, because
                    // each one is resumed as an empty stream.
                    loading.setValue(null);
                    error.setValue(e);
                });
    }

    /**
     * The content type is guessed from the file name, for example "a.png" gives "image/png"; an
     * unknown name falls back to image/jpeg. The file is sent as the multipart field "imageFile".
     * map turns an unsuccessful reply into an error on the stream.
     */
    public static ApiObservable<Long> uploadPicture(Image image) {
        File file = new File(image.getPath());
        String type = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody body = RequestBody.create(MediaType.parse(type != null ? type : "image/jpeg"), file);
        return MomentApi.getInstance()
                .uploadPicture(MultipartBody.Part.createFormData("imageFile", file.getName(), body))
                .map(rsp -> {
                    if (rsp == null || !rsp.isSuccess() || rsp.getData() == null) {
                        throw new ApiFailException(toResponse(rsp));
                    }
                    return rsp.getData();
                });
    }

    /**
     * A null reply gives a Response whose code, msg and data keep their defaults.
     */
    public static Response toResponse(BaseRsp<?> rsp) {
        Response response = new Response();
        if (rsp != null) {
            response.code = rsp.getCode();
            response.msg = rsp.getMsg();
            response.data = rsp.getData();
        }
        return response;
    }
}
