package unnamed;

import com.vallenix.android.moment.home.zhaokao.data.DeleteMyPositionRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * The selection that the saved-positions screen shares with its tabs (one instance per activity):
 * the picked ids, or with select-all on the ids left out, whether the rows show as picked, the
 * deletes sent, and the exam types whose first page reloaded.
 */
public class SelectionViewModel extends BaseViewModel {

    public final MutableLiveData<List<Long>> selectedIds = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<List<Long>> excludedIds = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<Boolean> selectAllState = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> localSelectState = new MutableLiveData<>(false);
    public final MutableLiveData<DeleteMyPositionRequest> deleteRequests = new MutableLiveData<>();
    public final MutableLiveData<Integer> examTypeRemovals = new MutableLiveData<>();

    public MutableLiveData<List<Long>> selectedIds() {
        return selectedIds;
    }

    public MutableLiveData<List<Long>> excludedIds() {
        return excludedIds;
    }

    public MutableLiveData<Boolean> selectAllState() {
        return selectAllState;
    }

    /** True while the screen is in edit mode. */
    public MutableLiveData<Boolean> localSelectState() {
        return localSelectState;
    }

    public MutableLiveData<DeleteMyPositionRequest> deleteRequests() {
        return deleteRequests;
    }

    public MutableLiveData<Integer> examTypeRemovals() {
        return examTypeRemovals;
    }
}
