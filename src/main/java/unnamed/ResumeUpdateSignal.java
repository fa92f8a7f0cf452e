package unnamed;

/**
 * Tells the pages of one screen that the user's résumé was saved: the article detail sets it when
 * the "update_resume" broadcast arrives.
 */
public class ResumeUpdateSignal extends BaseViewModel {

    public final MutableLiveData<Boolean> updateData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getUpdateData() {
        return updateData;
    }
}
