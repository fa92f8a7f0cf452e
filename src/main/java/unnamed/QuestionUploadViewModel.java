/*
 * Uploads a question with its pictures and reports the outcome through LiveData. uploadImages
 * uploads each image in turn, posting a progress message for each one, and emits the collected
 * picture ids. uploadQuestion then stores those ids on the request, posts it as JSON, and
 * publishes the returned Question or any error. postValue is used throughout so results can be
 * delivered from a background thread.
 */
package unnamed;

import android.util.Pair;

import androidx.lifecycle.LiveData;

import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.moment.question.data.QuestionRequest;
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

public class QuestionUploadViewModel extends BaseViewModel {
    public MutableLiveData<Question> questionLiveData = new MutableLiveData<>();
    public MutableLiveData<Throwable> errorLiveData = new MutableLiveData<>();
    public MutableLiveData<String> progressLiveData = new MutableLiveData<>();

    public void uploadQuestion(QuestionRequest questionRequest, List<Image> images) {
        uploadImages(images)
                .flatMap(picIds -> {
                    // The caller's request object is changed in place before it is serialized.
                    questionRequest.setPicIds(picIds);
                    // The post runs synchronously inside flatMap, so its failure reaches onError
                    // just like an upload failure.
                    return Observable.just((Question) RequestUtils.postJson(MomentUrls.buildUrl("/qa/upload"),
                            JsonUtils2.toJson(questionRequest),
                            Question.class));
                })
                .subscribe(new SimpleObserver<Question>() {
                    @Override
                    public void onNext(Question question) {
                        super.onNext(question);
                        questionLiveData.postValue(question);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        errorLiveData.postValue(e);
                    }
                });
    }

    public LiveData<Throwable> getErrorLiveData() {
        return errorLiveData;
    }

    public LiveData<String> getProgressLiveData() {
        return progressLiveData;
    }

    public LiveData<Question> getQuestionLiveData() {
        return questionLiveData;
    }


    public final Long uploadImage(Image image) throws RequestAbortedException, ApiException {
        Pair<String, MediaType> pair;
        try {
            // A compression failure skips this image by returning null instead of failing the
            // whole upload.
            pair = ImageCompressor.compress(image);
        } catch (IOException e) {
            return null;
        }

        MultipartApi<Long> api = new MultipartApi<Long>(MomentUrls.buildUrl("/picture/upload"),
                BaseForm.EMPTY_FORM_INSTANCE) {
            @Override
            public Long parseResponse(String responseString) {
                final Response response = JsonUtils2.fromJson(responseString, Response.class);
                // The id sits in the response's data field, which is rendered as a string and
                // parsed again as a Long.
                return JsonUtils2.fromJson(response.getData().toString(), Long.class);
            }

            @Override
            public void onSuccess(Long result) {
            }
        };
        // pair.first is the compressed file path and pair.second its media type.
        api.addFilePart("imageFile", new File(pair.first), pair.second);
        return api.syncCall(null);
    }

    public final Observable<List<Long>> uploadImages(List<Image> images) {
        return RequestUtils.createObservable(() -> {
            List<Long> ids = new LinkedList<>();
            for (int i = 0; i < images.size(); i++) {
                Image image = images.get(i);
                // The shown number is one-based, so the first image reports 1.
                progressLiveData.postValue(String.format(Locale.CHINA, "正在上传第%d张图片", i + 1));
                Long id = uploadImage(image);
                // Skipped images leave no gap, so there may be fewer ids than images; an empty
                // image list yields an empty id list and the question is still posted.
                if (id != null) {
                    ids.add(id);
                }
            }
            return ids;
        });
    }

}
