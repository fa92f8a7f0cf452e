package com.vallenix.android.module.video.ketang.data;

import com.vallenix.android.common.data.BaseData;

/** An in-class exercise of an episode, as the episode API returns it. */
public class KeTangExercise extends BaseData {
}
