package com.vallenix.android.common.data;

import java.io.Serializable;

import unnamed.JsonUtils2;

/**
 * Base of the app's data classes: they read and write themselves as JSON with the app's Gson.
 */
public class BaseData implements Serializable {

    public String writeJson() {
        return JsonUtils2.toJson(this);
    }

    /**
     * Whether the parsed data holds what its users need; subclasses narrow this.
     */
    public boolean isValid() {
        return true;
    }

    @Override
    public String toString() {
        return writeJson();
    }
}
