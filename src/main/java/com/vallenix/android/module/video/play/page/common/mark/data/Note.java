package com.vallenix.android.module.video.play.page.common.mark.data;

import com.vallenix.android.common.data.BaseData;

/** The entry of the user's notes on an episode, as the episode API returns it. */
public class Note extends BaseData {
}
