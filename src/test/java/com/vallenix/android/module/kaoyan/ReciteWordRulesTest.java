package com.vallenix.android.module.kaoyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.vallenix.android.module.kaoyan.reciteword.data.UserState;
import com.vallenix.android.module.kaoyan.reciteword.study.WordStudyViewModel;
import com.vallenix.android.module.kaoyan.wordbase.data.Word;
import com.vallenix.android.module.kaoyan.wordbase.data.WordWrapper;

import org.junit.Test;

/**
 * The rules the recite-word screens rest on: which states count as having a plan, and how a
 * group's progress counts the words marked too easy.
 */
public class ReciteWordRulesTest {

    static WordWrapper word(int id) {
        WordWrapper wrapper = new WordWrapper();
        wrapper.wordMetaVO = new Word();
        wrapper.wordMetaVO.id = id;
        return wrapper;
    }

    @Test
    public void onlyMinusOneMeansNoPlan() {
        assertFalse(UserState.INSTANCE.isValidState(-1));
        assertTrue(UserState.INSTANCE.isValidState(0));
        assertTrue(UserState.INSTANCE.isValidState(2));
        // A remind time of "-1" means no reminder; any other value is one.
        assertFalse(UserState.INSTANCE.hasRemind("-1"));
        assertTrue(UserState.INSTANCE.hasRemind("21:30"));
    }

    @Test
    public void progressSkipsTheWordsMarkedTooEasy() {
        WordStudyViewModel model = new WordStudyViewModel();
        model.words.add(word(1));
        model.words.add(word(2));
        model.words.add(word(3));
        model.words.add(word(4));
        assertEquals(4, model.getRemainingCount());
        assertEquals(3, model.toUnknownPosition(3));

        model.knownWordIds.add(2);
        // One of four is known: three remain, and the third word is the second still to learn.
        assertEquals(3, model.getRemainingCount());
        assertEquals(2, model.toUnknownPosition(3));
        // Known words after the position do not count.
        model.knownWordIds.add(4);
        assertEquals(2, model.toUnknownPosition(3));
        assertEquals(2, model.getRemainingCount());
    }
}
