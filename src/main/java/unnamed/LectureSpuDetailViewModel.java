package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.ke.detail.LectureSPUDetail;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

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

    /** Whether id names a lecture SPU (its specs and chosen lecture) rather than one lecture. */
    public boolean spu;

    /**
     * Loads the detail (again, after a purchase): an SPU's detail, or one lecture's sale detail as
     * an SPU of that lecture alone.
     */
    public void reload() {
        if (spu) {
            LectureApi.getInstance().getLectureSpuDetail(kePrefix, id).subscribe(new BaseRspObserver<LectureSPUDetail>() {
                @Override
                public void onSuccess(@NonNull LectureSPUDetail detail) {
                    setDetail(detail);
                }
            });
        } else {
            LectureApi.getInstance().getLectureDetailForSale(kePrefix, id).subscribe(new BaseRspObserver<LectureSPUDetail.LectureForSale>() {
                @Override
                public void onSuccess(@NonNull LectureSPUDetail.LectureForSale lecture) {
                    setDetail(LectureSPUDetail.mockFromLecture(lecture));
                }
            });
        }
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
