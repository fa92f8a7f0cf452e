package unnamed;

/**
 * Whether an exercise page's keywords panel is open, shared by the page's fragments (activity
 * scope): the panel posts false when it closes.
 */
public class KeywordsViewModel extends BaseViewModel {

    public final MutableLiveData<Boolean> showing = new MutableLiveData<>(false);

    /** The open state, for the closing panel to post to. */
    public MutableLiveData<Boolean> reset() {
        return showing;
    }

    /** Whether the material panel is to be expanded for the words. */
    public final MutableLiveData<Boolean> panelExpanded = new MutableLiveData<>();

    public MutableLiveData<Boolean> getWordsLiveData() {
        return showing;
    }

    public MutableLiveData<Boolean> getPanelLiveData() {
        return panelExpanded;
    }
}
