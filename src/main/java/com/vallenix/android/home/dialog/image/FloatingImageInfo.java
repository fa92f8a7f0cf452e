/*
 * Adds float width and height to the image dialog's background and link fields.
 */
package com.vallenix.android.home.dialog.image;

public class FloatingImageInfo extends ImageDialogInfo {

    public float imageWidth;
    public float imageHeight;
}
