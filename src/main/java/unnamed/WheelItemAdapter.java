package unnamed;

/**
 * The items of a wheel (Android-PickerView's WheelAdapter, in the form the app's wheels use).
 */
public interface WheelItemAdapter<T> {

    int getCount();

    T getItem(int index);
}
