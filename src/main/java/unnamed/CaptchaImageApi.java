/*
 * Fetches an image with a GET request and decodes the response body into a Bitmap. It throws when
 * the status is not successful or the bytes are not an image. execute wraps executeSync so that
 * ordinary API failures go to onApiError and give null, while an abort still reaches the caller.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.HttpStatusException;
import com.vallenix.android.network.exception.NetworkNotAvailableException;
import com.vallenix.android.network.exception.RequestAbortedException;

import java.io.IOException;

import okhttp3.Response;

/**
 * Loads an image (e.g. a captcha) with a GET whose answer is the picture itself.
 */
public class CaptchaImageApi<Form extends ApiForm> extends AbstractApi<Form, Bitmap> {

    public CaptchaImageApi(String url, Form form) {
        super(url, form);
    }

    /** Loads synchronously; a failed load goes to onApiError and gives null. */
    public Bitmap execute(Activity activity) throws RequestAbortedException {
        try {
            return executeSync(activity);
        } catch (RequestAbortedException e) {
            // Rethrown so that a cancelled load is never reported through onApiError.
            throw e;
        } catch (ApiException e) {
            onApiError(e);
            return null;
        }
    }

    /**
     * Does nothing here; execute calls it once for each failed load, just before returning null.
     */
    public void onApiError(ApiException error) {
    }

    @Override
    public Bitmap executeSync(Activity activity) throws RequestAbortedException, ApiException {
        // A request aborted before it starts fails at once, without building a call.
        if (aborted) {
            throw new RequestAbortedException();
        }
        call = ApiFactory.getInstance().getClient().newCall(buildRequest().build());
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new HttpStatusException(response.code(), response);
            }
            // A missing body and undecodable bytes both give null, which is then reported as an
            // ApiException.
            Bitmap bitmap = response.body() == null ? null : BitmapFactory.decodeStream(response.body().byteStream());
            if (bitmap == null) {
                throw new ApiException("not an image");
            }
            return bitmap;
        } catch (IOException e) {
            // An IOException counts as an abort when the request was aborted or its call was
            // cancelled. Any other IOException is reported as the network being unavailable, with
            // the IOException kept as its cause.
            if (aborted || call.isCanceled()) {
                throw new RequestAbortedException(e);
            }
            NetworkNotAvailableException exception = new NetworkNotAvailableException();
            exception.cause = e;
            throw exception;
        }
    }
}
