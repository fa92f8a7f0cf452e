/*
 * Chooses a transcoder from a data class to a resource class: when the data is already of the
 * resource type, the transcoder from TranscoderFactory is used; otherwise registered entries are
 * searched in registration order. Every method synchronizes on the registry.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {
    public final List<TranscoderEntry<?, ?>> entries = new ArrayList<>();

    @NonNull
    @SuppressWarnings("unchecked")
    public synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(
            @NonNull Class<Z> dataClass, @NonNull Class<R> resourceClass) {
        if (resourceClass.isAssignableFrom(dataClass)) {
            return (ResourceTranscoder<Z, R>) TranscoderFactory.get();
        }
        for (TranscoderEntry<?, ?> entry : entries) {
            if (entry.matches(dataClass, resourceClass)) {
                return (ResourceTranscoder<Z, R>) entry.transcoder;
            }
        }
        // No shortcut and no matching entry is an error here, unlike getTranscodePaths, which
        // returns an empty list.
        throw new IllegalArgumentException("No transcoder registered to transcode from " + dataClass + " to "
                + resourceClass);
    }

    @NonNull
    public synchronized <Z, R> List<Class<R>> getTranscodePaths(
            @NonNull Class<Z> dataClass, @NonNull Class<R> resourceClass) {
        List<Class<R>> transcodeClasses = new ArrayList<>();
        if (resourceClass.isAssignableFrom(dataClass)) {
            transcodeClasses.add(resourceClass);
            return transcodeClasses;
        }
        for (TranscoderEntry<?, ?> entry : entries) {
            if (entry.matches(dataClass, resourceClass)) {
                // One copy of resourceClass is added per matching entry, so two matching
                // registrations give a list of two.
                transcodeClasses.add(resourceClass);
            }
        }
        return transcodeClasses;
    }

    public synchronized <Z, R> void register(
            @NonNull Class<Z> dataClass,
            @NonNull Class<R> resourceClass,
            @NonNull ResourceTranscoder<Z, R> transcoder) {
        // Entries are only appended, so earlier registrations take priority in getTranscoder.
        entries.add(new TranscoderEntry<>(dataClass, resourceClass, transcoder));
    }

    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> sourceClass;
        public final Class<R> resourceClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public TranscoderEntry(
                @NonNull Class<Z> fromClass,
                @NonNull Class<R> resourceClass,
                @NonNull ResourceTranscoder<Z, R> transcoder) {
            this.sourceClass = fromClass;
            this.resourceClass = resourceClass;
            this.transcoder = transcoder;
        }

        public boolean matches(
                @NonNull Class<?> dataClass, @NonNull Class<?> resourceClass) {
            // The entry's source must accept the data class and its output must fit the requested
            // class: an Object to String entry matches a request from Integer to CharSequence.
            return sourceClass.isAssignableFrom(dataClass)
                    && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }
}
