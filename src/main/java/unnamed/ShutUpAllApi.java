package unnamed;

import com.vallenix.android.network.form.BaseForm;

/**
 * Mutes every member but the owner and admins for a number of seconds; 0 lifts the mute.
 */
public class ShutUpAllApi extends GroupApi {

    public ShutUpAllApi(String groupId, long seconds) {
        super("groups/" + groupId + "/shut_up_all", form(seconds));
    }

    public static BaseForm form(long seconds) {
        BaseForm form = new BaseForm();
        form.addParam("shut_up_time", seconds);
        return form;
    }
}
