/*
 * RouteBuilder collects the url, params, request code, flags and animations through many alias
 * setters that write the same few fields, and build() hands them to a RouteRequest.
 * Router.dispatch matches the url, merges getParams() into the started intent's extras over the
 * path and query values, and passes on the request code and flags. It also turns Options into a
 * bundle that Router.Starter reads back to apply the animations. putValue decides how each param
 * value is stored by its runtime type.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One request to the Router: the url (a route path, with an optional query), extras to put in the
 * started intent, a request code (> 0 asks for a result), intent flags and enter/exit animations.
 */
public class RouteRequest {

    /**
     * Options.toBundle stores the animations under these keys. Router.Starter checks for
     * KEY_ENTER_ANIM to tell an animation bundle from other start options, and then drops that
     * bundle before starting the activity.
     */
    public static final String KEY_ENTER_ANIM = "com.vallenix.android.router.enterAnim";
    public static final String KEY_EXIT_ANIM = "com.vallenix.android.router.exitAnim";

    private final String url;
    private final Bundle params;
    private final int requestCode;
    private final int flags;
    private final Options options;

    /**
     * Takes the builder's fields as they are; params is the builder's own Bundle, not a copy.
     */
    RouteRequest(RouteBuilder builder) {
        this.url = builder.url;
        this.params = builder.params;
        this.requestCode = builder.requestCode;
        this.flags = builder.flags;
        this.options = builder.options;
    }

    public String getUrl() {
        return url;
    }

    public String getUri() {
        return url;
    }

    public Bundle getParams() {
        return params;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getFlags() {
        return flags;
    }

    public Options getOptions() {
        return options;
    }

    /**
     * Enter and exit animations for the started screen.
     */
    public static class Options {
        public final int enterAnim;
        public final int exitAnim;

        public Options(int enterAnim, int exitAnim) {
            this.enterAnim = enterAnim;
            this.exitAnim = exitAnim;
        }

        /**
         * Builds a fresh bundle with both keys on every call, so getBundle and getKey return equal
         * but separate bundles.
         */
        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_ENTER_ANIM, enterAnim);
            bundle.putInt(KEY_EXIT_ANIM, exitAnim);
            return bundle;
        }

        public Bundle getBundle() {
            return toBundle();
        }

        public Bundle getKey() {
            return toBundle();
        }
    }

    public static class RouteBuilder {
        String url;
        final Bundle params = new Bundle();
        /**
         * -1 means no result is asked for. Router.Starter calls startActivityForResult only for
         * codes above zero, so 0 behaves the same.
         */
        int requestCode = -1;
        int flags;
        Options options;

        public RouteBuilder() {
        }

        /**
         * url, setUrl, path, setPath, uri and uriPath all set this one field, and the last call
         * wins. A full url with scheme and host and a bare path with a query both work, because
         * Router strips the host and the query before matching.
         */
        public RouteBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RouteBuilder setUrl(String url) {
            return url(url);
        }

        public RouteBuilder path(String path) {
            return url(path);
        }

        public RouteBuilder setPath(String path) {
            return url(path);
        }

        public RouteBuilder uri(String uri) {
            return url(uri);
        }

        public RouteBuilder uriPath(String path) {
            return url(path);
        }

        /**
         * Every param alias ends here. Setting the same key twice keeps the last value, because
         * each Bundle put replaces the earlier one.
         */
        public RouteBuilder param(String key, Object value) {
            putValue(params, key, value);
            return this;
        }

        public RouteBuilder addParam(String key, Object value) {
            return param(key, value);
        }

        public RouteBuilder put(String key, Object value) {
            return param(key, value);
        }

        public RouteBuilder putParam(String key, Object value) {
            return param(key, value);
        }

        public RouteBuilder putExtra(String key, Object value) {
            return param(key, value);
        }

        public RouteBuilder extra(String key, Object value) {
            return param(key, value);
        }

        public RouteBuilder addExtra(String key, Object value) {
            return param(key, value);
        }

        /**
         * Puts the value straight into the Bundle and skips putValue's type checks.
         */
        public RouteBuilder putInt(String key, int value) {
            params.putInt(key, value);
            return this;
        }

        public RouteBuilder putString(String key, String value) {
            params.putString(key, value);
            return this;
        }

        public RouteBuilder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public RouteBuilder setRequestCode(int requestCode) {
            return requestCode(requestCode);
        }

        /**
         * ORs into the flags set so far, while setFlags replaces them. For example, setFlags(A)
         * then addFlags(B) gives A|B, but addFlags(B) then setFlags(A) gives only A.
         */
        public RouteBuilder addFlags(int flags) {
            this.flags |= flags;
            return this;
        }

        public RouteBuilder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        /**
         * Each call replaces the Options. Without a call, options stays null and Router passes no
         * start options.
         */
        public RouteBuilder anim(int enterAnim, int exitAnim) {
            this.options = new Options(enterAnim, exitAnim);
            return this;
        }

        public RouteBuilder transition(int enterAnim, int exitAnim) {
            return anim(enterAnim, exitAnim);
        }

        public RouteBuilder setAnimations(int enterAnim, int exitAnim) {
            return anim(enterAnim, exitAnim);
        }

        public RouteBuilder animate(int enterAnim, int exitAnim) {
            return anim(enterAnim, exitAnim);
        }

        /** The player's window size, orientation and retry count reach the opened screen as params. */
        public RouteBuilder setRequestedSize(int width, int height) {
            param("requestedWidth", width);
            return param("requestedHeight", height);
        }

        public RouteBuilder setRequestedOrientation(int orientation) {
            return param("requestedOrientation", orientation);
        }

        public RouteBuilder setMaxRetry(int maxRetry) {
            return param("maxRetry", maxRetry);
        }

        public RouteRequest build() {
            return new RouteRequest(this);
        }
    }

    /**
     * Adds nothing, so new RouteRequest.Builder() has the same setters; those setters still return
     * RouteBuilder.
     */
    public static class Builder extends RouteBuilder {
    }

    /**
     * Puts a value in the bundle under its own type; other objects go in as JSON.
     */
    @SuppressWarnings("unchecked")
    public static void putValue(Bundle bundle, String key, Object value) {
        // A null value becomes a null String under the key. Bundle.containsKey is then true, so
        // Router.inject finds the key, but setField skips null values and the field keeps what it
        // had.
        if (value == null) {
            bundle.putString(key, null);
        } else if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            bundle.putFloat(key, (Float) value);
        } else if (value instanceof Short) {
            bundle.putShort(key, (Short) value);
        } else if (value instanceof Byte) {
            bundle.putByte(key, (Byte) value);
        } else if (value instanceof Character) {
            bundle.putChar(key, (Character) value);
        } else if (value instanceof CharSequence) {
            bundle.putCharSequence(key, (CharSequence) value);
        } else if (value instanceof Bundle) {
            // Order matters here: a Bundle is itself Parcelable, so it must be tested before the
            // Parcelable branch to be stored with putBundle. For the same reason String comes
            // before CharSequence, so a String keeps its String type.
            bundle.putBundle(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof int[]) {
            bundle.putIntArray(key, (int[]) value);
        } else if (value instanceof long[]) {
            bundle.putLongArray(key, (long[]) value);
        } else if (value instanceof String[]) {
            bundle.putStringArray(key, (String[]) value);
        } else if (value instanceof Parcelable[]) {
            bundle.putParcelableArray(key, (Parcelable[]) value);
        } else if (value instanceof ArrayList && isParcelableList((ArrayList<?>) value)) {
            bundle.putParcelableArrayList(key, (ArrayList<? extends Parcelable>) value);
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        } else {
            // Read back by the injector, which parses JSON into the field's type
            bundle.putString(key, new Gson().toJson(value));
        }
    }

    private static boolean isParcelableList(ArrayList<?> list) {
        if (list.isEmpty()) {
            return false;
        }
        for (Object item : list) {
            if (!(item instanceof Parcelable)) {
                return false;
            }
        }
        return true;
    }
}
