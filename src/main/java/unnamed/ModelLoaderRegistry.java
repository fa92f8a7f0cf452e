/*
 * Resolves which ModelLoaders can load a given model object. append, prepend and replace register
 * factories with MultiModelLoaderFactory and then empty the per-class cache, so the next lookup
 * rebuilds from the new registrations. getModelLoadersForClass builds and caches an unmodifiable
 * loader list per model class, and getModelLoaders keeps only the loaders whose handles accepts
 * the specific model, throwing when none do. Every method that reads or changes the factory or
 * cache directly is synchronized on the registry.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelLoaderRegistry {
    public final ModelLoaderCache cache;
    public final MultiModelLoaderFactory multiModelLoaderFactory;

    @NonNull
    public static <A> Class<A> getClassOf(@NonNull A model) {
        // getClass gives the runtime class, so a subclass instance is looked up under its own
        // class.
        return (Class<A>) model.getClass();
    }

    public ModelLoaderRegistry(@NonNull ReusablePool<List<Throwable>> throwableListPool) {
        this(new MultiModelLoaderFactory(throwableListPool));
    }

    public ModelLoaderRegistry(@NonNull MultiModelLoaderFactory multiModelLoaderFactory) {
        this.cache = new ModelLoaderCache();
        this.multiModelLoaderFactory = multiModelLoaderFactory;
    }

    public synchronized <Model, Data> void append(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass, @NonNull ModelConverter<? extends Model, ? extends Data> factory) {
        this.multiModelLoaderFactory.append(modelClass, dataClass, factory);
        // Clearing afterwards drops lists built before this registration, which would never
        // include the new factory.
        this.cache.clear();
    }

    public synchronized <Model, Data> void prepend(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass, @NonNull ModelConverter<? extends Model, ? extends Data> factory) {
        this.multiModelLoaderFactory.prepend(modelClass, dataClass, factory);
        this.cache.clear();
    }

    public synchronized <Model, Data> void replace(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass, @NonNull ModelConverter<? extends Model, ? extends Data> factory) {
        // replace hands back the factories it displaced, and they are released before the cache is
        // cleared.
        teardownAll(this.multiModelLoaderFactory.replace(modelClass, dataClass, factory));
        this.cache.clear();
    }

    public final <Model, Data> void teardownAll(@NonNull List<ModelConverter<? extends Model, ? extends Data>> factories) {
        for (ModelConverter<? extends Model, ? extends Data> factory : factories) {
            factory.release();
        }
    }

    @NonNull
    public synchronized List<Class<?>> getDataClasses(@NonNull Class<?> modelClass) {
        return this.multiModelLoaderFactory.getDataClasses(modelClass);
    }

    @NonNull
    public <A> List<ModelLoader<A, ?>> getModelLoaders(@NonNull A model) {
        List<ModelLoader<A, ?>> modelLoaders = getModelLoadersForClass(getClassOf(model));
        if (!modelLoaders.isEmpty()) {
            int size = modelLoaders.size();
            boolean isEmpty = true;
            List<ModelLoader<A, ?>> filteredLoaders = Collections.emptyList();
            for (int i = 0; i < size; i++) {
                ModelLoader<A, ?> loader = modelLoaders.get(i);
                if (loader.handles(model)) {
                    if (isEmpty) {
                        // The list is allocated only on the first match and sized to the loaders
                        // still left; with 4 loaders and the first match at index 2, the capacity
                        // is 2.
                        filteredLoaders = new ArrayList<>(size - i);
                        isEmpty = false;
                    }
                    filteredLoaders.add(loader);
                }
            }
            if (!filteredLoaders.isEmpty()) {
                return filteredLoaders;
            }
            // Loaders exist for the class but none accepted this model, and the exception carries
            // the candidates; the throw below covers a class with no loaders at all.
            throw new Registry.NoModelLoaderAvailableException(model, modelLoaders);
        }
        throw new Registry.NoModelLoaderAvailableException(model);
    }

    @NonNull
    public final synchronized <A> List<ModelLoader<A, ?>> getModelLoadersForClass(@NonNull Class<A> modelClass) {
        List<ModelLoader<A, ?>> loaders = this.cache.get(modelClass);
        if (loaders == null) {
            // Wrapped unmodifiable because this same list is returned to every later caller for
            // the class until the next registration clears the cache.
            loaders = Collections.unmodifiableList(this.multiModelLoaderFactory.build(modelClass));
            this.cache.put(modelClass, loaders);
        }
        return loaders;
    }

    /**
     * Has no locking of its own; every access comes through the registry's synchronized methods.
     */
    public static class ModelLoaderCache {
        public final Map<Class<?>, CacheEntry<?>> cachedModelLoaders = new HashMap<>();

        @Nullable
        public <Model> List<ModelLoader<Model, ?>> get(Class<Model> modelClass) {
            CacheEntry<?> entry = this.cachedModelLoaders.get(modelClass);
            if (entry == null) {
                return null;
            }
            return (List<ModelLoader<Model, ?>>) entry.loaders;
        }

        public <Model> void put(Class<Model> modelClass, List<ModelLoader<Model, ?>> loaders) {
            // A second put for the same class throws IllegalStateException;
            // getModelLoadersForClass only puts after a miss, under the same lock.
            if (this.cachedModelLoaders.put(modelClass, new CacheEntry<>(loaders)) != null) {
                throw new IllegalStateException("Already cached loaders for model: " + modelClass);
            }
        }

        public void clear() {
            this.cachedModelLoaders.clear();
        }

        public static class CacheEntry<Model> {
            public final List<ModelLoader<Model, ?>> loaders;

            public CacheEntry(List<ModelLoader<Model, ?>> loaders) {
                this.loaders = loaders;
            }
        }
    }
}
