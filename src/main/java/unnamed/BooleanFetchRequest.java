/*
 * Asks, with an empty form, whether the lecture's user form is filled, and turns the response body
 * into a Boolean.
 */
package unnamed;

import com.vallenix.android.network.exception.DecodeResponseException;
import com.vallenix.android.network.form.BaseForm;

public class BooleanFetchRequest extends BaseFormApi<BaseForm.EMPTY_FORM, Boolean> {

    public BooleanFetchRequest(String baseUrl, long id, int userCoursePackageId) {
        // The lecture's "user form filled" flag: /android/{kePrefix}/v3/my/lectures/{id}/user_form/is_filled?type=...
        super(String.format("%s/v3/my/lectures/%s/user_form/is_filled?type=%s", UrlUtils.getUrlPrefix(baseUrl), id, userCoursePackageId), BaseForm.EMPTY_FORM_INSTANCE);
    }

    @Override
    public Boolean decodeResponse(String responseString) throws DecodeResponseException {
        // Yields true only for the text "true" in any letter case; any other body, null included,
        // yields false.
        return Boolean.valueOf(responseString);
    }
}
