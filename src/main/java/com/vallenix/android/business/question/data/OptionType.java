/*
 * Lists option kinds: single, multiple and true-or-false choice.
 */
package com.vallenix.android.business.question.data;

public enum OptionType {
    SINGLE,
    MULTI,
    TRUE_OR_FALSE

    ;
}
