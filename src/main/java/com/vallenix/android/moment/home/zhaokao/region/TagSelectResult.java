package com.vallenix.android.moment.home.zhaokao.region;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * What the region picker hands back (as JSON under this class's name): the chosen regions, each
 * as its path of tags.
 */
public class TagSelectResult extends BaseData {
    public List<List<ArticleTag>> data;
}
