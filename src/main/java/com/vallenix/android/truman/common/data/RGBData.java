/*
 * Pairs a Bitmap with a rotation value. The constructor stores the bitmap reference as given.
 */
package com.vallenix.android.truman.common.data;

import android.graphics.Bitmap;

public class RGBData {
    public int rotation;
    public Bitmap bitmap;

    public RGBData(int rotation, Bitmap bitmap) {
        this.rotation = rotation;
        this.bitmap = bitmap;
    }
}
