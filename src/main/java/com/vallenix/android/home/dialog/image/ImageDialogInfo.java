/*
 * Carries a background image string and a link string for an image dialog.
 */
package com.vallenix.android.home.dialog.image;

import com.vallenix.android.common.data.BaseData;

public class ImageDialogInfo extends BaseData {
    public String backgroundImage;
    public String link;
}
