/*
 * Base screen for word-question pages: it uses the shared question layout, makes the window
 * immersive with a light status bar, finds the title bar and then calls loadQuestion, which each
 * subclass implements to fetch and show its first question.
 */
package com.vallenix.android.module.kaoyan.reciteword.question.base;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.router.annotation.PathVariable;

import unnamed.WindowUtils;

public abstract class WordQuestionActivity<T extends BaseWordQuestion>
        extends BaseActivity
        implements WordQuestionBaseFragment.AnswerCallback<T> {

    @PathVariable
    public String tiCourse;
    public TitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.kaoyan_reciteword_question_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.applyImmersiveMode(getWindow());
        WindowUtils.setStatusBarColor(getWindow(), 0);
        WindowUtils.setLightStatusBar(getWindow());

        // Must run before loadQuestion, since subclasses update titleBar while showing questions.
        titleBar = findViewById(R.id.title_bar);
        loadQuestion();
    }

    public abstract void loadQuestion();

}
