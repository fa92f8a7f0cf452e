/*
 * Holds a writing-guidance title and body as two strings with plain getters.
 */
package com.vallenix.android.business.question.data.accessory.cet;

import com.vallenix.android.business.question.data.accessory.Accessory;

public class WritingTemplateAccessory extends Accessory{

    public String title; //写作指导标题
    public String content; //写作指导内容
    public String getContent() {
        return content;
    }
    public String getTitle() {
        return title;
    }

}
