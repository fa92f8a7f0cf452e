package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.ke.detail.contents.LectureComment;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.List;

/**
 * The pages of a lecture's comments: the key is the offset, the number of comments loaded so far.
 */
public class CommentDataSource extends BasePageViewModel<LectureComment, Integer> {

    public final String kePrefix;
    public final long lectureId;

    public CommentDataSource(String kePrefix, long lectureId) {
        this.kePrefix = kePrefix;
        this.lectureId = lectureId;
    }

    @Override
    public Integer getInitialKey() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer currentKey, List<LectureComment> newItems) {
        return newItems == null ? currentKey : currentKey + newItems.size();
    }

    @Override
    public void loadPage(Integer start, int pageSize, PageCallback<LectureComment> callback) {
        CommentService.getInstance().getComments(kePrefix, lectureId, start, pageSize)
                .subscribe(new BaseRspObserver<List<LectureComment>>() {
                    @Override
                    public void onHttpError(int errorCode, Throwable th) {
                        super.onHttpError(errorCode, th);
                        callback.onError(th);
                    }

                    @Override
                    public void onValue(@NonNull List<LectureComment> comments) {
                        callback.onSuccess(comments);
                    }
                });
    }

    /** Loads the next page: what the list asks for when it scrolls to its end. */
    public void loadPage(boolean retry) {
        loadNextPage(retry);
    }
}
