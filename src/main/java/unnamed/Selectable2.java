/*
 * Lets an object be marked selected or not, and report it.
 */
package unnamed;

public interface Selectable2 {
	public void setSelected(boolean b);

	public boolean isSelected();
}
