/*
 * A JSON string node that holds text and reports itself as a string. It compares and hashes by
 * that text, writes the text when serialized, and prints it quoted and escaped. Its binary value
 * is the text decoded as Base64, using the default variant unless one is given. valueOf maps null
 * to null and every empty string to the shared EMPTY instance.
 */
package unnamed;

import com.fasterxml.jackson.core.Base64Variant;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.exc.InvalidFormatException;
import com.fasterxml.jackson.databind.node.JsonNodeType;

import java.io.IOException;

public class StringValueNode extends JsonValueNode {
    public static final StringValueNode EMPTY = new StringValueNode("");

    public final String value;

    public StringValueNode(String value) {
        this.value = value;
    }

    public static void appendQuoted(StringBuilder sb, String content) {
        sb.append('"');
        JsonStringEscaper.escapeInto(sb, content);
        sb.append('"');
    }

    public static StringValueNode valueOf(String value) {
        if (value == null) {
            return null;
        }
        if (value.length() == 0) {
            return EMPTY;
        }
        return new StringValueNode(value);
    }

    @Override
    public JsonNodeType getNodeType() {
        return JsonNodeType.STRING;
    }

    @Override
    public String textValue() {
        return value;
    }

    public byte[] decodeBase64(Base64Variant b64variant) throws IOException {
        // Surrounding whitespace is trimmed before decoding.
        String str = value.trim();
        // * binds tighter than <<, so the size hint is length × 12 + 4. For example, 8 characters
        // give 100.
        ByteArrayBuilder builder = new ByteArrayBuilder((str.length() * 3 << 2) + 4);
        try {
            b64variant.decode(str, builder);
        } catch (IllegalArgumentException e) {
            // Malformed Base64 surfaces as an InvalidFormatException carrying the trimmed text and
            // byte[] as the target type.
            throw InvalidFormatException.from(null,
                    String.format("Cannot access contents of TextNode as binary due to broken Base64 encoding: %s", e.getMessage()),
                    str, byte[].class
            );
        }
        return builder.toByteArray();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o instanceof StringValueNode) {
            // Only another StringValueNode with exactly the same text (case-sensitive) is equal.
            return ((StringValueNode) o).value.equals(value);
        }
        return false;
    }

    @Override
    public JsonToken asToken() {
        return JsonToken.VALUE_STRING;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String asText() {
        return value;
    }

    @Override
    public byte[] binaryValue() throws IOException {
        return decodeBase64(Base64Variants.getDefaultVariant());
    }

    @Override
    public final void serialize(JsonGenerator g, SerializerProvider provider) throws IOException {
        // A node built directly with null text is written as JSON null.
        if (value == null) {
            g.writeNull();
        } else {
            g.writeString(value);
        }
    }

    @Override
    public String toString() {
        final int len = value.length();
        // The capacity is the length plus 2 for the quotes plus a sixteenth for escapes. A
        // 32-character value starts at 36.
        StringBuilder sb = new StringBuilder(len + 2 + (len >> 4));
        appendQuoted(sb, value);
        return sb.toString();
    }
}
