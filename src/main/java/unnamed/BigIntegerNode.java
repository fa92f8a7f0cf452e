/*
 * Wraps an arbitrary-precision integer as a JSON numeric node. It reports itself as a BIG_INTEGER
 * integer token, writes the number unchanged to a JsonGenerator, and converts to int, long, double
 * or BigDecimal on request. Equality and hashing both delegate to the wrapped value, so two nodes
 * holding equal integers behave as the same map key.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;

public class BigIntegerNode extends NumericNode {
    public final BigInteger _value;
    static {
        // Return values are unused.
        BigInteger.valueOf(Integer.MIN_VALUE);
        BigInteger.valueOf(Integer.MAX_VALUE);
        BigInteger.valueOf(Long.MIN_VALUE);
        BigInteger.valueOf(Long.MAX_VALUE);
    }
    
    public static BigIntegerNode of(final BigInteger v) {
        return new BigIntegerNode(v);
    }
    
    public BigIntegerNode(final BigInteger v) {
        this._value = v;
    }
    
    @Override
    public int intValue() {
        // Narrowing keeps only the low 32 bits, so a value such as 2^32 + 5 yields 5 rather than
        // failing.
        return this._value.intValue();
    }

    @Override
    public long longValue() {
        return this._value.longValue();
    }

    @Override
    public Number numberValue() {
        return this._value;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Only another BigIntegerNode can match, so a node of any other numeric class holding the
        // same number compares unequal.
        if (!(o instanceof BigIntegerNode)) {
            return false;
        }
        final BigIntegerNode other = (BigIntegerNode)o;
        return other._value.equals(this._value);
    }

    @Override
    public JsonParser.NumberType numberType() {
        return JsonParser.NumberType.BIG_INTEGER;
    }

    @Override
    public JsonToken asToken() {
        return JsonToken.VALUE_NUMBER_INT;
    }

    @Override
    public int hashCode() {
        return this._value.hashCode();
    }

    @Override
    public String asText() {
        return this._value.toString();
    }

    @Override
    public BigInteger bigIntegerValue() {
        return this._value;
    }

    @Override
    public BigDecimal decimalValue() {
        return new BigDecimal(this._value);
    }

    @Override
    public final void serialize(final JsonGenerator g, final SerializerProvider provider) throws IOException, JsonProcessingException {
        g.writeNumber(this._value);
    }

    @Override
    public double doubleValue() {
        // Values beyond double range become infinity, and large ones lose low-order digits.
        return this._value.doubleValue();
    }
}
