/*
 * Holds the assistant data returned after the user binds WeChat: nickname, QR-code account,
 * account id and name, bind status, follower count, and a nested InstructorContent with the tip
 * text, the QR image with its width and height, and a subscribe route. Gson annotations map the
 * JSON keys contentV1 and buttonUrl to differently named fields.
 */
package com.vallenix.android.business.advert.assistant;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

/**
 * 用户自我去绑定微信之后的信息
 */

public class AssistantInfo extends BaseData {

    /**
     * Action codes 0 and 1, named for copying the account id and opening the app; only the values
     * are defined here.
     */
    public static final int USER_ACTION_COPY_WECHAT_ID = 0;
    public static final int USER_ACTION_OPEN_WECHAT = 1;
    /**
     * 备注
     */
    public String nickName;

    /**
     * 二维码对应的微信号
     */
    public String wechatQRCode;

    /**
     * 微信号
     */
    public String wechatId;

    /**
     * 微信号名称
     */
    public String wechatAssistName;

    /**
     * 已绑定的微信相关信息
     */
    @SerializedName("contentV1")
    public InstructorContent instructorContent;

    /**
     * 绑定状态，true：已经绑定成功，false：未绑定成功
     */
    public Boolean bindStatus;

    /**
     * 服务号粉丝数量
     */
    public int addUserNum;


    public int getAddUserNum() {
        return addUserNum;
    }

    public InstructorContent getInstructorContent() {
        return instructorContent;
    }

    public String getNickName() {
        return nickName;
    }

    public String getWechatAssistName() {
        return wechatAssistName;
    }

    public String getWechatId() {
        return wechatId;
    }

    public String getWechatQRCode() {
        return wechatQRCode;
    }

    /**
     * Returns the boxed value, which is null when the response omits it, so unboxing it straight
     * into a boolean would throw NullPointerException.
     */
    public Boolean isBindStatus() {
        return bindStatus;
    }

    public static class InstructorContent extends BaseData {
        /**
         * 微信辅导老师的话，老师的行为引导
         */
        public String assistantTip;
        /**
         * 服务号二维码宽
         */
        public int picWidth;

        /**
         * 服务号二维码高
         */
        public int picHeight;

        /**
         * 服务号二维码图片链接地址
         */
        public String picUrl;

        /**
         * 服务号关注，打开公众号跳转的路由
         */
        @SerializedName("buttonUrl")
        public String wxSubscribeMsgRouter;


        public String getAssistantTip() {
            return assistantTip;
        }

        public int getPicHeight() {
            return picHeight;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getPicWidth() {
            return picWidth;
        }

        public String getWxSubscribeMsgRouter() {
            return wxSubscribeMsgRouter;
        }
    }

}
