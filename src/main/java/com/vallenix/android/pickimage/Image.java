package com.vallenix.android.pickimage;

import java.io.Serializable;

/**
 * A picked or shown image: a local file path or a URL, and its place in a list.
 */
public class Image implements Serializable {
    public String path;
    public int index;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
