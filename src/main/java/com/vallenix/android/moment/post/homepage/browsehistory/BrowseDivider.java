/*
 * Marker list item placed between two history entries from the same day.
 */
package com.vallenix.android.moment.post.homepage.browsehistory;

import com.vallenix.android.common.data.BaseData;

public class BrowseDivider extends BaseData {
}
