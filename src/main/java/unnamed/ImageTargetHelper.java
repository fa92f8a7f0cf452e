/*
 * Reports the download progress of image requests made through OkHttp to callbacks registered per
 * URL. installProgressInterceptor builds a client with a network interceptor and installs it for
 * ImageUrl-to-InputStream loads. The interceptor wraps each response body in ProgressResponseBody,
 * whose source reports every read to a ProgressDispatcher. The dispatcher finds the callback by
 * URL with the query removed. It calls onStart once, then distinct whole-number percentages, then
 * onSuccess, and finally unregisters the URL. Its two maps are static, so every dispatcher
 * instance and thread shares them.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ImageTargetHelper {

    public interface ProgressListener {
        void onProgressUpdate(HttpUrl url, long bytesRead, final long totalBytes);
    }

    public interface ImageTargetCallback {
        void onStart();

        void onProgress(int progress);

        void onSuccess();
    }

    public static class ProgressResponseBody extends ResponseBody {
        public final HttpUrl url;
        public final ResponseBody body;
        public final ProgressListener listener;
        /**
         * Created on the first source() call and reused, so repeated calls share one wrapped
         * stream and one running byte count.
         */
        public BufferedSource bufferedSource;

        public ProgressResponseBody(HttpUrl url, ResponseBody body, ProgressListener listener) {
            this.url = url;
            this.body = body;
            this.listener = listener;
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        public final Source wrapSource(Source source) {
            return new ForwardingSource(source) {
                // Running total for this body. At end of stream it is replaced by the content
                // length instead of being incremented, which gives -1 when the length is unknown.
                public long bytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long result = super.read(sink, byteCount);
                    long contentLength = body.contentLength();
                    // A read result of -1 marks end of stream. Reporting the content length then
                    // lets the dispatcher detect completion.
                    if (result == -1L) {
                        bytesRead = contentLength;
                    } else {
                        bytesRead += result;
                    }

                    // Called on every read, including the final one, on whatever thread reads the
                    // body.
                    listener.onProgressUpdate(url, bytesRead, contentLength);

                    return result;
                }
            };
        }

        @Override
        public BufferedSource source() {
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(wrapSource(body.source()));
            }
            return bufferedSource;
        }
    }

    public static class ProgressDispatcher implements ProgressListener {

        public static final Map<String, ImageTargetCallback> listeners = Collections.synchronizedMap(new HashMap<String, ImageTargetCallback>());
        /**
         * A missing entry means no progress has been reported yet for that URL, which is what
         * triggers onStart.
         */
        public static final Map<String, Integer> lastPercents = Collections.synchronizedMap(new HashMap<String, Integer>());

        public static void register(String url, ImageTargetCallback callback) {

            // Keys drop the query string, so URLs that differ only in their query share one
            // callback; registering again replaces the earlier callback.
            listeners.put(stripQuery(url), callback);
        }

        public static void unregister(String url) {
            listeners.remove(stripQuery(url));
            lastPercents.remove(stripQuery(url));
        }

        @Override
        public void onProgressUpdate(HttpUrl url, long bytesRead, long contentLength) {
            String urlStr = stripQuery(url.toString());
            ImageTargetCallback callback = listeners.get(urlStr);
            if (callback == null) {
                return;
            }

            Integer lastPercent = lastPercents.get(urlStr);
            if (lastPercent == null) {
                callback.onStart();
            }

            // With a known length, completion is when bytesRead reaches it. With an unknown length
            // (-1), completion comes only at end of stream, when the source reports -1 bytes.
            // Example: length 2000 and bytesRead 2000 give onSuccess, after which both map entries
            // are removed.
            if (contentLength >= 0 ? contentLength <= bytesRead : bytesRead < 0) {
                callback.onSuccess();
                unregister(urlStr);
                return;
            }

            // Without a known length no percentage can be computed.
            if (contentLength < 0) {
                // Storing 0 keeps onStart from firing again on the next read.
                lastPercents.put(urlStr, 0);
                return;
            }

            // Float division, then truncation. Example: 1500 of 2000 gives 75, and 19 of 2000
            // gives 0.
            int percent = (int) ((float) bytesRead / contentLength * 100);

            // Avoid sending repeated same percentages
            if (lastPercent != null && percent == lastPercent) {
                return;
            }
            lastPercents.put(urlStr, percent);
            callback.onProgress(percent);
        }

        /**
         * Keeps the text before the first "?"; a URL without one is returned whole.
         */
        public static String stripQuery(String url) {
            return url.split("\\?")[0];
        }
    }


    public static Interceptor createProgressInterceptor(final ProgressListener listener) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();

                // The body is wrapped after the network call returns, so progress counts bytes as
                // the caller reads them.
                Response response = chain.proceed(request);
                return response.newBuilder()
                        .body(new ProgressResponseBody(request.url(), response.body(), listener))
                        .build();
            }
        };
    }

    public static void registerProgressListener(String url, ImageTargetCallback callback) {
        ProgressDispatcher.register(url, callback);
    }

    public static void unregisterProgressListener(String url) {
        ProgressDispatcher.unregister(url);
    }

    public static void installProgressInterceptor(ImageLoader imageLoader, OkHttpClient okHttpClient) {
        // An existing client keeps its configuration in the new builder; otherwise a default
        // builder is used.
        OkHttpClient.Builder builder = (okHttpClient != null) ? okHttpClient.newBuilder() : new OkHttpClient.Builder();
        builder.addNetworkInterceptor(createProgressInterceptor(new ProgressDispatcher()));
        // From now on the image loader fetches ImageUrl models through this client. Callbacks fire
        // only for URLs registered through registerProgressListener.
        imageLoader.getRegistry().replace(
                ImageUrl.class,
                InputStream.class,

            new OkHttpModelLoader.Factory(builder.build())
        );
    }
}
