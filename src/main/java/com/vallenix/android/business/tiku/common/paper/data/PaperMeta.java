package com.vallenix.android.business.tiku.common.paper.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The figures the server gives along with a paper; lists show its difficulty.
 */
public class PaperMeta extends BaseData {
    public double difficulty;

    public double getDifficulty() {
        return difficulty;
    }
}
