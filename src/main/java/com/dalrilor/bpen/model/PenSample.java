/*
 * Mutable holder for one pen sample: paper type, page id, integer coordinates, pressure,
 * stroke-start and end flags, and an int timestamp, with nothing beyond field access.
 */
package com.dalrilor.bpen.model;

public class PenSample {

	public int paperType;//试卷种类
	public long pageId;//试卷的id
	public int x;
	public int y;
	public int press;//压力
	public boolean strokeStart;
	public int timeStamp;//时间戳
	public boolean isLast;//是否结束
	
	/**
	 * Leaves every field at its default (0, 0L, false) for callers that fill it in through the
	 * setters or the public fields.
	 */
	public PenSample() {
		super();
	}

	public PenSample(int paperType, long pageId, int x, int y, int press,
			boolean strokeStart, int timeStamp, boolean isLast) {
		super();
		this.paperType = paperType;
		this.pageId = pageId;
		this.x = x;
		this.y = y;
		this.press = press;
		this.strokeStart = strokeStart;
		this.timeStamp = timeStamp;
		this.isLast = isLast;
	}

	public long getPageId() {
		return pageId;
	}

	public void setPageId(long pageId) {
		this.pageId = pageId;
	}

	public int getPaperType() {
		return paperType;
	}

	public void setPaperType(int paperType) {
		this.paperType = paperType;
	}
    
	public boolean isStrokeStart() {
		return strokeStart;
	}
	
	

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getPress() {
		return press;
	}

	public int getTimeStamp() {
		return timeStamp;
	}

	/**
	 * isLast has no setter here; it changes only through the full constructor or by assigning the
	 * public field.
	 */
	public boolean isLast() {
		return isLast;
	}

	public void setStrokeStart(boolean strokeStart) {
		this.strokeStart = strokeStart;
	}

	public void setPress(int press) {
		this.press = press;
	}

	public void setTimeStamp(int timeStamp) {
		this.timeStamp = timeStamp;
	}

}
