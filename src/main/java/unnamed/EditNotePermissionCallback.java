/*
 * Connects a permission request's outcome to EditNoteActivity. onResult forwards the
 * settings-dialog flag to captureImage, and intercept leaves the decision for denied items to
 * DefaultMatcher, passing itself, the denied items and the permission states.
 */
package unnamed;

import com.vallenix.android.gwy.question.exercise.solution.note.EditNoteActivity;
import com.vallenix.android.permission.PermissionState;

import java.util.List;
import java.util.Map;

public final class EditNotePermissionCallback implements PermissionCallback {

    public final EditNoteActivity activity;

    public EditNotePermissionCallback(EditNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean showSettingDialog) {
        activity.captureImage(showSettingDialog);
    }

    @Override
    public boolean intercept(
            List<PermissionItem> deniedItems,
            Map<String, PermissionState> permissionStateMap
    ) {
        return DefaultMatcher.matches(this, deniedItems, permissionStateMap);
    }
}
