package unnamed;

import androidx.annotation.NonNull;

/**
 * Identifies a config by the object it wraps: two values are equal when they wrap equal objects.
 */
public final class ConfigValue {
    public final Object value;

    private ConfigValue(@NonNull Object value) {
        this.value = value;
    }

    @NonNull
    public static ConfigValue of(@NonNull Object value) {
        return new ConfigValue(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ConfigValue && value.equals(((ConfigValue) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
