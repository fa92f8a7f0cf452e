/*
 * Holder pairing a list of Word entries with an int nextId, both read through Lombok getters.
 */
package com.vallenix.android.module.kaoyan.reciteword.data;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.kaoyan.wordbase.data.Word;

import java.util.List;

import lombok.Getter;

@Getter
public class UserRecitedWords extends BaseData {
    public int nextId;
    public List<Word> words;
}
