/*
 * Extends Episode with a selection flag; transient marks it to be skipped by any serializer that
 * honours the modifier.
 */
package com.vallenix.android.ke.data;

import com.vallenix.android.business.ke.data.Episode;

public class SelectableEpisode extends Episode {
    public transient boolean selected;
}
