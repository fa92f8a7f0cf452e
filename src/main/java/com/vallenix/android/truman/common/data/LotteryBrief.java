/*
 * A typed lottery record with an id and extra text, plus its own minimal user made of an id and a
 * name.
 */
package com.vallenix.android.truman.common.data;

/**
 * 抽奖消息体
 */
public class LotteryBrief {
    public int type;
    public long id;
    public User user;
    public String extra;

    public static class User {
        public long id;
        public String name;
    }
}
