package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.moment.R;

/**
 * Tells the user that what was just published completed a sign-in task (taskType: 3 a post,
 * 4 a comment, 5 a forward); closes at 知道了.
 */
public class CheckInCompleteDialog extends BaseDialog {

    public final int taskType;

    public CheckInCompleteDialog(FbActivity activity, int taskType) {
        super(activity, activity.getDialogManager(), null);
        this.taskType = taskType;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.moment_check_in_complete_dialog, null, false);
        setContentView(view);
        view.findViewById(R.id.confirm).setOnClickListener(v -> dismiss());
    }
}
