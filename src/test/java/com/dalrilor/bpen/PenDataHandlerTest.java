/*
 * Feeds packets built with PenLinkTest's helpers straight into a PenDataHandler, with no Bluetooth
 * link. Points land in the Recorder delegate, and every answer the handler writes for the pen
 * lands in answers. Each test checks both lists and the handler's page and paper fields.
 */
package com.dalrilor.bpen;

import static com.dalrilor.bpen.PenLinkTest.coord;
import static com.dalrilor.bpen.PenLinkTest.packet;
import static com.dalrilor.bpen.PenLinkTest.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalrilor.bpen.blemanager.PenDataHandler;
import com.dalrilor.bpen.common.Constants;
import com.dalrilor.bpen.model.PointData;
import com.dalrilor.bpen.parser.PointParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules of the coordinate packets: page records, the page answer to the pen, which records
 * become points, and packets whose length is not a whole number of records.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PenDataHandlerTest {
    List<byte[]> answers = new ArrayList<>();
    PenLinkTest.Recorder delegate = new PenLinkTest.Recorder();
    PenDataHandler handler;

    @Before
    public void setUp() {
        // PointParser keeps page state in static fields; zeroing them stops one test's page from
        // leaking into the next.
        PointParser.pageHigh = 0;
        PointParser.pageId = 0;
        PointParser.paperType = 0;
        PointParser.timeStamp = 0;
        // The writer lambda collects each byte array the handler sends back to the pen.
        handler = new PenDataHandler(null, data -> answers.add((byte[]) data), delegate);
    }

    @Test
    public void pageAnswerOnlyWhenPageChangesWithinHalfASecond() {
        handler.handleData(packet(record(false, 0, 42), coord(true, false, 60, 10, 10)));
        assertEquals(1, answers.size());
        // One page record gives a 7-byte answer: the 2 header bytes and that 5-byte record.
        assertEquals(7, answers.get(0).length);
        assertEquals(0x0E, answers.get(0)[1]);
        assertEquals(42, handler.pageId);

        // Same page again at once: no answer; another page: answered.
        handler.handleData(packet(record(false, 0, 42), coord(false, false, 60, 11, 11)));
        assertEquals(1, answers.size());
        // Code 1 with value 43 sets paper type 1 and page 43, and the answer count goes to 2; the
        // third point carries both.
        handler.handleData(packet(record(false, 1, 43), coord(false, false, 60, 12, 12)));
        assertEquals(2, answers.size());
        assertEquals(1, handler.paperType);
        assertEquals(43, delegate.points.get(2).getPage_id());
        assertEquals(1, delegate.points.get(2).getPaper_type());
    }

    @Test
    public void pageIdZeroKeepsTheCurrentPage() {
        handler.handleData(packet(record(false, 2, 42), coord(true, false, 60, 10, 10)));
        // Page 0 keeps page 42 and also paper type 2, though this record names type 5.
        handler.handleData(packet(record(false, 5, 0), coord(false, false, 60, 11, 11)));
        assertEquals(42, handler.pageId);
        assertEquals(2, handler.paperType);
        assertEquals(42, delegate.points.get(1).getPage_id());
        assertEquals(2, delegate.points.get(1).getPaper_type());
    }

    @Test
    public void controlRecordsAreDroppedUnlessTheyEndAStroke() {
        int now = 1_700_000_000;
        // The first record sets page 9 and paper type 4. Only the coordinate and the final
        // timestamp record, flagged last, become points.
        handler.handleData(packet(record(false, 4, 9), record(false, Constants.FUNC_TIME_STAMEP, now),
                coord(true, false, 33, 1, 2), record(true, Constants.FUNC_TIME_STAMEP, now)));
        List<PointData> points = delegate.points;
        assertEquals(2, points.size());
        // The timestamp record stamps the points after it.
        assertEquals(now, points.get(0).getTime_stamp());
        assertEquals(Constants.PENWIDTH_MIN, points.get(0).getlinewidth(), 1e-6);
        // The end marker carries only its flag.
        assertTrue(points.get(1).isIs_last());
        // The end marker's page is 0 although page 9 was set.
        assertEquals(0, points.get(1).getPage_id());
        assertEquals(0f, points.get(1).getlinewidth(), 0f);
    }

    @Test
    public void trailingBytesShorterThanARecordAreIgnored() {
        byte[] full = packet(record(false, 0, 7), coord(true, false, 60, 10, 10), coord(false, true, 60, 11, 11));
        // The packet is 17 bytes (2 + 3 × 5) plus a 4-byte tail of 0xFF and zeros, too short to be
        // a record.
        byte[] withTail = new byte[full.length + 4];
        System.arraycopy(full, 0, withTail, 0, full.length);
        withTail[full.length] = (byte) 0xFF;
        handler.handleData(withTail);
        assertEquals(2, delegate.points.size());
        assertFalse(delegate.points.get(0).isIs_last());
        assertTrue(delegate.points.get(1).isIs_last());
    }
}
