/*
 * Describes one paper type by copying its width and height out of BijiListType.__paper_size when
 * it is built.
 */
package com.dalrilor.bpen.model;

import com.dalrilor.bpen.common.BijiListType;

public class Paper {

    public int papertype; //试卷种类
    public float width;
    public float height; //试卷的宽和高

    public Paper(int type) {
        // The type is used directly as an array index, so an out-of-range value throws; the floats
        // are copied, so the setters never alter the table.
        float wh[] = BijiListType.__paper_size[type]; //得到纸张相应的宽和高
        width = wh[0];
        height = wh[1];
        papertype = type;
    }

    public float getHeight() {
        return height;
    }

    public int getPapertype() {
        return papertype;
    }

    public float getWidth() {
        return width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setPapertype(int papertype) {
        this.papertype = papertype;
    }

    public void setWidth(float width) {
        this.width = width;
    }



}
