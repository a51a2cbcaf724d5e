/*
 * Plain data holder for one parsed gift, with public mutable fields and three nested holders for
 * its prices, offered counts and effect tiers; it has no behaviour.
 */
package com.yy.mobile.framework.revenuesdk.giftapi.bean;

import org.json.JSONObject;

import java.util.List;

/**
 * 礼物信息, 由 GiftListUtil 解析得到.
 */
public class GiftInfo {
    /**
     * usedChannel, urlPrefix and liveCategoryId are not read from each gift; the tests show them
     * set from the arguments of the list parse, the same on every gift in one list.
     */
    public int usedChannel;
    public int propsId;
    public String name;
    public int type;
    public boolean visible;
    public boolean usable;
    public JSONObject expand;
    public JSONObject desc;
    public String description;
    public String staticIcon;
    public String priority;
    public String urlPrefix;
    public String usetype;
    public List<Pricing> pricingList;
    public int liveCategoryId;
    public List<Number> numberList;
    public List<Effect> effectList;

    /**
     * 价格.
     */
    public static class Pricing {
        public long currencyAmount;
        public long revenueAmount;
        public int currencyType;
        public int userTypeLimit;
    }

    /**
     * 礼物的数量.
     */
    public static class Number {
        public int number;
        public String priority;
        public String desc;
    }

    /**
     * 礼物的档次.
     */
    public static class Effect {
        public int level;
        public int value;
        public boolean large;
        public String image;
        public String effectUrls;
        public long displayTime;
    }
}
