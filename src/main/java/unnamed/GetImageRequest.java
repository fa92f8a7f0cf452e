/*
 * Requests a captcha image for a transaction id with no form, and returns true from
 * handleHttpError for every HTTP status error.
 */
package unnamed;

import com.vallenix.android.network.exception.HttpStatusException;
import com.vallenix.android.network.form.GetImageForm;

public class GetImageRequest extends CaptchaImageApi<GetImageForm> {

    public GetImageRequest(String transId) {
        super(transId, null);
    }

    @Override
    public boolean handleHttpError(HttpStatusException e) {
        return true;
    }
}
