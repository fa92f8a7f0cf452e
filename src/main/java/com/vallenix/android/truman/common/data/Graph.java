package com.vallenix.android.truman.common.data;

import com.google.gson.JsonElement;

/**
 * One shape drawn on a keynote page. graphType tells the shape (0 line, 1 rectangle, 2 circle,
 * 3 arrow, 4 text box) and graph holds that shape's own fields as JSON; coordinates are fractions
 * of the page's width and height.
 */
public class Graph {
    public String id;
    public int resourceType;
    public int resourceId;
    public int graphType;
    public CommonParam commonParam;
    public JsonElement graph;

    public String getId() {
        return id;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getGraphType() {
        return graphType;
    }

    public void setGraphType(int graphType) {
        this.graphType = graphType;
    }

    public CommonParam getCommonParam() {
        return commonParam;
    }

    public void setCommonParam(CommonParam commonParam) {
        this.commonParam = commonParam;
    }

    public JsonElement getGraph() {
        return graph;
    }

    public void setGraph(JsonElement graph) {
        this.graph = graph;
    }

    /** Colour (RGB in the low 24 bits) and width of the stroke. */
    public static class CommonParam {
        public int lineColor;
        public int lineWidth;

        public int getLineColor() {
            return lineColor;
        }

        public void setLineColor(int lineColor) {
            this.lineColor = lineColor;
        }

        public int getLineWidth() {
            return lineWidth;
        }

        public void setLineWidth(int lineWidth) {
            this.lineWidth = lineWidth;
        }
    }

    public static class Line {
        public float x1;
        public float y1;
        public float x2;
        public float y2;

        public float getX1() {
            return x1;
        }

        public float getY1() {
            return y1;
        }

        public float getX2() {
            return x2;
        }

        public float getY2() {
            return y2;
        }
    }

    /** An arrow from (x1, y1) to its head at (x2, y2). */
    public static class Arrows extends Line {
    }

    public static class Rectangle {
        public float x;
        public float y;
        public float width;
        public float height;

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public float getWidth() {
            return width;
        }

        public float getHeight() {
            return height;
        }
    }

    /** A circle of centre (cx, cy); r is a fraction of the page's width. */
    public static class Circle {
        public float cx;
        public float cy;
        public float r;

        public float getCx() {
            return cx;
        }

        public float getCy() {
            return cy;
        }

        public float getR() {
            return r;
        }
    }

    public static class TextBox {
        public Rectangle rect;
        public String text;

        public Rectangle getRect() {
            return rect;
        }

        public void setRect(Rectangle rect) {
            this.rect = rect;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
