package com.vallenix.android.module.address.db;

/**
 * A place of the local district table: its code (which holds its province and city, see
 * CityListParser.buildPlaces), its name and its level, 1 province, 2 city, 3 county.
 */
public class Place {
    private final int id;
    private final String name;
    private final int type;

    public Place(int id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
