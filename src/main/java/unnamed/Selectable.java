/*
 * Wraps one item of any type together with a boolean selection flag, which starts as false; both
 * can be changed through setters.
 */
package unnamed;

public class Selectable<T> {
    public T item;
    public boolean selected;

    public Selectable(){
        selected=false;
    }

    public boolean isSelected(){
        return selected;
    }

    public void setSelected(boolean selected){
        this.selected = selected;
    }

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }
}
