/*
 * Jackson deserializer that reads no JSON and instead rethrows the NoClassDefFoundError it was
 * built with, so the class-loading failure appears only when this deserializer is used.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public class ThrowingDeserializer extends JsonDeserializer<Object> {
    public final Error error;

    public ThrowingDeserializer(NoClassDefFoundError noClassDefFoundError) {
        this.error = noClassDefFoundError;
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        throw this.error;
    }
}
