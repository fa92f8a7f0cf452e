/*
 * A singleton SQLiteOpenHelper over "module_address.db", version 1, holding one table, place(id,
 * name, type). Its one PlaceDao is handed out by placeDao().
 */
package com.vallenix.android.module.address.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import unnamed.AppContext;

/**
 * The device's district database: the provinces, cities and counties that the address form picks
 * from, rebuilt from the server by CityListParser.
 */
public class AddressDatabase extends SQLiteOpenHelper {
    /**
     * Package-private so PlaceDao uses the same table name.
     */
    static final String TABLE_PLACE = "place";

    private static AddressDatabase instance;
    private final PlaceDao placeDao = new PlaceDao(this);

    private AddressDatabase(Context context) {
        super(context, "module_address.db", null, 1);
    }

    /**
     * Synchronized so that concurrent first calls create only one helper.
     */
    public static synchronized AddressDatabase getInstance() {
        if (instance == null) {
            instance = new AddressDatabase(AppContext.getApp());
        }
        return instance;
    }

    public PlaceDao placeDao() {
        return placeDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id primary key lets PlaceDao's CONFLICT_REPLACE overwrite a row with the same code.
        db.execSQL("CREATE TABLE place (id INTEGER PRIMARY KEY, name TEXT NOT NULL, type INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
