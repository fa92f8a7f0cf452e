package unnamed;

import com.vallenix.android.network.exception.DecodeResponseException;
import com.vallenix.android.network.form.BaseForm;

public class BooleanFetchRequest extends BaseRequest<BaseForm.EMPTY_FORM, Boolean> {

    public BooleanFetchRequest(String baseUrl, long id, int userCoursePackageId) {
        super(ApiUrls.buildUrl(baseUrl, id, userCoursePackageId), BaseForm.EMPTY_FORM_INSTANCE);
    }

    @Override
    public Boolean decodeResponse(String responseString) throws DecodeResponseException {
        // Only "true", in any letter case, gives TRUE. Any other text, including null, gives
        // FALSE.
        return Boolean.valueOf(responseString);
    }
}
