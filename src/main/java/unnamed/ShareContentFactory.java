package unnamed;

import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.ke.detail.LectureDetailView;
import com.vallenix.android.module.share.ShareInfo;

/**
 * What sharing a lecture shares: the lecture's share info from the server (its title, text, link
 * and image), read when a share channel runs, off the main thread.
 */
public class ShareContentFactory implements ShareChannel.ShareHost {
    public final LectureDetailView pageView;
    public final String kePrefix;
    public final Lecture lecture;

    public ShareContentFactory(LectureDetailView pageView, String kePrefix, Lecture lecture) {
        this.pageView = pageView;
        this.kePrefix = kePrefix;
        this.lecture = lecture;
    }

    @Override
    public ShareInfo get() throws Exception {
        return LectureApi.getInstance().getShareInfo(kePrefix, lecture.getId()).blockingFirst().getData();
    }
}
