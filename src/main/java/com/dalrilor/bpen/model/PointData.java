/*
 * Serializable point record whose line width is derived from pressure through
 * CommonUtils.getLineWidth. The full constructor and setPress keep linewidth in step with press,
 * while the other setters leave it alone.
 */
package com.dalrilor.bpen.model;

import com.dalrilor.bpen.common.CommonUtils;

import java.io.Serializable;

public class PointData implements Serializable{

    public int paper_type;//试卷种类
    public long page_id;//试卷的id
    public float x, y;//x y坐标
    public int press;//压力
    public boolean stroke_start;
    public  int time_stamp;//时间戳
    public  boolean is_last;//是否结束
    /**
     * Derived rather than set independently; writing the public press field directly leaves it
     * stale until setLinewidth is called.
     */
    public  float linewidth;


    public PointData() {
    }

    public PointData(int paper_type, long page_id, float x_, float y_, int k, boolean s, int ts, boolean l) {
        this.paper_type = paper_type;
        this.page_id = page_id;

        x = x_;
        y = y_;

        press = k;
        stroke_start = s;
        time_stamp = ts;
        is_last = l;
        
        // Runs last so that getLineWidth sees the press value just assigned.
        setLinewidth();
    }
    
    /**
     * Sets only is_last; press, ids, coordinates and linewidth stay at their default of 0, and
     * linewidth is not computed.
     */
    public PointData(boolean l) {
        is_last = l;
        
    }

    public long getPage_id() {
        return page_id;
    }

    public int getPaper_type() {
        return paper_type;
    }

    public int getPress() {
        return press;
    }

    public int getTime_stamp() {
        return time_stamp;
    }

    public float get_x() {
        return x;
    }

    public float get_y() {
        return y;
    }

    public float getlinewidth() {
		return linewidth;
	}

	public boolean isIs_last() {
        return is_last;
    }

    public boolean isStroke_start() {
        return stroke_start;
    }

    public void setIs_last(boolean is_last) {
        this.is_last = is_last;
    }

    /**
     * Recomputes the width from the current press, for use after press is changed through the
     * field rather than through setPress.
     */
    public void setLinewidth() {
    	this.linewidth = CommonUtils.getLineWidth(press);
	}
    
    
    public void setPage_id(long page_id) {
        this.page_id = page_id;
    }

    public void setPaper_type(int paper_type) {
        this.paper_type = paper_type;
    }

    public void setPress(int press) {
        this.press = press;
        setLinewidth();
    }

    public void setStroke_start(boolean stroke_start) {
        this.stroke_start = stroke_start;
    }

    public void setTime_stamp(int time_stamp) {
        this.time_stamp = time_stamp;
    }


    public void setX(float x_) {
        x = x_;
    }

    public void setY(float y_) {
        y = y_;
    }
}
