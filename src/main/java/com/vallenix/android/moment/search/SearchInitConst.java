/*
 * Server defaults for the search screen: empty default text turns them off, a non-empty URL makes
 * empty-input searches open that URL, and otherwise the target type picks the tab to search in.
 */
package com.vallenix.android.moment.search;

import com.vallenix.android.common.data.BaseData;

public class SearchInitConst extends BaseData {

    public int searchDefaultTargetType;

    public String searchDefaultText;

    public String searchDefaultUrl;

    public int getSearchDefaultTargetType() {
        return searchDefaultTargetType;
    }

    public String getSearchDefaultText() {
        return searchDefaultText;
    }

    public String getSearchDefaultUrl() {
        return searchDefaultUrl;
    }
}
