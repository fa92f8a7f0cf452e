/*
 * Adds a tips string, keypointTips, with a getter and a setter, to the Keypoint fields it
 * inherits.
 */
package com.vallenix.android.business.kaoyan.common.model;

import com.vallenix.android.business.question.data.Keypoint;

public class KYKeypoint extends Keypoint {
    public String keypointTips;

    public String getKeypointTips() {
        return keypointTips;
    }

    public void setKeypointTips(String keypointTips) {
        this.keypointTips = keypointTips;
    }
}
