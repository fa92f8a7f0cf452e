/*
 * Describes a named float property that can be read and written on objects of type T. On API 24
 * and later, a platform FloatProperty can be wrapped so that both calls delegate to it.
 */
package unnamed;

import android.util.FloatProperty;

import androidx.annotation.RequiresApi;

public abstract class PropertyCompat<T> {

    public final String mPropertyName;

    public PropertyCompat(String name) {
        this.mPropertyName = name;
    }

    public abstract void setValue(T object, float value);

    public abstract float getValue(T object);

    @RequiresApi(24)
    public static <T> PropertyCompat<T> createFloatPropertyCompat(final FloatProperty<T> property) {
        // The wrapper takes the platform property's name and forwards each set and get to it.
        return new PropertyCompat<T>(property.getName()) {
            @Override
            public void setValue(T object, float value) {
                property.setValue(object, value);
            }

            @Override
            public float getValue(T object) {
                return property.get(object);
            }
        };
    }
}
