package com.vallenix.android.pickimage;

import java.io.Serializable;
import java.util.List;

/**
 * A named group of images, such as a photo album or the images just picked; the cover is the path
 * of the image that stands for it.
 */
public class Album implements Serializable {
    public String name;
    public String cover;
    public List<Image> images;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }
}
