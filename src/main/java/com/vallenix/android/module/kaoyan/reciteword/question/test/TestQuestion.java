package com.vallenix.android.module.kaoyan.reciteword.question.test;

import com.vallenix.android.module.kaoyan.reciteword.question.base.BaseWordQuestion;

import java.io.Serializable;

/**
 * One question of a word test (recitation/test/start and recitation/test/answer).
 */
public class TestQuestion extends BaseWordQuestion implements Serializable {
}
