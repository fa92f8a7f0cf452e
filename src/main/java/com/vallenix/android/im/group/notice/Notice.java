package com.vallenix.android.im.group.notice;

/**
 * A group notice as the chat backend lists it: the same notice that the notice screens show.
 */
public class Notice extends com.vallenix.android.im.timchat.model.Notice {
}
