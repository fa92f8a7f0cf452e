// Stand-in for the Tencent IM SDK (imsdk, not served by any registry): keeps conversations, groups and messages in memory on this machine.
package com.tencent.imsdk;

import java.io.File;
import java.util.ArrayList;

public class TIMImageElem extends TIMElem {
    private String path = "";
    private int level;
    private final ArrayList<TIMImage> imageList = new ArrayList<>();

    public TIMImageElem() {
        type = TIMElemType.Image;
    }

    public String getPath() {
        return path;
    }

    /** Sending an image: the local file stands for every size. */
    public void setPath(String path) {
        this.path = path == null ? "" : path;
        imageList.clear();
        for (TIMImageType t : new TIMImageType[]{TIMImageType.Original, TIMImageType.Thumb, TIMImageType.Large}) {
            TIMImage image = new TIMImage();
            image.type = t;
            image.url = this.path;
            image.uuid = Integer.toHexString(this.path.hashCode());
            image.size = new File(this.path).length();
            imageList.add(image);
        }
    }

    public ArrayList<TIMImage> getImageList() {
        return imageList;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
