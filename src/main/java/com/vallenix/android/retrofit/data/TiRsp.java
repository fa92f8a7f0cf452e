/*
 * Extends BaseRsp with a content length value, stored as a plain long field with a getter and
 * setter.
 */
package com.vallenix.android.retrofit.data;

public class TiRsp<T> extends BaseRsp<T> {

    public long contentLength;

    public TiRsp() {
    }


    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

}
