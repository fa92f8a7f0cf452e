/*
 * Holds a list of timed lyric lines. Each LrcMeta gives the line text, its time both as an
 * hh:mm:ss string and in milliseconds, an integer type and a key-point flag. The two time fields
 * are separate values and nothing here derives one from the other, so a maintainer must set both
 * together.
 */
package com.vallenix.android.business.question.data.accessory.cet;

import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class LrcAccessory extends Accessory{

    public List<LrcMeta> lrcMetas;

    public List<LrcMeta> getLrcMetas() {
        return lrcMetas;
    }

    public static class LrcMeta extends BaseData{
        /**
         * 歌词内容
         */
        public String lrcLine;
        /**
         * 歌词时间 hh:mm:ss
         */
        public String time;

        /**
         * 歌词时间 毫秒
         */
        public int timeMs;

        /**
         * 歌词类型
         */
        public int type;

        /**
         * 是否是节点
         */
        public boolean keyTime;

        public String getLrcLine() {
            return lrcLine;
        }

        public String getTime() {
            return time;
        }

        public int getTimeMs() {
            return timeMs;
        }

        public int getType() {
            return type;
        }

        public boolean isKeyTime() {
            return keyTime;
        }
    }
}
