/*
 * Holds one fixed name and value for a form; both fields are final, and neither is checked for
 * null.
 */
package com.vallenix.android.network.form;

import java.io.Serializable;

import unnamed.NameValuePair;

/**
 * One name and value of a {@link BaseForm}.
 */
public class BasicNameValuePair implements NameValuePair, Serializable {

    public final String name;
    public final String value;

    public BasicNameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Prints as name=value with no encoding, so a null part shows as the text null, e.g.
        // name=null.
        return name + "=" + value;
    }
}
