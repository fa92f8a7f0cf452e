/*
 * Carries one drawn stroke: its page, line width and width ratio, colour, stroke type, the
 * resource it belongs to, and its points. It is a plain data holder with an empty constructor and
 * a full one; no method checks or converts any value.
 */
package com.vallenix.android.truman.common.data;

public class Stroke {
    /**
     * Plain int codes; nothing in this class checks strokeType against them.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_MARK = 1;
    public static final int TYPE_ERASER = 2;

    public int pageNum;
    public int lineWidth;
    /**
     * Stored alongside lineWidth; the class keeps no relation between the two.
     */
    public double lineWidthRatio;
    public int lineColor;
    public int strokeType;
    public int resourceType;
    public int resourceId;
    /**
     * The constructor and setPoints keep the array reference passed in, and getPoints hands back
     * that same array, so a change made through any holder is seen by all of them.
     */
    public Point[] points;

    /**
     * Leaves every number at 0 and points null.
     */
    public Stroke() {
    }

    public Stroke(int pageNum, int lineWidth, double lineWidthRatio,
                  int lineColor, int strokeType, int resourceType,
                  int resourceId, Point[] points) {
        this.pageNum = pageNum;
        this.lineWidth = lineWidth;
        this.lineWidthRatio = lineWidthRatio;
        this.lineColor = lineColor;
        this.strokeType = strokeType;
        this.resourceType = resourceType;
        this.resourceId = resourceId;
        this.points = points;
    }

    public int getLineColor() {
        return lineColor;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public double getLineWidthRatio() {
        return lineWidthRatio;
    }

    public int getPageNum() {
        return pageNum;
    }

    public Point[] getPoints() {
        return points;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getResourceType() {
        return resourceType;
    }

    public int getStrokeType() {
        return strokeType;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLineWidthRatio(double lineWidthRatio) {
        this.lineWidthRatio = lineWidthRatio;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPoints(Point[] points) {
        this.points = points;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setStrokeType(int strokeType) {
        this.strokeType = strokeType;
    }
}
