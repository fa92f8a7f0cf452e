/*
 * Holds one smart pen's record: its model, MAC address, last connect time, battery level, display
 * alias, and the chosen stroke thickness and ink colour, each with a default. Equality and hashing
 * use only the MAC address. Two records for the same pen therefore compare equal even when their
 * alias or settings differ.
 */
package com.vallenix.android.smartpen.manager;

import androidx.annotation.Nullable;

import com.vallenix.android.common.data.BaseData;

import unnamed.TypeField;

public class Pen extends BaseData {

    public String model;
    public String macAddress;
    public long latestConnectTime;
    /**
     * Transient, so Java serialization, and serializers that honour the modifier, leave the
     * battery level out.
     */
    public transient int battery;
    public String alias = "示例智慧笔";
    public PenThickness penThickness = PenThickness.NORMAL;
    public PenColor penColor = PenColor.BLACK;

    public static enum PenThickness {
        /**
         * Each thickness pairs a numeric type with a short label and a stroke width.
         */
        THIN(1, "细", 0.3f), NORMAL(2, "中", 0.4f), THICK(3, "粗", 0.5f);

        @TypeField
        public int type;
        public String desc;
        public float width;

        private PenThickness(int type, String desc, float width) {
            this.type = type;
            this.desc = desc;
            this.width = width;
        }
    }

    public static enum PenColor {
        /**
         * Colours are ARGB ints with a full 0xff alpha, so every ink is opaque.
         */
        BLACK(1, 0xff3c464f), RED(2, 0xffff430f), BLUE(3, 0xff3c7cfc);

        @TypeField
        public int type;
        public int color;

        private PenColor(int type, int color) {
            this.type = type;
            this.color = color;
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null || !(obj instanceof Pen)) {
            return false;
        }
        // A pen without a MAC address is equal only to another pen without one; hashCode
        // follows the same rule.
        String other = ((Pen) obj).macAddress;
        return macAddress == null ? other == null : macAddress.equals(other);
    }

    @Override
    public int hashCode() {
        return macAddress == null ? 0 : macAddress.hashCode();
    }
}
