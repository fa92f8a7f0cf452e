package unnamed;

/**
 * A screen or page that can switch into editing mode (picking rows to delete).
 */
public interface EditableComponent {

    void setEditingMode(boolean editing);
}
