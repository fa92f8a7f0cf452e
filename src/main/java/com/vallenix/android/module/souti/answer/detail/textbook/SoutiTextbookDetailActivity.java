package com.vallenix.android.module.souti.answer.detail.textbook;

import com.vallenix.android.module.souti.answer.constant.AnswerType;
import com.vallenix.android.module.souti.answer.directory.SoutiAnswerDirectoryActivity;
import com.vallenix.android.router.annotation.Route;

/**
 * A textbook's answer page (page name textbook.detail): the answer directory of the textbook given
 * by id.
 */
@Route("/answer/detail/text-book")
public class SoutiTextbookDetailActivity extends SoutiAnswerDirectoryActivity {

    public SoutiTextbookDetailActivity() {
        answerType = AnswerType.TEXTBOOK;
    }
}
