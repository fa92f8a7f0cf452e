package unnamed;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.comment.data.Comment;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of an object's comment list: the object itself (e.g. a question's detail) first, then
 * its comments from the server. The key is the score of the last comment loaded (-1: from the top);
 * commentId, when positive, is the comment the server puts first.
 */
public class CommentLoader extends BasePageViewModel<BaseData, Long> {

    public final BaseData head;
    public final long targetId;
    public final int targetType;
    public final long commentId;

    public CommentLoader(BaseData head, long targetId, int targetType, long commentId) {
        this.head = head;
        this.targetId = targetId;
        this.targetType = targetType;
        this.commentId = commentId;
    }

    @Override
    public Long getFirstKey() {
        return -1L;
    }

    @Override
    public Long getNextKey(Long currentKey, List<BaseData> newItems) {
        BaseData last = newItems.isEmpty() ? null : newItems.get(newItems.size() - 1);
        return last instanceof Comment && last != head ? ((Comment) last).getScore() : currentKey;
    }

    /** The comments below score, rows at the most. */
    public ApiObservable<BaseRsp<List<Comment>>> request(Long score, int rows) {
        return MomentApi.getInstance().listComments(targetId, targetType, score, rows, commentId);
    }

    @Override
    public void loadPage(Long score, int rows, PageCallback<BaseData> callback) {
        request(score, rows)
                .subscribe(new ApiObserver<BaseRsp<List<Comment>>>() {
                    @Override
                    public void onNext(BaseRsp<List<Comment>> rsp) {
                        if (!rsp.isSuccess()) {
                            callback.onError(new IllegalStateException(rsp.getMsg()));
                            return;
                        }
                        List<BaseData> page = new ArrayList<>();
                        if (score == -1) {
                            page.add(head);
                        }
                        if (rsp.getData() != null) {
                            page.addAll(rsp.getData());
                        }
                        callback.onSuccess(page);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }
                });
    }

    /** Loads the list again from its first page (the article's detail does once its page has loaded). */
    @Override
    public void reset() {
        refresh();
    }

    /** Puts a new comment at position of the list (1: first under the object). */
    public void addComment(Comment comment, int position) {
        List<BaseData> items = new ArrayList<>(pager.getItems());
        items.add(Math.min(position, items.size()), comment);
        pager.items = items;
        pager.publish();
    }

    /** Loads the next page: what the list asks for when it scrolls to its end. */
    public void loadPage(boolean retry) {
        loadNextPage(retry);
    }
}
