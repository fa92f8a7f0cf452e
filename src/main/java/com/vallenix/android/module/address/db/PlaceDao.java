/*
 * Reads and writes the place table through the shared AddressDatabase. insert writes a batch in
 * one transaction. query and findByName both go through read(), which returns rows sorted by id.
 */
package com.vallenix.android.module.address.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the place table of the address database.
 */
public class PlaceDao {
    private final AddressDatabase database;

    PlaceDao(AddressDatabase database) {
        this.database = database;
    }

    public void clear() {
        // A null where clause deletes every row.
        database.getWritableDatabase().delete(AddressDatabase.TABLE_PLACE, null, null);
    }

    public void insert(List<Place> places) {
        SQLiteDatabase db = database.getWritableDatabase();
        // One transaction for the batch: all rows commit together or none do.
        db.beginTransaction();
        try {
            for (Place place : places) {
                ContentValues values = new ContentValues();
                values.put("id", place.getId());
                values.put("name", place.getName());
                values.put("type", place.getType());
                // A duplicate id replaces the earlier row, so the last one in the list wins.
                db.insertWithOnConflict(AddressDatabase.TABLE_PLACE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            // Without this, endTransaction rolls the whole batch back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The places of a level whose code lies in [from, to), in code order. */
    public List<Place> query(int type, int from, int to) {
        // The range is half-open: from 100 and to 200 include codes 100 to 199 but not 200.
        return read("type = ? AND id >= ? AND id < ?",
                new String[]{String.valueOf(type), String.valueOf(from), String.valueOf(to)});
    }

    public Place findByName(int type, String name) {
        List<Place> places = read("type = ? AND name = ?", new String[]{String.valueOf(type), name});
        // Returns null when none match, or the lowest id when several share a name.
        return places.isEmpty() ? null : places.get(0);
    }

    private List<Place> read(String selection, String[] args) {
        List<Place> places = new ArrayList<>();
        // The cursor is closed by try-with-resources and sorted by id.
        try (Cursor cursor = database.getReadableDatabase().query(AddressDatabase.TABLE_PLACE,
                new String[]{"id", "name", "type"}, selection, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                // The column indexes follow the projection order: id, name, type.
                places.add(new Place(cursor.getInt(0), cursor.getString(1), cursor.getInt(2)));
            }
        }
        return places;
    }
}
