package com.vallenix.android.moment.home.zhaokao.data;

import com.vallenix.android.common.data.BaseData;

/**
 * positionDetailFragment
 * 职位信息底部 安利模块（复用的考试公告页面 )
 */
public class PositionItemBottomFooter extends BaseData {


}
