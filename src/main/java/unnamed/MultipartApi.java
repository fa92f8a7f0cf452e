/*
 * Builds a multipart/form-data POST for an API call. Form fields come from the ApiForm, and
 * callers queue file and stream parts with the add methods before buildRequest runs. buildRequest
 * writes the parts in a fixed order (form fields, then files, then streams) and posts the body to
 * the url after checkUrl. Stream parts are wrapped in InputStreamRequestBody, which copies the
 * stream into the request sink.
 */
package unnamed;

import android.util.Pair;

import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.network.form.BaseForm;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 提供对 multi/form-data 格式参数的支持
 *
 */

public abstract class MultipartApi<R> extends AbstractApi<BaseForm.EMPTY_FORM, R> {

    public ApiForm params;
    /**
     * Parts are queued by the add methods and read only inside buildRequest, so parts added after
     * a request is built are not in that request.
     */
    public List<Pair<String, Pair<InputStream, MediaType>>> inputStreamParts = new ArrayList<>();
    public List<Pair<String, Pair<File, MediaType>>> filePartParts = new ArrayList<>();

    public MultipartApi(String urlPath, ApiForm params) {
        // The base class gets the empty form, because the parameters travel in the multipart body
        // instead.
        super(urlPath, BaseForm.EMPTY_FORM_INSTANCE);
        this.params = params;
    }

    @Override
    public Request.Builder buildRequest() {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        for (NameValue pair : params.listParams()) {
            multipartBuilder.addFormDataPart(pair.getName(), pair.getValue());
        }

        for (Pair<String, Pair<File, MediaType>> part : filePartParts) {
            final String name = part.first;
            final File file = part.second.first;
            final MediaType mediaType = part.second.second;
            // A file part uses the file's own name as its filename.
            multipartBuilder.addFormDataPart(name, file.getName(), RequestBody.create(mediaType, file));
        }

        for (Pair<String, Pair<InputStream, MediaType>> part : inputStreamParts) {
            final String name = part.first;
            final InputStream stream = part.second.first;
            final MediaType mediaType = part.second.second;
            // A stream has no file name, so the part name is reused as the filename.
            multipartBuilder.addFormDataPart(name, name, InputStreamRequestBody.create(mediaType, stream));
        }

        Request.Builder builder = new Request.Builder();
        String url = this.url;
        checkUrl(url);
        builder.url(url).post(multipartBuilder.build());
        return builder;
    }


    public void addFilePart(String name, File file, MediaType mediaType) {
        filePartParts.add(new Pair<>(name, new Pair<>(file, mediaType)));
    }

    public void addStreamPart(String name, InputStream stream) {
        // Uses the API's default media type.
        addStreamPartWithType(name, stream, AbstractApi.DEFAULT_MEDIA_TYPE);
    }

    public void addStreamPartWithType(String name, InputStream stream, MediaType mediaType) {
        inputStreamParts.add(new Pair<>(name, new Pair<>(stream, mediaType)));
    }


    /**
     * contentLength is not overridden, so OkHttp treats the body's length as unknown.
     */
    public static class InputStreamRequestBody extends RequestBody {
        public MediaType contentType;
        public InputStream stream;

        public InputStreamRequestBody(MediaType contentType, InputStream stream) {
            this.contentType = contentType;
            this.stream = stream;
        }

        public static InputStreamRequestBody create(MediaType contentType, InputStream stream) {
            return new InputStreamRequestBody(contentType, stream);
        }

        @Override
        public MediaType contentType() {
            // A null content type falls back to the default media type.
            return contentType == null ? AbstractApi.DEFAULT_MEDIA_TYPE : contentType;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            Source source = null;
            try {
                // The stream is read to its end and then closed in the finally block, so the same
                // body cannot be written again from the start.
                source = Okio.source(stream);
                sink.writeAll(source);
            } finally {
                Util.closeQuietly(source);
            }
        }
    }

}
