package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vallenix.android.business.moment.bean.PostContentFrag;
import com.vallenix.android.moment.comment.data.Comment;
import com.vallenix.android.moment.comment.data.CommentRequest;
import com.vallenix.android.pickimage.Image;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Sends a comment (or a reply to one) of a page: uploads its pictures one by one (a line of
 * progress each), then the comment with their ids. The comment's state comes out as a result:
 * 0 while it is sent, 1 with the comment as published, 2 on failure.
 */
public class CommentPresenter {

    public final String pageId;
    public MutableLiveData<LikeResult> commentState = new MutableLiveData<>();
    public final MutableLiveData<String> progressMessage = new MutableLiveData<>();

    public CommentPresenter(String pageId) {
        this.pageId = pageId;
    }

    /** The comment's state; reset gives a new one, which earlier observers no longer hear. */
    public LiveData<LikeResult> getCommentState(boolean reset) {
        if (reset) {
            commentState = new MutableLiveData<>();
        }
        return commentState;
    }

    public LiveData<String> getProgressMessage() {
        return progressMessage;
    }

    public void addComment(List<PostContentFrag> contentFrags, List<Image> images, long targetId, int targetType,
                           long referCommentId, long reqId, int topicId, boolean addForward) {
        MutableLiveData<LikeResult> state = commentState;
        state.setValue(new LikeResult(0));
        CommentRequest request = new CommentRequest();
        request.setTargetId(targetId);
        request.setTargetType(targetType);
        request.setReferCommentId(referCommentId);
        request.setTopicId(topicId);
        request.setNeedForward(addForward);
        request.setContentFrags(contentFrags);
        List<Image> toUpload = images != null ? images : new ArrayList<>();
        Observable.range(0, toUpload.size())
                .concatMap(i -> {
                    progressMessage.postValue(String.format(Locale.CHINA, "正在上传第%d张图片", i + 1));
                    // A picture that fails to upload is left out of the comment.
                    return PostPublisher.uploadPicture(toUpload.get(i)).toObservable().onErrorResumeNext(Observable.empty());
                })
                .toList()
                .toObservable()
                .concatMap(picIds -> {
                    if (!picIds.isEmpty()) {
                        request.setPicIds(picIds);
                    }
                    return MomentApi.getInstance().addComment(request, reqId, pageId).toObservable();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    if (rsp != null && rsp.isSuccess() && rsp.getData() != null) {
                        state.setValue(new LikeResult(1, null, rsp.getData()));
                    } else {
                        state.setValue(new LikeResult(2, rsp != null ? rsp.getMsg() : null, null));
                    }
                }, e -> state.setValue(new LikeResult(2, e.getMessage(), null)));
    }
}
