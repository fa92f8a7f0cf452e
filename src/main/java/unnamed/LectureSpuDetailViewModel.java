package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.ke.detail.LectureSPUDetail;

/**
 * The detail that a lecture or lecture-SPU sale page shows (LectureDetailActivity,
 * LectureSPUDetailActivity), kept for the page and its tabs: the description, episode and
 * teacher tabs observe it, and choosing another spec replaces it.
 */
public class LectureSpuDetailViewModel extends BaseViewModel {

    public final String kePrefix;
    public final long id;
    public final LiveValue<LectureSPUDetail> detailLiveData = new LiveValue<>();

    public LectureSpuDetailViewModel(String kePrefix, long id) {
        this.kePrefix = kePrefix;
        this.id = id;
    }

    public LiveValue<LectureSPUDetail> getDetailLiveData() {
        return detailLiveData;
    }

    public void setDetail(LectureSPUDetail detail) {
        detailLiveData.setValue(detail);
    }

    /** Makes the page's model for the lecture (or SPU) id under kePrefix. */
    public static class Factory implements ViewModelProviderFactory.ViewModelFactory {
        public final String kePrefix;
        public final long id;

        public Factory(String kePrefix, long id) {
            this.kePrefix = kePrefix;
            this.id = id;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends BaseViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new LectureSpuDetailViewModel(kePrefix, id);
        }
    }
}
