package unnamed;

/**
 * Whether a word picked in a page's UBB text is being looked up (its word detail shows), shared
 * by the page's fragments (activity scope); false once the word detail is dismissed.
 */
public class UbbViewModel extends BaseViewModel {

    public final MutableLiveData<Boolean> wordShowing = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> getLiveData() {
        return wordShowing;
    }
}
