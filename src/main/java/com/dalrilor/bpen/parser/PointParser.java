package com.dalrilor.bpen.parser;

import com.dalrilor.bpen.common.Constants;
import com.dalrilor.bpen.model.PointData;

/**
 * Decodes one 5-byte point record of the pen's coordinate packets.
 *
 * Byte 0: bit 7 is the end-of-stroke flag, bits 0-6 the press code (see Constants: 0-25 paper
 * type, 26 high page bits, 27 timestamp, 28-31 reserved, 32 and up pressure). Bytes 1-4, big
 * endian: for a coordinate, bit 15 of bytes 1-2 marks a stroke start and the other 15 bits are x,
 * bytes 3-4 are y, both in dots of DOT_SPACE mm; for the other codes they are one 32-bit value
 * (low page bits, high page bits, seconds).
 *
 * Page, paper and time records set the context that the coordinates after them are stamped with;
 * high page bits apply to the next paper record only.
 */
public class PointParser {
    public static long pageHigh;
    public static long pageId;
    public static int paperType;
    public static int timeStamp;

    public static PointData parse(byte[] data, int offset) {
        int code = data[offset] & 0x7F;
        boolean isLast = (data[offset] & 0x80) != 0;
        long value = ((data[offset + 1] & 0xFFL) << 24) | ((data[offset + 2] & 0xFFL) << 16)
                | ((data[offset + 3] & 0xFFL) << 8) | (data[offset + 4] & 0xFFL);

        PointData point = new PointData();
        point.press = code;
        point.is_last = isLast;
        if (code <= Constants.FUNC_PAPER_TYPE_MAX) {
            long id = (pageHigh << 32) | value;
            pageHigh = 0;
            // A page id of 0 keeps the current page, as PenDataHandler does.
            if (id > 0) {
                paperType = code;
                pageId = id;
            }
            point.paper_type = code;
            point.page_id = id;
        } else if (code == Constants.FUNC_PAGE_NUM_HIGH_32BITS) {
            pageHigh = value;
            point.page_id = value << 32;
        } else if (code == Constants.FUNC_TIME_STAMEP) {
            timeStamp = (int) value;
            point.time_stamp = timeStamp;
        } else {
            int rawX = (int) (value >>> 16) & 0x7FFF;
            int rawY = (int) value & 0xFFFF;
            point.stroke_start = ((value >>> 31) & 1) != 0;
            point.x = rawX * Constants.DOT_SPACE;
            point.y = rawY * Constants.DOT_SPACE;
            point.paper_type = paperType;
            point.page_id = pageId;
            point.time_stamp = timeStamp;
            point.setLinewidth();
        }
        return point;
    }
}
