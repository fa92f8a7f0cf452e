/*
 * Wraps one string naming where a question comes from, read through getSource.
 */
package com.vallenix.android.business.question.data.accessory.cet;

import com.vallenix.android.business.question.data.accessory.Accessory;

public class SourceAccessory extends Accessory{

    /**
     * 来源
     */
    public String source;

    public String getSource() {
        return source;
    }
}
