package com.vallenix.android.network.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.DecodeResponseException;
import com.vallenix.android.network.exception.HttpStatusException;
import com.vallenix.android.network.exception.JsonException;
import com.vallenix.android.network.exception.NetworkNotAvailableException;
import com.vallenix.android.network.exception.RequestAbortedException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import unnamed.ApiFactory;
import unnamed.ApiForm;
import unnamed.NameValue;

/**
 * A request to the app's backend written as a class: the URL and form give the request, and
 * {@link #decodeResponse(String)} turns the answer into the Result. {@link #executeSync} runs it on
 * the calling thread; {@link #call} runs it in the background and reports on the main thread
 * through onStart, onSuccess or onFailed, then onFinish.
 */
public abstract class AbstractApi<Form extends ApiForm, Result> {

    public static final MediaType DEFAULT_MEDIA_TYPE = MediaType.parse("application/octet-stream");
    public static final MediaType MEDIA_TYPE = MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8");
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public String url;
    public final Form form;
    public volatile Call call;
    public volatile boolean aborted;

    public AbstractApi(String url, Form form) {
        this.url = url;
        this.form = form;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Form getForm() {
        return form;
    }

    public void checkUrl(String url) {
        if (url == null || HttpUrl.parse(url) == null) {
            throw new IllegalArgumentException("bad api url: " + url);
        }
    }

    /**
     * A GET of the URL with the form's parameters added to its query. Subclasses that post
     * override this.
     */
    public Request.Builder buildRequest() {
        checkUrl(url);
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        if (form != null) {
            for (NameValue param : form.listParams()) {
                urlBuilder.addQueryParameter(param.getName(), param.getValue());
            }
        }
        return new Request.Builder().url(urlBuilder.build()).get();
    }

    public Result decodeResponse(String response) throws DecodeResponseException {
        try {
            return parseResponse(new JSONObject(response));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public Result parseResponse(JSONObject json) throws DecodeResponseException {
        throw new DecodeResponseException(getClass().getName() + " decodes no response");
    }

    /**
     * Return true when this request has dealt with the HTTP error itself.
     */
    public boolean handleHttpError(HttpStatusException e) {
        return false;
    }

    /**
     * Sends the request and waits for the decoded answer. Call it off the main thread.
     */
    public Result executeSync(Activity activity) throws RequestAbortedException, ApiException {
        if (aborted) {
            throw new RequestAbortedException();
        }
        Response response;
        try {
            call = ApiFactory.getInstance().getClient().newCall(buildRequest().build());
            response = call.execute();
        } catch (IOException e) {
            if (aborted || (call != null && call.isCanceled())) {
                throw new RequestAbortedException(e);
            }
            NetworkNotAvailableException exception = new NetworkNotAvailableException();
            exception.cause = e;
            exception.setBaseUrl(url);
            throw exception;
        }
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful()) {
                HttpStatusException exception = new HttpStatusException(response.code(), response);
                exception.setBaseUrl(url);
                throw exception;
            }
            String text = body == null ? "" : body.string();
            return decodeResponse(text);
        } catch (ApiException e) {
            throw e;
        } catch (IOException e) {
            throw new ApiException(e);
        }
    }

    /** The form its callers use: executeSync. */
    public Result syncCall(Activity activity) throws RequestAbortedException, ApiException {
        return executeSync(activity);
    }

    /**
     * Runs the request in the background. The callbacks run on the main thread, and not at all
     * once the activity is gone or the request was cancelled.
     */
    public void call(Activity activity) {
        MAIN_HANDLER.post(() -> {
            onStart();
            EXECUTOR.execute(() -> {
                Result result = null;
                ApiException error = null;
                try {
                    result = executeSync(activity);
                } catch (RequestAbortedException e) {
                    return;
                } catch (ApiException e) {
                    error = e;
                }
                final Result finalResult = result;
                final ApiException finalError = error;
                MAIN_HANDLER.post(() -> {
                    if (aborted || (activity != null && activity.isDestroyed())) {
                        return;
                    }
                    if (finalError == null) {
                        onSuccess(finalResult);
                    } else if (!(finalError instanceof HttpStatusException)
                            || !handleHttpError((HttpStatusException) finalError)) {
                        onFailed(finalError);
                    }
                    onFinish();
                });
            });
        });
    }

    public void cancel() {
        aborted = true;
        Call running = call;
        if (running != null) {
            running.cancel();
        }
    }

    public void onStart() {
    }

    public void onSuccess(Result result) {
    }

    public void onFailed(ApiException e) {
    }

    public void onFinish() {
    }
}
