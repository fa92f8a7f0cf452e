/*
 * Holds a dialog title and a nested holder for one background image string.
 */
package com.vallenix.android.home.dialog.mkds;

import com.vallenix.android.common.data.BaseData;

public class MkdsDialogInfo extends BaseData {
    public class Image extends BaseData {
        public String backgroundImage;
    }
    public String title;
    public Image image;
}
