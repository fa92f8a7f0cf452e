/*
 * Wraps an immutable short as a JSON numeric node. It reports itself as an integer token, widens
 * the value for the int, long, double and big-number accessors, and writes it as a number when
 * serialized. It is equal only to another ShortNode holding the same value.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Numeric node that contains simple 16-bit short values.
 */
public class ShortNode extends NumberValueNode {

	public final short _value;

	public ShortNode(short v) {
		_value = v;
	}

	public static ShortNode valueOf(short i) {
		return new ShortNode(i);
	}

	@Override
	public JsonParser.NumberType numberType() {
		// Reports INT because the parser's number types have no short category, and a short always
		// fits in an int.
		return JsonParser.NumberType.INT;
	}

	@Override
	public JsonToken asToken() {
		return JsonToken.VALUE_NUMBER_INT;
	}

	@Override
	public String asText() {
		return NumberStrings.format(_value);
	}

	@Override
	public int intValue() {
		return _value;
	}

	@Override
	public long longValue() {
		return _value;
	}

	@Override
	public double doubleValue() {
		return _value;
	}

	@Override
	public BigDecimal decimalValue() {
		return BigDecimal.valueOf(_value);
	}

	@Override
	public BigInteger bigIntegerValue() {
		return BigInteger.valueOf(_value);
	}

	@Override
	public Number numberValue() {
		// Autoboxes to a Short, not to an Integer.
		return _value;
	}

	@Override
	public final void serialize(JsonGenerator g, SerializerContext provider)
			throws IOException, JsonProcessingException {
		g.writeNumber(_value);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}

		if (o == null) {
			return false;
		}

		if (o instanceof ShortNode) {
			// Other node types holding the same number are never equal here.
			return ((ShortNode) o)._value == _value;
		}

		return false;
	}

	@Override
	public int hashCode() {
		// The short widened to int is the hash, which stays consistent with equals on _value.
		return _value;
	}
	
}
