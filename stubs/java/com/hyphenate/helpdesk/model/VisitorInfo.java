// Stand-in for the Easemob customer-service SDK (kefu-easeui / helpdesk, not served by any registry): messages are kept on this machine.
package com.hyphenate.helpdesk.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** The visitor's card that goes with a message. */
public class VisitorInfo {
    final Map<String, String> fields = new LinkedHashMap<>();

    public VisitorInfo nickName(String value) {
        fields.put("userNickname", value);
        return this;
    }

    public VisitorInfo phone(String value) {
        fields.put("phone", value);
        return this;
    }

    public VisitorInfo email(String value) {
        fields.put("email", value);
        return this;
    }

    public VisitorInfo description(String value) {
        fields.put("description", value);
        return this;
    }

    public String getName() {
        return "visitor";
    }

    public Map<String, String> getContent() {
        return fields;
    }
}
