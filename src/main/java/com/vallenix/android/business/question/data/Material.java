/*
 * Holds a shared passage's id, text content and accessory array; setters exist for id and content
 * only, so accessories are set on the public field.
 */
package com.vallenix.android.business.question.data;

import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.common.data.BaseData;

/** A shared passage (text with accessories) that several questions refer to. */
public class Material extends BaseData {
    public long id;
    public String content;
    public Accessory[] accessories;

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the array itself, not a copy, so changes made through it show in this material; it
     * is null when nothing was set.
     */
    public Accessory[] getAccessories() {
        return accessories;
    }
}
