/*
 * Builds the request for a user leaving a group: the group id goes into the path and the user id
 * into the form as user_id.
 */
package unnamed;

import com.vallenix.android.network.form.BaseForm;

/**
 * A member leaves the group.
 */
public class QuitGroupApi extends GroupApi {

    public QuitGroupApi(String groupId, String userId) {
        super("groups/" + groupId + "/quit", form(userId));
    }

    public static BaseForm form(String userId) {
        BaseForm form = new BaseForm();
        form.addParam("user_id", userId);
        return form;
    }
}
