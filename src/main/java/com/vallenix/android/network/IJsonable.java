package com.vallenix.android.network;

/**
 * Something that writes itself as JSON, to be kept (e.g. in an intent or preferences) and read
 * back by its own class.
 */
public interface IJsonable {

    String writeJson();
}
