/*
 * Serializable holders for a reciting session. AllWords carries the word list, how many words of
 * the current list are done, and whether another group follows. The nested WordSentenceWrapper
 * holds a single Word.WordSentence.
 */
package com.vallenix.android.module.kaoyan.reciteword.data;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.kaoyan.wordbase.data.Word;
import com.vallenix.android.module.kaoyan.wordbase.data.WordWrapper;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AllWords extends BaseData implements Serializable {

    // 全部单词
    public List<WordWrapper> allWords;

    // 当前词表已背多少单词
    public int curWordCnt;

    // 是否还有下一组词表
    public boolean hasNextGroup;


    @Getter
    @Setter
    public static class WordSentenceWrapper extends BaseData implements Serializable {
        public Word.WordSentence sentenceVO;
    }
}
