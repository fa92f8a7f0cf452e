/*
 * Holds a named UI interaction with optional extra key-value data for tracking.
 */
package com.vallenix.android.tracker.view;

import java.util.Map;

//UI事件
public class ViewEvent {
    public String name;
    /**
     * Null when built with the two-argument constructor.
     */
    public Map<String, Object> extras;

    public ViewEvent(String name, EventType type) {
        this(name, type, null);
    }

    public ViewEvent(String name, EventType type, Map<String, Object> extras) {
        this.name =name;
        this.extras = extras;
    }

    public enum EventType {
        /**
         * Each kind carries a fixed numeric code from 1 to 4.
         */
        CLICK(1),LONG_CLICK(2),SLIDE(3),SCROLL(4);
        public int type;
        EventType(int type){
            this.type = type;
        }
    }
}
