package unnamed;

import com.vallenix.android.im.chat.input.InputRender;

/**
 * Hands the answer to the chat's record-audio permission request back to its input bar.
 */
public class RecordPermissionCallback implements PermissionCallback {

    public final InputRender render;

    public RecordPermissionCallback(InputRender render) {
        this.render = render;
    }

    @Override
    public void onResult(boolean granted) {
        render.onRecordPermissionResult(granted);
    }
}
