/*
 * Collects request parameters as name/value pairs in insertion order, converting numbers and
 * booleans with String.valueOf, and exposes them through listParams to ApiForm users; toString
 * prints one "name = value" line per pair inside brackets.
 */
package com.vallenix.android.network.form;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiForm;
import unnamed.NameValuePair;

@Deprecated
public class BaseForm implements ApiForm, Serializable {

    /**
     * A single shared instance; adding to it changes the parameters seen by every user of
     * EMPTY_FORM_INSTANCE.
     */
    public static final EMPTY_FORM EMPTY_FORM_INSTANCE = new EMPTY_FORM();
    public static final class EMPTY_FORM extends BaseForm{}

    /**
     * Duplicate names are allowed; each addParam call appends a new pair.
     */
    public List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

    @Override
    public List<BasicNameValuePair> listParams() {
        return params;
    }

    public void addParam(String key, String value) {
        this.params.add(new BasicNameValuePair(key, value));
    }

    public void addParam(String key, long value) {
        addParam(key, String.valueOf(value));
    }

    /**
     * String.valueOf on a double always includes a decimal part, so 2 becomes "2.0".
     */
    public void addParam(String key, double value) {
        this.params.add(new BasicNameValuePair(key, String.valueOf(value)));
    }

    public void addParam(String key, int value) {
        addParam(key, String.valueOf(value));
    }

    public void addParam(String key, boolean value) {
        addParam(key, String.valueOf(value));
    }

    /**
     * Compares names ignoring case and returns the first match. A missing key returns an empty
     * string, so it looks the same as a key with an empty value.
     */
    public String getParam(String key) {
        if (this.params != null && this.params.size() != 0) {
            for (BasicNameValuePair p : this.params) {
                if(p.getName().equalsIgnoreCase(key)) {
                    return p.getValue();
                }
            }
        }
        return "";
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[\n");
        for (NameValuePair p : this.params) {
            sb.append(p.getName() + " = " + p.getValue() + "\n");
        }
        sb.append("]\n");
        return sb.toString();
    }

}
