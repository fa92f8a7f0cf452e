/*
 * Requests a user-course URL with an empty form and reads the reply text as a boolean, which is
 * true only for "true" in any letter case.
 */
package unnamed;

import com.vallenix.android.network.exception.DecodeResponseException;
import com.vallenix.android.network.form.BaseForm;

public class BooleanRequest extends BaseRequest<BaseForm.EMPTY_FORM, Boolean> {
    public BooleanRequest(String url) {
        super(ApiUrls2.buildUserCourseUrl(url), BaseForm.EMPTY_FORM_INSTANCE);
    }

    @Override
    public Boolean decodeResponse(String rspText) throws DecodeResponseException {
        return Boolean.valueOf(rspText);
    }
}
