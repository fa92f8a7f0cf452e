package com.vallenix.android.module.souti.search.history.data;

/**
 * A period the search history can be shown for: the year its records are kept under, and the
 * label that the time switch shows.
 */
public class TimeOption {

    public final String value;
    public final String year;

    public TimeOption(String value, String year) {
        this.value = value;
        this.year = year;
    }

    public String getValue() {
        return value;
    }

    public String getYear() {
        return year;
    }
}
