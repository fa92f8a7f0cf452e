package unnamed;

/**
 * An entry of a selection list (users to @ or pick). An exclusive entry stands alone: selecting it
 * clears the others.
 */
public interface UserSelectable extends SelectableItem {

    boolean equals(UserSelectable selectable);

    boolean isExclusive();

    boolean isSelected();

    void setSelected(boolean selected);
}
