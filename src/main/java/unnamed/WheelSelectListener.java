package unnamed;

/**
 * Told which item a wheel came to rest on (Android-PickerView's OnItemSelectedListener).
 */
public interface WheelSelectListener {

    void onItemSelected(int index);
}
