package com.vallenix.android.abtest.data;

/**
 * The login-guide experiment: users in its test variant see the new login guide.
 */
public class LoginGuideStrategy {
    public static final String KEY = "loginGuide";
    public static final String VARIANT_HIT = "1";

    public static boolean hit(StrategyConfig config) {
        return config != null && VARIANT_HIT.equals(config.getVariant(KEY));
    }
}
