/*
 * Models a lottery or coupon entry parsed from JSON. Its payloads stay as raw JSON and are decoded
 * lazily according to type. A type 1 payload becomes a ContentCoupon and a type 2 payload becomes
 * a LotteryPrize. A received payload is decoded into a UserAward only for type 2. Decoded objects
 * are cached in transient fields, which Gson skips by default, so serialization keeps only the raw
 * JSON.
 */
package com.vallenix.android.module.video.data;

import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.business.pay.data.CouponTemplate;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.address.data.Address;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import unnamed.CollectionUtils;
import unnamed.JsonUtils2;

public class LotteryRsp extends BaseData {
    /**
     * PRIZE_ values are codes for prizeType, STATUS_ values are codes for status, and TYPE_ values
     * match the type branches in the payload getters.
     */
    public static final int PRIZE_COUPON = 2;
    public static final int PRIZE_ENTITY_PRODUCT = 1;
    public static final int PRIZE_MEMBER = 3;
    public static final int PRIZE_POINTS = 4;
    public static final int STATUS_ENDED = 2;
    public static final int STATUS_INITIAL = 0;
    public static final int STATUS_OPENED = 4;
    public static final int STATUS_OPENING = 3;
    public static final int STATUS_STARTED = 1;
    public static final int TYPE_COUPON = 1;
    public static final int TYPE_LOTTERY = 2;
    public String brief;
    public boolean hasUserReceive;
    public transient Address mallingAddress;
    public JsonElement payload;
    public transient Object payloadObj;
    public transient Object receivedObj;
    public String title;
    public int type;
    public JsonElement userReceivedPayload;

    public static class ContentCoupon extends BaseData {
        @SerializedName("userCoupon")
        public Coupon coupon;
    }

    public static class LotteryPrize extends BaseData {
        public long activityItemId;
        public int awardUserCount;
        public String brief;
        public CouponTemplate couponPrize;
        public boolean hasAddress;
        public int prizeType;
        public int quota;
        public int status;
        public String tip;
        public String title;

        public boolean isPhysicalProduct() {
            return this.hasAddress;
        }
    }

    public static class UserAward extends BaseData {
        public int episodeLotteryId;
        public boolean hasBingo;
        public UserAwardDetail record;
        public int type;
    }

    public static class UserAwardDetail extends BaseData {
        public long activityItemId;
        public long confirmedTime;
        public long createdTime;
        public boolean hasAddress;
        public int id;
        public long orderId;
        /**
         * The JSON key giftType fills prizeType.
         */
        @SerializedName("giftType")
        public int prizeType;
        public int status;
        public String title;
    }

    /**
     * A cached result is returned directly; when the payload is missing, the type is neither 1 nor
     * 2, or decoding yields null, the cache stays null and each call tries again.
     */
    public Object getPayloadObj() {
        if (this.payloadObj != null) {
            return this.payloadObj;
        }
        if (CollectionUtils.isNotNull(this.payload)) {
            int i = this.type;
            if (i != 1) {
                if (i == 2) {
                    this.payloadObj = JsonUtils2.fromJson(this.payload.toString(), LotteryPrize.class);
                }
            } else {
                this.payloadObj = JsonUtils2.fromJson(this.payload.toString(), ContentCoupon.class);
            }
        }
        return this.payloadObj;
    }

    public Object getReceivePayload() {
        if (this.receivedObj != null) {
            return this.receivedObj;
        }
        if (!CollectionUtils.isNotNull(this.userReceivedPayload)) {
            return this.receivedObj;
        }
        // Only type 2 (lottery) entries carry a received award record; for any other type the
        // result stays null.
        if (this.type != 2) {
            return this.receivedObj;
        }
        this.receivedObj = JsonUtils2.fromJson(this.userReceivedPayload.toString(), UserAward.class);
        return this.receivedObj;
    }
}
