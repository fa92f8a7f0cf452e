package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A ModelLoader that provides a means of translating a url represented by its model type into an
 * {@link InputStream} and also provides headers for that URL.
 *
 * <p>If the abstract method {@link #getUrl(Object, int, int, Options)} returns <code>null</code>
 * or an empty string, no load data is built for the model.
 *
 * @param <Model> The type of the model that is passed indirectly to {@link
 *                #getUrl(Object, int, int, Options)} and {@link #getHeaders(Object, int,
 *                int, Options)}.
 */
public abstract class HeaderUrlModelLoader<Model> implements ModelLoader<Model, InputStream> {

    @Nullable
    public final ModelCache<Model, GlideUrl> modelCache;
    public final ModelLoader<GlideUrl, InputStream> concreteLoader;

    /**
     * Constructor for a HeaderUrlModelLoader.
     *
     * @param concreteLoader Loader to which the generated {@link GlideUrl} will be passed
     */
    public HeaderUrlModelLoader(ModelLoader<GlideUrl, InputStream> concreteLoader) {
        this(concreteLoader, null);
    }

    /**
     * Constructor for a HeaderUrlModelLoader.
     *
     * @param concreteLoader Loader to which the generated {@link GlideUrl} will be passed
     * @param modelCache     A ModelCache that can be used to cache the URL built from the model
     */
    public HeaderUrlModelLoader(ModelLoader<GlideUrl, InputStream> concreteLoader, @Nullable ModelCache<Model, GlideUrl> modelCache) {
        this.concreteLoader = concreteLoader;
        this.modelCache = modelCache;
    }

    /**
     * A cached GlideUrl is reused as is; getUrl and getHeaders run only on a miss.
     */
    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options) {
        GlideUrl glideUrl = null;
        if (modelCache != null) {
            // The cache key includes width and height, so the same model at another size builds a
            // new URL.
            glideUrl = modelCache.get(model, width, height);
        }
        if (glideUrl == null) {
            String stringUrl = getUrl(model, width, height, options);
            if (TextUtils.isEmpty(stringUrl)) {
                // A null or empty URL yields no load data, and nothing is cached for it.
                return null;
            }
            glideUrl = new GlideUrl(stringUrl, getHeaders(model, width, height, options));
            if (modelCache != null) {
                modelCache.put(model, width, height, glideUrl);
            }
        }
        // Alternate URLs become extra cache keys while the primary source key and fetcher stay as
        // built.
        List<String> alternateUrls = getAlternateUrls(model, width, height, options);
        LoadData<InputStream> urlFetcher = concreteLoader.buildLoadData(glideUrl, width, height, options);
        // When the concrete loader returns null, alternates are ignored and null is returned.
        if (urlFetcher != null && !alternateUrls.isEmpty())
            return new LoadData<>(urlFetcher.sourceKey, toKeys(alternateUrls), urlFetcher.fetcher);

        return urlFetcher;
    }

    public static List<Key> toKeys(Collection<String> urls) {
        List<Key> keys = new ArrayList<>(urls.size());
        for (String url : urls) {
            // Each URL is wrapped with the single-argument GlideUrl constructor, so no headers are
            // attached.
            keys.add(new GlideUrl(url));
        }
        return keys;
    }

    public abstract String getUrl(Model model, int width, int height, Options options);

    @Nullable
    public Headers getHeaders(Model model, int width, int height, Options options) { return
            Headers.NONE;
    }

    /**
     * Must not return null; buildLoadData calls isEmpty on the result.
     */
    public List<String> getAlternateUrls(Model model, int width, int height, Options options) {
        return Collections.emptyList();
    }

}
