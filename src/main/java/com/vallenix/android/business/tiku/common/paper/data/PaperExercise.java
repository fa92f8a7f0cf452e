package com.vallenix.android.business.tiku.common.paper.data;

import com.vallenix.android.business.question.data.BaseExercise;

/**
 * The user's exercise on a paper, as the server gives it along with the paper.
 */
public class PaperExercise extends BaseExercise {
}
