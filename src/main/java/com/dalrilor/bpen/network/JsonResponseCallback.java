package com.dalrilor.bpen.network;

import com.google.gson.JsonObject;

/**
 * Result of a NetworkRequest: the response body as JSON, or a JSON description of the failure.
 */
public interface JsonResponseCallback {
    void onResponse(JsonObject data);

    void onFailure(JsonObject jsonObject);
}
