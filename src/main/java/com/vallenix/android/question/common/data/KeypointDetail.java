/*
 * Plain data holder that pairs a Keypoint with an int frequency and an array of Keypoints. Getters
 * and setters read and write the same public fields, and each field is zero or null until it is
 * set.
 */
package com.vallenix.android.question.common.data;

import com.vallenix.android.business.question.data.Keypoint;
import com.vallenix.android.common.data.BaseData;

public class KeypointDetail extends BaseData {
    public int frequency;
    public Keypoint keypoint;
    /**
     * The setter and getter pass the array reference through unchanged, so the caller and this
     * object share the same array.
     */
    public Keypoint[] path;


    public KeypointDetail() {
    }

    public int getFrequency() {
        return frequency;
    }

    public Keypoint getKeypoint() {
        return keypoint;
    }

    public Keypoint[] getPath() {
        return path;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setKeypoint(Keypoint keypoint) {
        this.keypoint = keypoint;
    }

    public void setPath(Keypoint[] path) {
        this.path = path;
    }
}
