package unnamed;

import android.app.Activity;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.DecodeResponseException;
import com.vallenix.android.network.exception.RequestAbortedException;
import com.vallenix.android.network.form.BaseForm;
import com.vallenix.android.network.form.BasicNameValuePair;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Creates an exercise: posts the form to the course's exercises URL and reads back the new
 * exercise.
 */
public class ExerciseRequest extends AbstractApi<BaseForm, Exercise> {

    /** The view model or screen that asked for the exercise. */
    public final Object owner;

    public ExerciseRequest(Object owner, String url, BaseForm form) {
        super(url, form);
        this.owner = owner;
    }

    @Override
    public Request.Builder buildRequest() {
        checkUrl(url);
        FormBody.Builder body = new FormBody.Builder();
        if (form != null) {
            for (BasicNameValuePair param : form.listParams()) {
                body.add(param.getName(), param.getValue());
            }
        }
        return new Request.Builder().url(url).post(body.build());
    }

    @Override
    public Exercise decodeResponse(String response) throws DecodeResponseException {
        return JsonUtils2.fromJson(response, Exercise.class);
    }

    /** Sends the request and waits for the exercise; call it off the main thread. */
    public Exercise execute(Activity activity) throws RequestAbortedException, ApiException {
        return executeSync(activity);
    }
}
