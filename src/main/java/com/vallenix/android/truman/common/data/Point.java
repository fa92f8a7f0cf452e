package com.vallenix.android.truman.common.data;

/**
 * A stroke point, in fractions of the page's width and height.
 */
public class Point {
    public float x;
    public float y;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
