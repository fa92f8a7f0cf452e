/*
 * Font creation front end. The static block picks one implementation, IMPL, by SDK level, and most
 * work is forwarded to it. Typefaces come from resource font files, font file entries or provider
 * requests. Those made by createFromResources and createFromFontRequest are stored in a 16-entry
 * MemoryCache under a package-id-style key, which getCachedTypeface reads. createFromFontRequest
 * also reports the outcome to an optional load callback.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@SuppressLint("NewApi")
public class TypefaceCompat {
    public static TypefaceImplBase IMPL;
    /**
     * Filled only with non-null results and keyed by createCacheKey.
     */
    public static final MemoryCache<String, Typeface> sTypefaceCache;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static class TypefaceResultCallback extends FontProvider.FontRequestCallback {
        @Nullable
        public ResourceLoader.FontLoadCallback mCallback;

        public TypefaceResultCallback(@Nullable ResourceLoader.FontLoadCallback callback) {
            this.mCallback = callback;
        }

        @Override
        public void onFailed(int reason) {
            ResourceLoader.FontLoadCallback callback = this.mCallback;
            if (callback != null) {
                callback.onFontRetrievalFailed(reason);
            }
        }

        @Override
        public void onRetrieved(@NonNull Typeface typeface) {
            ResourceLoader.FontLoadCallback callback = this.mCallback;
            if (callback != null) {
                callback.onFontRetrieved(typeface);
            }
        }
    }

    static {
        // Checked from the newest level down. API 24 also needs isUsable(), so an SDK 25 device
        // where it returns false gets the API 21 implementation.
        if (Build.VERSION.SDK_INT >= 29) {
            IMPL = new TypefaceCompatApi29();
        } else if (Build.VERSION.SDK_INT >= 28) {
            IMPL = new TypefaceCompatApi28();
        } else if (Build.VERSION.SDK_INT >= 26) {
            IMPL = new TypefaceCompatApi26();
        } else if (Build.VERSION.SDK_INT >= 24 && TypefaceCompatApi24.isUsable()) {
            IMPL = new TypefaceCompatApi24();
        } else if (Build.VERSION.SDK_INT >= 21) {
            IMPL = new TypefaceCompatApi21();
        } else {
            IMPL = new TypefaceImplBase();
        }
        sTypefaceCache = new MemoryCache<>(16);
    }

    @NonNull
    public static Typeface createTypeface(@NonNull Context context, @Nullable Typeface typeface, int style) {
        // A null context throws. Below API 21 the font files behind the given typeface are tried
        // first; otherwise, or when none are found, the platform Typeface.create is used.
        if (context != null) {
            if (Build.VERSION.SDK_INT < 21) {
                Typeface fallbackTypeface = findFallbackTypeface(context, typeface, style);
                if (fallbackTypeface != null) {
                    return fallbackTypeface;
                }
            }
            return Typeface.create(typeface, style);
        }
        throw new IllegalArgumentException("Context cannot be null");
    }

    @Nullable
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
    public static Typeface createFromFontInfo(@NonNull Context context, @Nullable CancellationSignal cancellationSignal, @NonNull FontProvider.FontInfo[] fonts, int style) {
        // Forwarded to IMPL as is; unlike the other creators, the result is not cached.
        return IMPL.createFromFontInfo(context, cancellationSignal, fonts, style);
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
    @Nullable
    public static Typeface createFromFontRequest(@NonNull Context context, @NonNull FontResourceParser.FamilyEntry request, @NonNull Resources resources, int id, int style, @Nullable ResourceLoader.FontLoadCallback resourceLoaderCallback, @Nullable Handler handler, boolean isBlocking) {
        Typeface typeface;
        if (request instanceof FontResourceParser.ProviderEntry) {
            FontResourceParser.ProviderEntry rq = (FontResourceParser.ProviderEntry) request;
            // A provider entry naming an installed system family short-circuits: success is
            // reported and the typeface is returned without being cached.
            Typeface typeface2 = createSystemTypeface(rq.getSystemFontFamilyName());
            if (typeface2 != null) {
                if (resourceLoaderCallback != null) {
                    resourceLoaderCallback.callbackSuccessAsync(typeface2, handler);
                }
                return typeface2;
            }
            // When isBlocking is set, the request blocks only if the entry's fetch strategy equals
            // 0, and it uses the entry's timeout. Otherwise it blocks exactly when no callback is
            // given, with timeout -1. Example: isBlocking false and a null callback give a
            // blocking request with timeout -1.
            typeface = FontProvider.requestFont(context, rq.getRequest(), style, isBlocking ? rq.getFetchStrategy() == 0 : resourceLoaderCallback == null, isBlocking ? rq.getTimeout() : -1, ResourceLoader.FontLoadCallback.getHandler(handler), new TypefaceResultCallback(resourceLoaderCallback));
        } else {
            // Any non-provider entry is treated as a font file entry. With a callback, success or
            // a failure code of -3 is reported asynchronously.
            Typeface typeface3 = IMPL.createFromFontFiles(context, (FontResourceParser.FontFilesEntry) request, resources, style);
            if (resourceLoaderCallback != null) {
                if (typeface3 != null) {
                    resourceLoaderCallback.callbackSuccessAsync(typeface3, handler);
                } else {
                    resourceLoaderCallback.callbackFailAsync(-3, handler);
                }
            }
            typeface = typeface3;
        }
        if (typeface != null) {
            sTypefaceCache.put(createCacheKey(resources, id, style), typeface);
        }
        return typeface;
    }

    @Nullable
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
    public static Typeface createFromResources(@NonNull Context context, @NonNull Resources resources, int id, String path, int style) {
        Typeface typeface = IMPL.createFromResourcesFontFile(context, resources, id, path, style);
        if (typeface != null) {
            sTypefaceCache.put(createCacheKey(resources, id, style), typeface);
        }
        return typeface;
    }

    public static String createCacheKey(Resources resources, int id, int style) {
        // Example: package "app", id 42 and style 1 give "app-42-1"; the same resource in another
        // style gets its own entry.
        return resources.getResourcePackageName(id) + "-" + id + "-" + style;
    }

    @Nullable
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
    public static Typeface getCachedTypeface(@NonNull Resources resources, int id, int style) {
        // Returns null on a miss.
        return sTypefaceCache.get(createCacheKey(resources, id, style));
    }

    @Nullable
    public static Typeface findFallbackTypeface(Context context, Typeface originalTypeface, int style) {
        // Returns null when IMPL finds no font files for the original typeface.
        FontResourceParser.FontFilesEntry fontFile = IMPL.findFontFiles(originalTypeface);
        if (fontFile == null) {
            return null;
        }
        return IMPL.createFromFontFiles(context, fontFile, context.getResources(), style);
    }

    public static Typeface createSystemTypeface(@Nullable String family) {
        Typeface typeface = null;
        // Null or empty names give null. The result of Typeface.create for the name is compared
        // with the default typeface, and an equal result also gives null, so only a distinct
        // system family is returned.
        if (family != null && !family.isEmpty()) {
            Typeface typefaceByFamilyName = Typeface.create(family, 0);
            Typeface typeface2 = Typeface.create(Typeface.DEFAULT, 0);
            if (typefaceByFamilyName != null && !typefaceByFamilyName.equals(typeface2)) {
                typeface = typefaceByFamilyName;
            }
        }
        return typeface;
    }
}
