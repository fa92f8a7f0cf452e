/*
 * Holds one quoted content string for a step, read from JSON.
 */
package com.vallenix.android.business.question.data.accessory;

/**
 * 步骤引用accessory
 */
public class StepQuoteAccessory extends Accessory {

    public String content;

}
