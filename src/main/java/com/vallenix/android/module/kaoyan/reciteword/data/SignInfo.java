package com.vallenix.android.module.kaoyan.reciteword.data;

/**
 * The user's check-in state (recitation/v2/sign): the same payload as SignCalendar.
 */
public class SignInfo extends SignCalendar {
}
