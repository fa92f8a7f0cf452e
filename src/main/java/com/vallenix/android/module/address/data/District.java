package com.vallenix.android.module.address.data;

import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of the server's district tree: a province with its cities, a city with its counties.
 */
public class District extends BaseData {
    private Value value;
    private List<District> children;

    public Value getValue() {
        return value;
    }

    public List<District> getChildren() {
        return children != null ? children : new ArrayList<>();
    }

    public static class Value extends BaseData {
        private String name;

        public String getName() {
            return name;
        }
    }
}
