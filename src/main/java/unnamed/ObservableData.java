package unnamed;

/**
 * A value that its observers watch: the app's MutableLiveData under the name its view models use.
 */
public class ObservableData<T> extends MutableLiveData<T> {
}
