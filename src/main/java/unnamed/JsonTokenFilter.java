/*
 * A pass-through token filter: every filter method returns this same instance, and includeToken
 * returns includeAll, which is true, so all properties, elements and tokens are kept. Subclasses
 * can override single methods to narrow it. INCLUDE_ALL is a shared instance whose toString names
 * it.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public class JsonTokenFilter {

    public final static JsonTokenFilter INCLUDE_ALL = new JsonTokenFilter();

    public JsonTokenFilter() {
    }

    public boolean includeAll() { return true; }

    public JsonTokenFilter filterStartArray() { return this; }

    public JsonTokenFilter filterStartObject() { return this; }

    public JsonTokenFilter includeProperty(String name) { return this; }

    public JsonTokenFilter includeElement(int index) { return this; }

    public JsonTokenFilter filterIndex(int index) { return this; }
    public boolean includeToken(JsonParser p) throws IOException { return this.includeAll(); }
    public void resetState() {}

    @Override
    public String toString() {
        if (this == INCLUDE_ALL) {
            return "TokenFilter.INCLUDE_ALL";
        }
        return super.toString();
    }
}
