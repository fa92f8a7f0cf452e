package com.vallenix.android.module.kaoyan.reciteword.data;

/**
 * The user's status in the current word book (recitation/v3/home), as UserRecitedStatus reads it.
 */
public class UserReciteStatus extends UserRecitedStatus {
}
