package unnamed;

import android.app.Activity;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;

/**
 * Renames a group through the IM SDK; the caller hears the outcome in onSuccess or onError, on the
 * thread that the SDK answers on.
 */
public class GroupTask {

    public final String groupId;
    public final String groupName;

    public GroupTask(String groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public void execute(Activity activity) {
        TIMGroupManager.ModifyGroupInfoParam param = new TIMGroupManager.ModifyGroupInfoParam(groupId).setGroupName(groupName);
        TIMGroupManager.getInstance().modifyGroupInfo(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (!activity.isFinishing()) {
                    GroupTask.this.onError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (!activity.isFinishing()) {
                    GroupTask.this.onSuccess(Boolean.TRUE);
                }
            }
        });
    }

    protected void onSuccess(Boolean ret) {
    }

    public void onError(int code, String msg) {
    }
}
