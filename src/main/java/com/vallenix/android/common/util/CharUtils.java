package com.vallenix.android.common.util;

public class CharUtils {
    /**
     * Represents type of characters.
     */
    public enum CharType {
	/**
	 * Declaration order fixes ordinal() and compareTo results, so reordering changes them.
	 */
	LETTER, DIGIT, CHINESE, OTHER;
    }

    
}
