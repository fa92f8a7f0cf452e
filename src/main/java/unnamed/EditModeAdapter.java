package unnamed;

/**
 * A list adapter with an editing mode: switching it tells the adapter, which redraws its rows.
 */
public interface EditModeAdapter {

    void onEditModeChanged(boolean isEditMode);

    default void setEditingMode(boolean editing) {
        onEditModeChanged(editing);
    }
}
