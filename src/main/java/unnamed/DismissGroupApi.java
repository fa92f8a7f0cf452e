package unnamed;

import com.vallenix.android.network.form.BaseForm;

/**
 * The owner dismisses the group: every member is removed from it.
 */
public class DismissGroupApi extends GroupApi {

    public DismissGroupApi(String groupId) {
        super("groups/" + groupId + "/dismiss", new BaseForm());
    }
}
