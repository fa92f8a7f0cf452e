/*
 * Requests the current user from the common user URL with an empty form and decodes the JSON body
 * into a User with the shared Gson instance.
 */
package unnamed;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.network.exception.DecodeResponseException;
import com.vallenix.android.network.form.BaseForm;

public class UserRequest extends BaseFormApi<BaseForm.EMPTY_FORM, User> {

    public UserRequest() {
        super(CommonUrls.getUserUrl(), BaseForm.EMPTY_FORM_INSTANCE);
    }

    @Override
    public User decodeResponse(String json) throws DecodeResponseException {
        return JsonUtils.getGson().fromJson(json, User.class);
    }
}
