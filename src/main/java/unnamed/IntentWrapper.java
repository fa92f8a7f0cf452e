package unnamed;

import android.content.Intent;
import android.os.Bundle;

/**
 * An Intent with a typed view of its extras; subclasses name the action and the extras they carry.
 */
public class IntentWrapper {

    public final Intent intent;

    public IntentWrapper(String action) {
        this.intent = new Intent(action);
    }

    public IntentWrapper(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }

    public String getAction() {
        return intent.getAction();
    }

    /**
     * Null extras are skipped.
     */
    public IntentWrapper putExtras(Bundle extras) {
        if (extras != null) {
            intent.putExtras(extras);
        }
        return this;
    }
}
