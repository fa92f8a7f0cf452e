package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.moment.bean.Lecture;
import com.vallenix.android.common.fragment.FbFragment;

/**
 * Action handlers for the lectures of a feed: a like is sent for the lecture (type 14) and kept on
 * it once the server agrees; forwarding shares the lecture as a post.
 */
public class LectureActionHelper {
    public final FbFragment fragment;
    public final String pageId;
    public final InteractionHelper likeRequester = new InteractionHelper();

    public LectureActionHelper(FbFragment fragment, String pageId) {
        this.fragment = fragment;
        this.pageId = pageId;
    }

    /** onLikeFailed gets the lecture back when its like failed, so that its row shows it again. */
    public LectureActionRouter createLectureActions(@NonNull Callback<Lecture> onLikeFailed) {
        LectureActionRouter router = new LectureActionRouter();
        router.likeCallback = lecture -> {
            toggleLike(lecture, onLikeFailed);
            return true;
        };
        router.forwardCallback = lecture -> Router.getInstance().openFromFragment(fragment,
                new RouteRequest.RouteBuilder().path("/moment/share/exam_lecture").param("lecture", lecture).build());
        return router;
    }

    public final void toggleLike(Lecture lecture, Callback<Lecture> onLikeFailed) {
        likeRequester.getLikeLiveData(false).removeObservers(fragment);
        likeRequester.getLikeLiveData(true).observe(fragment, result -> {
            switch (result.getState()) {
                case 1:
                    lecture.setLiked(!lecture.getLiked());
                    lecture.likeNum += lecture.getLiked() ? 1 : -1;
                    likeRequester.getLikeLiveData(false).removeObservers(fragment);
                    break;
                case 2:
                    ToastUtils.showShort(StringUtils.isEmpty(result.getMessage()) ? "点赞失败" : result.getMessage());
                    onLikeFailed.accept(lecture);
                    likeRequester.getLikeLiveData(false).removeObservers(fragment);
                    break;
                default:
                    break;
            }
        });
        likeRequester.requestLike(lecture.getLiked(), lecture.id, 14, -1L, pageId);
    }
}
