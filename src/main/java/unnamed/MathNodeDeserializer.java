/*
 * Gson deserializer that reads the integer "type" field of a math node and then re-parses the same
 * JSON as the concrete node class that type selects, using the shared Gson instance.
 */
package unnamed;

import com.vallenix.android.ui.math.MathData$ExpressionNode;
import com.vallenix.android.ui.math.MathData$InputNode;
import com.vallenix.android.ui.math.MathData$Node;
import com.vallenix.android.ui.math.MathData$TextNode;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class MathNodeDeserializer implements JsonDeserializer<MathData$Node> {
    @Override
    public MathData$Node deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        try {
            int asInt = jsonElement.getAsJsonObject().get("type").getAsInt();
            // Types 1 and 4 both map to TextNode, 2 to ExpressionNode and 3 to InputNode; any
            // other number returns null rather than raising an error.
            if (asInt != 1 && asInt != 4) {
                if (asInt == 2) {
                    return GsonProvider.getGson().fromJson(jsonElement, MathData$ExpressionNode.class);
                }
                if (asInt == 3) {
                    return GsonProvider.getGson().fromJson(jsonElement, MathData$InputNode.class);
                }
                return null;
            }
            return GsonProvider.getGson().fromJson(jsonElement, MathData$TextNode.class);
        } catch (Throwable th) {
            throw new JsonParseException(th);
        }
    }
}
