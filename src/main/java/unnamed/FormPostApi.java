/*
 * Sends a POST whose body is a fixed string, to a URL built from the path and parameters. The
 * shorter constructors chain to the four-argument one, filling in the empty form and a null
 * callback.
 */
package unnamed;

import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.network.form.BaseForm;

import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class FormPostApi<Result> extends BaseRequest<BaseForm, Result> {

    public String requestBody;

    public FormPostApi(String path, String requestBody) {
        this(path, BaseForm.EMPTY_FORM_INSTANCE, requestBody);
    }

    public FormPostApi(String path, BaseForm form, String requestBody) {
        this(path, form, requestBody, null);
    }

    public FormPostApi(String path, BaseForm form, String requestBody, ResultCallback<Result> cb) {
        super(path, form, cb);
        this.requestBody = requestBody;
    }

    @Override
    public Request.Builder buildRequest() {
        // Starts from the base builder so its settings are kept, then records the final URL with
        // setUrl before applying it.
        Request.Builder builder = super.buildRequest();
        String url = UrlBuilder.build(this.path, this.params);
        setUrl(url);
        builder = builder.url(url);
        // The raw string is sent as the body with AbstractApi.MEDIA_TYPE; the form is not
        // serialised into it here.
        return builder.post(RequestBody.create(AbstractApi.MEDIA_TYPE, this.requestBody));
    }
}
