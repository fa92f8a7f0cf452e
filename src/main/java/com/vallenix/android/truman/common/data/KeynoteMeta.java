/*
 * Holds stored metadata for one keynote: a numeric id, a string resource id, image size, length,
 * page count and creation time.
 */
package com.vallenix.android.truman.common.data;

/**
 * No constructor is declared, so a new instance starts with zeros and a null resourceId until
 * setters or deserialization fill it.
 */
public class KeynoteMeta {
    public int id;
    /**
     * Kept as a String, unlike the int id, so the two ids are not interchangeable.
     */
    public String resourceId;
    public long imageSize;
    public long length;
    public int pageCount;
    public long createdTime;

    public long getCreatedTime() {
        return createdTime;
    }

    public int getId() {
        return id;
    }

    public long getImageSize() {
        return imageSize;
    }

    public long getLength() {
        return length;
    }

    public int getPageCount() {
        return pageCount;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageSize(long imageSize) {
        this.imageSize = imageSize;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
