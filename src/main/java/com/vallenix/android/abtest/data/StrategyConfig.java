package com.vallenix.android.abtest.data;

import java.util.HashMap;
import java.util.Map;

/**
 * The A/B experiments a user is in (GET /android/ab/exps): experiment key to the user's variant.
 */
public class StrategyConfig {
    public Map<String, String> exps = new HashMap<>();

    public Map<String, String> getExps() {
        return exps;
    }

    public String getVariant(String key) {
        return exps == null ? null : exps.get(key);
    }
}
