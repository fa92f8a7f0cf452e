/*
 * Sends a group operation to the IM server as a form POST and reads the boolean data of the JSON
 * answer. parseResponse turns any code other than 1 into a DecodeResponseException wrapping an
 * ApiRspContentException, and onFailed unwraps that cause so subclasses receive the server's code
 * and message through onFailed(int, String), or -1 with the exception message for other failures.
 */
package unnamed;

import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.DecodeResponseException;
import com.vallenix.android.network.form.BaseForm;
import com.vallenix.android.retrofit.exception.ApiRspContentException;

import org.json.JSONObject;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * A POST of a group operation to the IM server, answered with {code, msg, data: Boolean}; an
 * answer with a code other than 1 goes to onFailed with its code and message.
 */
public abstract class GroupApi extends AbstractApi<BaseForm, Boolean> {

    public GroupApi(String path, BaseForm form) {
        // The path goes under the IM prefix, e.g. path quit gives the base URL followed by
        // /im/android/quit.
        super(ApiConfig.getBaseUrl() + "/im/android/" + path, form);
    }

    @Override
    public Request.Builder buildRequest() {
        checkUrl(url);
        FormBody.Builder body = new FormBody.Builder();
        for (NameValue param : form.listParams()) {
            body.add(param.getName(), param.getValue());
        }
        return new Request.Builder().url(url).post(body.build());
    }

    @Override
    public Boolean parseResponse(JSONObject json) throws DecodeResponseException {
        // A missing code reads as -1, so it fails like any code other than 1.
        int code = json.optInt("code", -1);
        if (code != 1) {
            throw new DecodeResponseException(json.optString("msg"), new ApiRspContentException(code, json.optString("msg")));
        }
        return json.optBoolean("data", false);
    }

    @Override
    public void onFailed(ApiException e) {
        super.onFailed(e);
        if (e.getCause() instanceof ApiRspContentException) {
            ApiRspContentException rspError = (ApiRspContentException) e.getCause();
            onFailed(rspError.getCode(), rspError.message);
        } else {
            onFailed(-1, e.getMessage());
        }
    }

    public void onFailed(int code, String msg) {
    }
}
