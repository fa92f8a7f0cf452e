/*
 * Records in an Intent's extras which dialog class it targets and a hash of the owning component,
 * and checks a candidate against both. The constructor that takes an action writes both extras.
 * The constructor that takes an Intent wraps an existing one and reads its extras as they are.
 */
package unnamed;

import android.content.Intent;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.dialog.FbDialogFragment;

public class DialogIntentWrapper extends IntentWrapper {

    public <T extends FbDialogFragment> DialogIntentWrapper(String action, int componentHash,
                                                            Class<T> dialogClass) {
        super(action);
        setDialogClass(dialogClass);
        setComponentHash(componentHash);
    }

    public DialogIntentWrapper(Intent intent) {
        super(intent);
    }

    public <T extends FbDialogFragment> boolean isSameDialogFor(FbActivity activity,
                                                                Class<T> dialogClass) {
        return isSameDialogWith(activity, dialogClass);
    }

    public final <T extends FbDialogFragment> boolean isSameDialogWith(Object object,
                                                                       Class<T> dialogClass) {
        // A match needs the class name to be equal and the object's hashCode to equal the stored
        // hash. When no hash was stored, the object's hashCode is compared with 0.
        return isSameClass(dialogClass) && object.hashCode() == getComponentHash();
    }

    public final <T extends FbDialogFragment> boolean isSameClass(Class<T> dialogClass) {
        // If no class extra was stored, getDialogClassName returns null and equals returns false.
        return getClassName(dialogClass).equals(getDialogClassName());
    }

    public final <T extends FbDialogFragment> String getClassName(Class<T> dialogClass) {
        return dialogClass.getName();
    }

    public final <T extends FbDialogFragment> void setDialogClass(Class<T> dialogClass) {
        intent.putExtra("BUNDLE_DIALOG_CLASS", getClassName(dialogClass));
    }

    public final String getDialogClassName() {
        return intent.getStringExtra("BUNDLE_DIALOG_CLASS");
    }

    public final void setComponentHash(int componentHash) {
        intent.putExtra("component_hash", componentHash);
    }

    public final int getComponentHash() {
        return intent.getIntExtra("component_hash", 0);
    }
}
