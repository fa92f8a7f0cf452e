package com.vallenix.android.module.souti.answer.detail.onlinelesson;

import com.vallenix.android.module.souti.answer.constant.AnswerType;
import com.vallenix.android.module.souti.answer.directory.SoutiAnswerDirectoryActivity;
import com.vallenix.android.router.annotation.Route;

/**
 * An online lesson's answer page (page name onlinecourse.detail): the answer directory of the
 * online lesson given by id.
 */
@Route("/answer/detail/online-lesson")
public class SoutiOnlineLessonDetailActivity extends SoutiAnswerDirectoryActivity {

    public SoutiOnlineLessonDetailActivity() {
        answerType = AnswerType.ONLINE_LESSON;
    }
}
