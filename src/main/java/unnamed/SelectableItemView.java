package unnamed;

/**
 * A view that shows one option of a choice and draws itself as selected or not; a tap reports the
 * change to its SelectListener, which redraws the group through updateSelected.
 */
public interface SelectableItemView<T> {

    void bindData(T data, boolean selected);

    void updateSelected(boolean selected);

    T getOptionData();

    boolean isOptionSelected();

    void setSelectListener(SelectListener listener);
}
