/*
 * Mutable holder for one value plus checked, enabled and busy flags, which start false, true and
 * false; the accessors read and write the fields directly, with no checks and no change notice.
 */
package unnamed;

public class ValueHolder2<T> {
    public T value;
    public boolean checked = false;
    public boolean enabled = true;
    public boolean busy = false;

    public T getValue() {
        return this.value;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isBusy() {
        return this.busy;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
