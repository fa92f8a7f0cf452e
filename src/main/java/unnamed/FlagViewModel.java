/*
 * Holds two observable boolean flags, loading and dismissed; the getters return the same instances
 * as the public fields.
 */
package unnamed;

public class FlagViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<Boolean> dismissed = new MutableLiveData<>();

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }


    public MutableLiveData<Boolean> getDismissed() {
        return dismissed;
    }
}
