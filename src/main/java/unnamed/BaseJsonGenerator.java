/*
 * Shared base for JSON generators that keeps escaping and field-name quoting settings in step with
 * the feature bitmask. The constructor derives the escape table, the highest unescaped character
 * and the unquoted-names flag from the initial features. disable, overrideStdFeatures,
 * setCharacterEscapes and setHighestNonEscapedChar later update those same fields. writeSeparator
 * turns a numeric write status into the matching pretty-printer call.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.io.CharacterEscapes;
import com.fasterxml.jackson.core.util.DefaultPrettyPrinter;

import java.io.IOException;

public abstract class BaseJsonGenerator extends JsonGeneratorBase {
    /**
     * Default 7-bit escape table, used until custom CharacterEscapes are set and restored when
     * they are cleared.
     */
    public static final int[] DEFAULT_ESCAPES = CharEscapeTables.get7BitOutputEscapes();
    public CharacterEscapes _characterEscapes;
    public int[] _outputEscapes;
    public final IoContext _ioContext;
    public SerializableText _rootValueSeparator;
    public int _maximumNonEscapedChar;
    public boolean _cfgUnqNames;

    public BaseJsonGenerator(IoContext ioContext, int i, JsonCodec codec) {
        super(i, codec);
        this._outputEscapes = DEFAULT_ESCAPES;
        this._rootValueSeparator = DefaultPrettyPrinter.DEFAULT_ROOT_VALUE_SEPARATOR;
        this._ioContext = ioContext;
        // With ESCAPE_NON_ASCII on, the limit becomes 127; otherwise the field is left at its
        // default of 0.
        if (Feature.ESCAPE_NON_ASCII.enabledIn(i)) {
            this._maximumNonEscapedChar = 127;
        }
        // Field names are written unquoted exactly when QUOTE_FIELD_NAMES is off in the initial
        // mask.
        this._cfgUnqNames = !Feature.QUOTE_FIELD_NAMES.enabledIn(i);
    }

    @Override
    public JsonGenerator setRootValueSeparator(SerializableText separator) {
        this._rootValueSeparator = separator;
        return this;
    }

    // Lets the pretty printer write the separator that belongs to the given write status
    public void writeSeparator(String str, int i) throws IOException {
        // Status 0 calls beforeArrayValues or beforeObjectEntries depending on the current
        // context, and does nothing in any other context. Statuses 1, 2 and 3 call the
        // array-value, field-value and root-value separators. Status 5 reports a missing field
        // name, and any other code, including 4, goes to _throwInternal.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i == 5) {
                            reportCantWriteFieldName(str);
                            return;
                        } else {
                            _throwInternal();
                            return;
                        }
                    }
                    _cfgPrettyPrinter.writeRootValueSeparator(this);
                    return;
                }
                _cfgPrettyPrinter.writeObjectFieldValueSeparator(this);
                return;
            }
            _cfgPrettyPrinter.writeArrayValueSeparator(this);
            return;
        }
        if (_writeContext.inArray()) {
            _cfgPrettyPrinter.beforeArrayValues(this);
        } else if (_writeContext.inObject()) {
            _cfgPrettyPrinter.beforeObjectEntries(this);
        }
    }

    @Override
    public JsonGenerator disable(Feature feature) {
        super.disable(feature);
        // Turning quoting off also sets the cached flag, so later field names are written without
        // quotes.
        if (feature == Feature.QUOTE_FIELD_NAMES) {
            this._cfgUnqNames = true;
        }
        return this;
    }

    @Override
    public final void writeStringField(String str, String str2) throws IOException {
        writeFieldName(str);
        writeString(str2);
    }

    @Override
    public JsonGenerator setCharacterEscapes(CharacterEscapes characterEscapes) {
        this._characterEscapes = characterEscapes;
        // A null argument restores the default 7-bit table instead of leaving the table unset.
        if (characterEscapes == null) {
            this._outputEscapes = DEFAULT_ESCAPES;
        } else {
            this._outputEscapes = characterEscapes.getEscapeCodesForAscii();
        }
        return this;
    }

    @Override
    public void overrideStdFeatures(int i, int i2) {
        super.overrideStdFeatures(i, i2);
        // The second argument selects which features change, so the flag is recomputed only when
        // the QUOTE_FIELD_NAMES bit is in it. For example, values with that bit clear and a mask
        // with it set turn unquoted names on.
        if ((i2 & Feature.QUOTE_FIELD_NAMES.getMask()) != 0) {
            this._cfgUnqNames = !Feature.QUOTE_FIELD_NAMES.enabledIn(i);
        }
    }

    @Override
    public JsonGenerator setHighestNonEscapedChar(int i) {
        // Negative limits are clamped to 0.
        if (i < 0) {
            i = 0;
        }
        this._maximumNonEscapedChar = i;
        return this;
    }

    public void reportCantWriteFieldName(String str) throws IOException {
        // The message names the attempted action and the current write context's description.
        _reportError(String.format("Can not %s, expecting field name (context: %s)", str, _writeContext.typeDesc()));
    }
}
