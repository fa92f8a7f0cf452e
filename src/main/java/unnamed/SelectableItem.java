package unnamed;

/**
 * An entry of a SelectableGroup. An exclusive entry (such as "全部" or "暂不选择") stands alone:
 * selecting it clears the others, and selecting another entry clears it.
 */
public interface SelectableItem {

    boolean isSelected();

    void setSelected(boolean selected);

    boolean isExclusive();
}
