/*
 * Holds the card display settings for one tiku item: cardItems maps a card type code to a Card
 * with a display flag, and isTypeDisplay answers whether that type is shown.
 */
package com.vallenix.android.question.common.extra_service;

import com.vallenix.android.common.data.BaseData;

import java.util.HashMap;

import unnamed.CollectionUtils;

public class QuestionCard extends BaseData {
    public HashMap<Integer, Card> cardItems = new HashMap<>();

    public long tikuId;
    public String tikuPrefix;

    public HashMap<Integer, Card> getCardItems() {
        return cardItems;
    }

    public long getTikuId() {
        return tikuId;
    }

    public String getTikuPrefix() {
        return tikuPrefix;
    }

    /**
     * True only when a Card is mapped under this key and its display flag is set; an empty map or
     * a missing key gives false, e.g. {1: display=true} returns true for 1 and false for 2.
     */
    public boolean isTypeDisplay(int cartType) {
        if (CollectionUtils.isEmpty(cardItems) || cardItems.get(cartType) == null)
            return false;
        Card card = cardItems.get(cartType);
        if (null != card && card.isDisplay())
            return true;
        return false;
    }

    public static class Card extends BaseData {
        public int cardType;// 问老师卡片类型
        public boolean display;// true-展示区域， false-不展示

        public int getCardType() {
            return cardType;
        }

        public boolean isDisplay() {
            return display;
        }
    }
}
