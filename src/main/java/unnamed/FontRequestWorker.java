package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Loads typefaces from a font provider, caches them by request id and style, and merges concurrent
 * async requests that share a key.
 */
public class FontRequestWorker {
    /**
     * Holds at most 16 typefaces, keyed by createCacheKey.
     */
    public static final LruCache<String, Typeface>
            typefaceCache = new LruCache<>(16);
    /**
     * Used when requestFontAsync gets a null executor, and always by requestFontSync when a
     * timeout is given.
     */
    public static final ExecutorService
            fontExecutor = ThreadUtils2.createDefaultExecutor("fonts-androidx", 10, 10000);
    public static final Object LOCK = new Object();
    /**
     * Maps a cache key to the callbacks waiting on its single in-flight load. Read and write it
     * only while holding LOCK.
     */
    @GuardedBy("LOCK")
    public static final ArrayMapCache<String, ArrayList<Callback3<FontLoadResult>>>
            pendingRequests = new ArrayMapCache<>();

    /**
     * A resultCode of 0 means success with a non-null typeface. Any other code comes with a null
     * typeface.
     */
    public static final class FontLoadResult {
        public final Typeface typeface;

        public final int resultCode;

        @SuppressLint("WrongConstant")
        public FontLoadResult(@NonNull Typeface typeface) {
            this.typeface = typeface;
            this.resultCode = 0;
        }

        public FontLoadResult(int resultCode) {
            this.typeface = null;
            this.resultCode = resultCode;
        }

        @SuppressLint("WrongConstant")
        public boolean isSuccessful() {
            return this.resultCode == 0;
        }
    }

    /**
     * Blocks the calling thread. Only successful typefaces are cached, so a failed key is fetched
     * again on the next call. Returns -1 when the provider package is not found and -3 when no
     * typeface could be built.
     */
    @NonNull
    public static FontLoadResult loadFontInBackground(@NonNull String cacheKey,
                                                      @NonNull Context context, @NonNull FontRequest request,
                                                      int style) {
        // Check cache first
        Typeface cached = typefaceCache.get(cacheKey);
        if (cached != null) {
            return new FontLoadResult(cached);
        }

        try {
            FontProvider.FontFamilyResult result = FontProviderClient.getFontFamilyResult(context, request,
                    null);
            int resultCode = getResultCodeFromFamily(result);
            if (resultCode != 0) {
                return new FontLoadResult(resultCode);
            }
            Typeface typeface = TypefaceCompat.createFromFontInfo(context, null,
                    result.getFonts(), style);
            if (typeface == null) {
                return new FontLoadResult(-3);
            }
            typefaceCache.put(cacheKey, typeface);
            return new FontLoadResult(typeface);
        } catch (PackageManager.NameNotFoundException e) {
            return new FontLoadResult(-1);
        }
    }

    /**
     * For example, a request with id "x" and style 1 gives the key "x-1".
     */
    public static String createCacheKey(@NonNull FontRequest request, int style) {
        return request.getId() + "-" + style;
    }

    /**
     * A family status of 1 maps to -2 and any other non-zero status to -3. No fonts gives 1.
     * Otherwise the first non-zero per-font code is used.
     */
    @SuppressLint("WrongConstant")
    public static int getResultCodeFromFamily(
            @NonNull FontProvider.FontFamilyResult familyResult) {
        int resultCode = familyResult.getStatusCode();
        if (resultCode != 0) {
            if (familyResult.getStatusCode() == 1) {
                return -2;
            }
            return -3;
        }

        // Stays 0 only when every font reports 0.
        int loadStatus = 0;
        FontProvider.FontInfo[] fonts = familyResult.getFonts();
        if (fonts == null || fonts.length == 0) {
            return 1;
        }

        // The first font with a non-zero result decides; negative results count as a load error
        for (FontProvider.FontInfo font : fonts) {
            int fontResultStatus = font.getResultCode();
            if (fontResultStatus != 0) {
                if (fontResultStatus < 0) {
                    loadStatus = -3;
                } else {
                    loadStatus = fontResultStatus;
                }
                break;
            }
        }
        return loadStatus;
    }

    /**
     * Create a typeface object given a font request. The response will be delivered asynchronously.
     * Requests with the same cache key share a single load.
     *
     * @param context  A context to be used for loading the font.
     * @param request  The font request that describes the font.
     * @param style    The style of the font.
     * @param executor The executor to load the font on, or null for the default font executor.
     * @param callback A callback that will be triggered when the result is obtained.
     * @return The cached typeface, or null if the font is loaded asynchronously.
     **/
    public static Typeface requestFontAsync(@NonNull final Context context,
                                            @NonNull final FontRequest request, final int style, @Nullable Executor executor,
                                            @NonNull final FontResultCallback callback) {
        final String id = createCacheKey(request, style);
        Typeface cached = typefaceCache.get(id);
        // On a cache hit the callback runs on the caller's thread before this method returns.
        if (cached != null) {
            callback.onResult(new FontLoadResult(cached));
            return cached;
        }

        Callback3<FontLoadResult> replyCallback = new Callback3<FontLoadResult>() {
            @Override
            public void accept(FontLoadResult result) {
                callback.onResult(result);
            }
        };

        synchronized (LOCK) {
            // Attach to an already pending request for the same key, if any.
            ArrayList<Callback3<FontLoadResult>> pendingReplies
                    = pendingRequests.get(id);
            // A later caller for the same key joins the load already running and gets its result;
            // no second load starts.
            if (pendingReplies != null) {
                pendingReplies.add(replyCallback);
                return null;
            }
            // The list is registered before the load is submitted, so duplicates that arrive in
            // the meantime attach to it.
            pendingReplies = new ArrayList<>();
            pendingReplies.add(replyCallback);
            pendingRequests.put(id, pendingReplies);
        }

        Callable<FontLoadResult> task = new Callable<FontLoadResult>() {
            @Override
            public FontLoadResult call() {
                return loadFontInBackground(id, context, request, style);
            }
        };

        Executor safeExecutor;
        if (executor == null) {
            safeExecutor = fontExecutor;
        } else {
            safeExecutor = executor;
        }

        ThreadUtils2.execute(safeExecutor, task, new Callback3<FontLoadResult>() {
            @Override
            public void accept(final FontLoadResult result) {
                final ArrayList<Callback3<FontLoadResult>> pendingReplies;
                synchronized (LOCK) {
                    pendingReplies = pendingRequests.get(id);
                    // Null means the entry for this key was already removed and served.
                    if (pendingReplies == null) {
                        return;
                    }
                    // Removed before dispatch, so a request made after this point starts a new
                    // load or hits the cache instead of joining a finished one.
                    pendingRequests.remove(id);
                }

                // Callbacks run outside LOCK, so a callback that issues another request does not
                // run while holding the lock.
                for (int i = 0; i < pendingReplies.size(); i++) {
                    pendingReplies.get(i).accept(result);
                }
            }
        });
        return null;
    }

    /**
     * Create a typeface object given a font request. The response will be delivered synchronously.
     *
     * @param context         A context for getting android system resources.
     * @param request         A font request.
     * @param callback        A callback that will be triggered when results are obtained.
     * @param style           An integer describing the requested style for a font.
     * @param timeoutInMillis Timeout to be applied while waiting for async font fetch results,
     *                        or -1 to load the font on the calling thread.
     */
    public static Typeface requestFontSync(@NonNull final Context context,
                                           @NonNull final FontRequest request, @NonNull final FontResultCallback callback,
                                           final int style, final int timeoutInMillis) {
        final String id = createCacheKey(request, style);
        Typeface cached = typefaceCache.get(id);
        if (cached != null) {
            callback.onResult(new FontLoadResult(cached));
            return cached;
        }

        // -1 loads on the calling thread with no executor or timeout. This path never joins
        // pending async loads.
        if (timeoutInMillis == -1) {
            FontLoadResult loadResult = loadFontInBackground(id, context, request, style);
            callback.onResult(loadResult);
            return loadResult.typeface;
        }

        Callable<FontLoadResult> getFontTask = new Callable<FontLoadResult>() {
            @Override
            public FontLoadResult call() {
                return loadFontInBackground(id, context, request, style);
            }
        };

        // Only interruption is handled here; it is reported to the callback as -3.
        try {
            FontLoadResult loadResult = ThreadUtils2.submit(fontExecutor, getFontTask,
                    timeoutInMillis);
            callback.onResult(loadResult);
            return loadResult.typeface;
        } catch (InterruptedException e) {
            callback.onResult(new FontLoadResult(-3));
            return null;
        }
    }
}
