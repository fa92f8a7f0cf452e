/*
 * Parses a decimal number from the slice [begin, end) of a string into a float and records where
 * the number stopped. parse reads an optional sign, then digits with at most one decimal point,
 * then an optional e or E exponent. It builds the significant digits into a long, tracks a decimal
 * exponent, and finally scales the long using the static power-of-ten tables. Empty, malformed,
 * overlong or out-of-range input returns Float.NaN. The position field is shared per instance:
 * each parse resets it, and getPosition reads it afterwards.
 */
package unnamed;

public class FloatParser {
    /**
     * Index of the next unread character. Each parse call resets it, and it stays wherever
     * scanning stopped even when NaN is returned.
     */
    public int position;
    //Caches the preset arrays
    public final static float[] POSITIVE_POWERS_OF_TEN = {
            1.0e0f, 1.0e1f, 1.0e2f, 1.0e3f, 1.0e4f, 1.0e5f,
            1.0e6f, 1.0e7f, 1.0e8f, 1.0e9f, 1.0e10f, 1.0e11f,
            1.0e12f, 1.0e13f, 1.0e14f, 1.0e15f, 1.0e16f, 1.0e17f,
            1.0e18f, 1.0e19f, 1.0e20f, 1.0e21f, 1.0e22f, 1.0e23f,
            1.0e24f, 1.0e25f, 1.0e26f, 1.0e27f, 1.0e28f, 1.0e29f,
            1.0e30f, 1.0e31f, 1.0e32f, 1.0e33f, 1.0e34f, 1.0e35f,
            1.0e36f, 1.0e37f, 1.0e38f};
    /**
     * Indexed by the negated exponent; parse reaches this table only after bringing the exponent
     * up to -38 or above.
     */
    public final static float[] NEGATIVE_POWERS_OF_TEN = {
            1.0e-0f, 1.0e-1f, 1.0e-2f, 1.0e-3f, 1.0e-4f, 1.0e-5f,
            1.0e-6f, 1.0e-7f, 1.0e-8f, 1.0e-9f, 1.0e-10f, 1.0e-11f,
            1.0e-12f, 1.0e-13f, 1.0e-14f, 1.0e-15f, 1.0e-16f, 1.0e-17f,
            1.0e-18f, 1.0e-19f, 1.0e-20f, 1.0e-21f, 1.0e-22f, 1.0e-23f,
            1.0e-24f, 1.0e-25f, 1.0e-26f, 1.0e-27f, 1.0e-28f, 1.0e-29f,
            1.0e-30f, 1.0e-31f, 1.0e-32f, 1.0e-33f, 1.0e-34f, 1.0e-35f,
            1.0e-36f, 1.0e-37f, 1.0e-38f};

    /**
     *
     * @return the position after the successfully parsed token.
     */
    public int getPosition() {
        return position;
    }
    /**
     * end is exclusive; an empty range returns NaN before any character is read.
     */
    public float parse(String sequence, int begin, int end) {
        position = begin;
        if (begin >= end) {
            return Float.NaN;
        }
        boolean positive = true;
        char currentChar = sequence.charAt(position);
        if (currentChar == '+') {
            positive = true;
            position++;
        } else if (currentChar == '-') {
            positive = false;
            position++;
        }
        // Digits start after the sign. This index is used to reject a bare decimal point and to
        // measure where the point sits.
        int startingPosition = position;
        //Scans digits
        boolean firstDecimalMet = false;
        long value = 0L;
        int significantDigits = 0;
        // Zeros seen after a significant digit that are not yet applied to value
        int adjustValue = 0;
        // Zeros seen before the first significant digit
        int leadingZeros = 0;
        // Number of characters before the decimal point, counted from startingPosition.
        int adjustPosition = 0;
        while (position < end) {
            char digit = sequence.charAt(position);
            if (digit == '0') {
                if (significantDigits == 0) {
                    leadingZeros ++;
                } else {
                    adjustValue ++;
                }
            } else if (digit >= '1' && digit <= '9') {
                //Handles significant digits
                significantDigits += adjustValue;
                // Pending zeros are folded into value only once a later nonzero digit shows they
                // are significant. For example, in 1005 two zeros stay pending, then value goes
                // from 1 to 100 before the 5 is added.
                while (adjustValue > 0) {
                    // Checked before each multiplication so value never wraps; more significant
                    // digits than a long can hold give NaN rather than a rounded result.
                    if (value > Long.MAX_VALUE / 10L) {
                        return Float.NaN;
                    }
                    value *= 10;
                    adjustValue--;
                }
                if (value > Long.MAX_VALUE / 10L) {
                    return Float.NaN;
                }
                value = value * 10L + (digit - '0');
                significantDigits ++;
                // Overflow checking
                if (value < 0) {
                    return Float.NaN;
                }
            } else if (digit == '.') {
                // A second decimal point ends the number, and position stays on that point.
                if (firstDecimalMet) {
                    break;
                }
                firstDecimalMet = true;
                adjustPosition = position - startingPosition;
            } else {
                break;
            }
            position ++;
        }
        if (firstDecimalMet) {
            // Rejects input where the only character after the sign is a point, such as "." or
            // "-."; "5." and ".5" pass.
            if (position == (startingPosition + 1)) {
                // Cannot accept token containing only a decimal point
                return Float.NaN;
            }
        }
        // If there is no nonzero digit, an all-zero run such as 000 is treated as a one-digit
        // zero, while having no digits at all, as with "+" or "x", returns NaN.
        if (significantDigits == 0) {
            if (leadingZeros == 0) {
                return Float.NaN;
            } else {
                significantDigits = 1;
            }
        }
        // Without a decimal point, the pending trailing zeros become the exponent: 1200 has value
        // 12 and exponent 2.
        int exponent = adjustValue;
        //Adjustment
        if (firstDecimalMet) {
            // With a point, the exponent is the count of integer-part characters minus leading
            // zeros minus significant digits, and trailing zeros are dropped. For 12.50, value is
            // 125 and adjustPosition is 2, so the exponent is 2 - 0 - 3 = -1. For 0.05 it is 1 - 2
            // - 1 = -2.
            exponent = adjustPosition - leadingZeros - significantDigits;
        }
        if (position < end) {
            char currentChar1 = sequence.charAt(position);
            if (currentChar1 == 'E' || currentChar1 == 'e') {
                position ++;
                // An e at the very end of the range returns NaN rather than being left unconsumed.
                if (position == end) {
                    return Float.NaN;
                }
                char nextChar = sequence.charAt(position);
                boolean positiveOrdinal = true;
                boolean invalidOrdinal = false;
                // A minus sign falls through to the plus case, so both signs are consumed. Any
                // other non-digit moves position back onto the e, so the number ends before it and
                // no exponent is applied.
                switch (nextChar) {
                    case '-': {
                        positiveOrdinal = false;
                    }
                    case '+': {
                        position ++;
                        break;
                    }
                    default: {
                        if (nextChar < '0' || nextChar > '9') {
                            position--;
                            invalidOrdinal = true;
                        }
                        break;
                    }
                }
                if (!invalidOrdinal) {
                    int ordinal = 0;
                    int ordinalStartingPosition = position;
                    while (position < end) {
                        char c = sequence.charAt(position);
                        if (c >= '0' && c <= '9') {
                            if (ordinal > Integer.MAX_VALUE / 10) {
                                return Float.NaN;
                            }
                            ordinal = ordinal * 10 + (c - '0');
                            position ++;
                        } else {
                            break;
                        }
                    }
                    // A sign with no digits after it, such as in 2e+, returns NaN.
                    if (position == ordinalStartingPosition) {
                        // The exponent needs at least one digit
                        return Float.NaN;
                    }
                    // Applies the exponent
                    if (!positiveOrdinal) {
                        exponent -= ordinal;
                    } else {
                        exponent += ordinal;
                    }
                }
            }
        }
        // Overflow checking
        significantDigits += exponent;
        // significantDigits now holds the decimal magnitude, the count of digits left of the
        // point. For 12.50e3 it is 3 + 2 = 5, since the value is 12500. Because significantDigits
        // is at least 1, this bound also keeps a positive exponent at 38 or below, which is within
        // POSITIVE_POWERS_OF_TEN.
        if (significantDigits > 39) {
            return Float.NaN;
        }
        if (significantDigits < -44) {
            return Float.NaN;
        }
        float processedValue = (float) value;
        // A zero skips scaling and keeps its sign, so -0 yields -0.0f.
        if (processedValue == 0.0f) {
            return positive ? processedValue : -processedValue;
        }
        if (exponent > 0) {
            processedValue *= POSITIVE_POWERS_OF_TEN[exponent];
        } else if (exponent < 0) {
            // Exponents below the table's range are raised in steps of 20 by multiplying by 1e-20
            // in double before the table lookup; for example, -43 becomes -23 after one step.
            while (exponent < -38) {
                processedValue = (float) (processedValue * 1.0e-20);
                exponent += 20;
            }
            processedValue *= NEGATIVE_POWERS_OF_TEN[-exponent];
        }
        return positive ? processedValue : -processedValue;
    }
}
