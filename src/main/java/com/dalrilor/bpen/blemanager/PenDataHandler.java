/*
 * Turns one notification packet from the pen into point objects for the delegate. A packet is a
 * 2-byte header followed by 5-byte points. When the first point's press value is a function code,
 * the header points are stripped, the remembered page and paper type are updated, and a short
 * command-0x0E frame may be echoed to the callback. The remaining points are filtered and passed
 * on as one list. pageId, paperType and lastSendTime persist between calls, so the echo throttling
 * depends on packets reaching the same instance in order.
 */
package com.dalrilor.bpen.blemanager;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.dalrilor.bpen.parser.PointParser;
import com.dalrilor.bpen.callback.PenDataCallback;
import com.dalrilor.bpen.common.Constants;
import com.dalrilor.bpen.delegate.BlueDelegate;
import com.dalrilor.bpen.model.PointData;

import java.util.ArrayList;
import java.util.List;

public class PenDataHandler {
    /**
     * Last page and paper type seen. They change only when a header point carries a page id above
     * 0, and they are compared against their old values to decide whether to echo.
     */
    public long pageId;
    public int paperType;
    public BlueDelegate delegate;
    public PenDataCallback callback;
    /**
     * Starting at -1 makes the first header of a session always pass the 500 ms test.
     */
    public long lastSendTime=-1;

    public PenDataHandler(Context context, PenDataCallback callback, BlueDelegate delegate) {
        this.callback = callback;
        this.delegate = delegate;

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void handleData(byte[] gattCharacteristics) {
        List<PointData> datas = new ArrayList<>();
        long currentTimeStamp = System.currentTimeMillis()/1000;
        // Points start at offset 2 and each needs all 5 bytes. A 12-byte packet yields offsets 2
        // and 7; a third point would start at 12. At least one point is needed, because the first
        // point is read unconditionally.
        for (int i = 2; i <= gattCharacteristics.length -5; i += 5) {
            PointData pointData = PointParser.parse(gattCharacteristics,i);
            datas.add(pointData);
        }
        //If the first point is the high 32 bits of the page number, omit the first point and the second point
        long firstPoint = datas.get(0).getPress();
        if (Constants.FUNC_PAGE_NUM_HIGH_32BITS == firstPoint){
            long tempppageId = this.pageId;
            long temppapaerType = this.paperType;
            // The page id is read from the second point, so this branch needs at least two points.
            // Both header points are removed whether or not the page changed.
            if (datas.get(1).getPage_id()>0){
                this.pageId = datas.get(1).getPage_id();
                this.paperType = datas.get(1).getPaper_type();
            }
            datas.remove(0);
            datas.remove(0);
            //Send page data when the page or paper type changed, or more than 500 ms after the last send
            if (this.pageId!=tempppageId ||this.paperType!=temppapaerType ||System.currentTimeMillis()-lastSendTime>500){
                // The echo frame is the packet's byte 0, then command 0x0E, then the 10 raw bytes
                // of the two header points.
                byte[] datasend = new byte[12];
                datasend[0] = gattCharacteristics[0];
                datasend[1] = ((byte) 0x0E);
                System.arraycopy(gattCharacteristics, 2, datasend, 2, 10);
                lastSendTime = System.currentTimeMillis();
                callback.onPenData(datasend);
            }

            //The first point carries paper type and page, omit it
        }else if (firstPoint>=Constants.FUNC_PAPER_TYPE_MIN && firstPoint<=Constants.FUNC_PAPER_TYPE_MAX){
            long tempppageId = this.pageId;
            long temppapaerType = this.paperType;
            if (datas.get(0).getPage_id()>0){
                this.pageId = datas.get(0).getPage_id();
                this.paperType = datas.get(0).getPaper_type();
            }
            datas.remove(0);
            if (this.pageId!=tempppageId ||this.paperType!=temppapaerType ||System.currentTimeMillis()-lastSendTime>500) {
                lastSendTime = System.currentTimeMillis();
                // Same echo layout, but with the single 5-byte header point.
                byte[] datasend = new byte[7];
                datasend[0] = gattCharacteristics[0];
                datasend[1] = ((byte) 0x0E);
                System.arraycopy(gattCharacteristics, 2, datasend, 2, 5);
                callback.onPenData(datasend);
            }
        }

        List<PointData> pointDataList = new ArrayList<>();
        for (int i = 0;i<datas.size();i++){
            PointData pointData =null;
            // Press values from FUNC_RESERVE_START (28) up are copied as full points. Lower codes
            // are kept only as a bare is_last marker, and are dropped otherwise.
            if (datas.get(i).getPress() >= Constants.FUNC_RESERVE_START){
                pointData = new PointData(datas.get(i).getPaper_type(),
                        datas.get(i).getPage_id(),
                        datas.get(i).get_x(),
                        datas.get(i).get_y(),
                        datas.get(i).getPress(),
                        datas.get(i).isStroke_start(),
                        datas.get(i).getTime_stamp(),
                        datas.get(i).isIs_last()
                );
            }else if (datas.get(i).isIs_last()){
                pointData = new PointData(datas.get(i).isIs_last());
            }else {
                continue;
            }
            pointDataList.add(pointData);
        }
        // Called for every packet, even when filtering leaves the list empty.
        delegate.notifyRealTimePointData(pointDataList);
    }
}
