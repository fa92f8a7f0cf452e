/*
 * Maps a key-value entry to the ORMLite table "kvdb" and uses the entry's own key as its unique
 * key.
 */
package com.vallenix.android.souti.app.storage;

import com.vallenix.android.storage.kvdb.KvBean;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "kvdb")
public class KvDbBean extends KvBean {

    public KvDbBean() {
    }

    public KvDbBean(String key, String value) {
        super(key, value);
    }

    @Override
    public String genUniqKey() {
        return key;
    }
}
