/*
 * Keeps encoders keyed by class in registration order and hands out the first one able to handle a
 * requested type.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;
import java.util.List;

public class ServiceRegistry {

    public final List<ServiceEntry<?>> entries = new ArrayList<>();

    /**
     * Appends without checking for duplicates, so an earlier entry for the same type keeps
     * winning.
     */
    public synchronized <T> void register(@NonNull Class<T> type, @NonNull Encoder<T> encoder) {
        entries.add(new ServiceEntry<>(type, encoder));
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public synchronized <T> Encoder<T> getEncoder(@NonNull Class<T> type) {
        // First match wins: with Object registered before String, a String request gets the Object
        // encoder.
        for (ServiceEntry<?> entry : entries) {
            if (entry.handles(type)) {
                return (Encoder<T>) entry.encoder;
            }
        }
        return null;// Nothing can encode this type.
    }

    public static final class ServiceEntry<T> {
        public final Class<T> type;
        public final Encoder<T> encoder;

        public ServiceEntry(@NonNull Class<T> type, @NonNull Encoder<T> encoder) {
            this.type = type;
            this.encoder = encoder;
        }

        /**
         * True when handledType is type itself or a subtype.
         */
        public boolean handles(@NonNull Class<?> handledType) {
            return type.isAssignableFrom(handledType);
        }
    }
}
