/*
 * Holds one static lookup table that maps six-digit result code strings to Chinese user-facing
 * messages for failures such as SIM or cellular checks, carrier detection, token retrieval and
 * timeouts.
 */
package com.vallenix.android.module.account;

import java.util.HashMap;

public class Const {
    /**
     * Filled by double-brace initialization, which makes an anonymous HashMap subclass whose
     * instance initializer runs the puts. Looking up a code not listed, such as "600001", returns
     * null, so callers need their own fallback text.
     */
    public final static HashMap<String, String> errorMessages = new HashMap<String, String>() {
        {
            put("600002", "唤起授权页失败");
            put("600004", "获取运营商配置信息失败");
            put("600005", "手机终端不安全");
            put("600007", "未检测到sim卡");
            put("600008", "蜂窝网络未开启");
            put("600009", "无法判断运营商");
            put("600010", "未知异常");
            put("600011", "获取token失败");
            put("600012", "预取号失败");
            put("600013", "运营商维护升级，该功能不可用");
            put("600014", "运营商维护升级，该功能已达最大调用次数");
            put("600015", "接口超时");
            put("600017", "AppID、Appkey解析失败");
            put("600021", "点击登录时检测到运营商已切换");
        }
    };
}
